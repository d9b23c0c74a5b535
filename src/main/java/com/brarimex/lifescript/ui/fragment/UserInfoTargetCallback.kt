package com.brarimex.lifescript.ui.fragment

import com.brarimex.lifescript.databinding.FragmentUserinfoTargetBinding
import app.media.LoginRedirector
import app.media.MediaHelper

/**
 * 逻辑说明：处理用户信息目标界面的请求失败回调。
 * 实现方式：关闭 Loading 弹窗，显示错误提示，401 时跳转登录。
 */
class UserInfoTargetCallback(
 private val fragment: UserInfoTargetFragment,
 private val kind: Int,
) : Function2<Int, String, Unit> {
 /**
  * Both branches dismiss the loading dialog and show the message. Only the second one re-enables
  * the input and the assess button so the user can retry.
  */
 override fun invoke(code: Int, msg: String) {
  when (kind) {
   0 -> {
   // 1. 关闭 Loading 弹窗
   fragment.loadingDialog.dismiss()
   // 2. 显示错误提示
   MediaHelper.showToast2(msg, true)
   // 3. 处理登录超时 (401)
   if (code == 401) {
        // On 401 the toast is shown first, then the user is sent to login.
        LoginRedirector.redirectToLogin(fragment.requireActivity())
   }
   }
   else -> {
   // 1. 关闭 Loading 弹窗
   fragment.loadingDialog.dismiss()
   // 2. 恢复按钮的可点击状态 (因为出错了，不要锁死按钮，让用户可以重试)
   val binding = fragment.binding as FragmentUserinfoTargetBinding
   // The binding cast throws if the fragment's binding is not FragmentUserinfoTargetBinding.
   binding.edtTarget.isEnabled = true
   binding.tvAssess.isEnabled = true
   // 3. 显示错误提示
   MediaHelper.showToast2(msg, true)
   // 4. 处理登录超时 (401)
   if (code == 401) {
        LoginRedirector.redirectToLogin(fragment.requireActivity())
   }
   }
  }
 }
}
