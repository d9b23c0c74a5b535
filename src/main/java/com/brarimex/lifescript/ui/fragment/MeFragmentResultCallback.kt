/*
 * Handles two result types for MeFragment, picked by kind: 0 receives a permission grant as a
 * Boolean, and any other kind receives an ActivityResult from a launched activity. The result is
 * cast without a check, so kind must match the contract of the launcher this callback is
 * registered with. A grant opens the image selector, and a denial shows either a toast or a
 * settings dialog. An OK result carrying result_edit_user_info reloads the archives through
 * mainViewModel.
 */
package com.brarimex.lifescript.ui.fragment

import android.app.Activity
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.brarimex.lifescript.R
import com.brarimex.lifescript.ui.activity.AppLazyProvider
import com.brarimex.lifescript.ui.dialog.ConfirmDialog
import com.brarimex.lifescript.util.UiOaidUtil
import app.media.MediaHelper

/**
 * MeFragmentResultCallback：
 * 逻辑说明：处理权限申请和编辑档案页面返回的结果，更新档案到 ViewModel 和 UI。
 * 实现方式：根据 kind（0 为权限申请结果，其他为页面返回结果），解析 ActivityResult/Boolean 回调，处理权限申请或档案更新。
 */
class MeFragmentResultCallback(
    private val fragment: MeFragment,
    private val kind: Int,
) : ActivityResultCallback<Any> {
    override fun onActivityResult(result: Any) {
        when (kind) {
            0 -> {
                // 逻辑说明：处理权限申请结果，根据 isGranted 决定是否打开图片选择器或弹出引导。
                // 实现方式：判断 isGranted，true 则打开选择器，false 则区分首次拒绝或永久拒绝。
                val isGranted = result as Boolean
                // Any open dialog is dismissed and dropped before either outcome is handled.
                fragment.confirmDialog?.dismiss()
                fragment.confirmDialog = null
                if (isGranted) {
                    UiOaidUtil.showImageSelector(
                        fragment.requireActivity(),
                        1,
                        MeFragmentCallback(fragment, 18)
                    )
                } else {
                    // Checks the permission that matches the device's API level: READ_MEDIA_IMAGES
                    // from API 33, READ_EXTERNAL_STORAGE below.
                    val permission = if (Build.VERSION.SDK_INT >= 33) {
                        "android.permission.READ_MEDIA_IMAGES"
                    } else {
                        "android.permission.READ_EXTERNAL_STORAGE"
                    }
                    // True means the user can still be asked again, so a toast is enough. False
                    // after a denial means the system prompt will no longer appear, so the dialog
                    // offers the settings route through MeFragmentAction kind 6.
                    if (fragment.shouldShowRequestPermissionRationale(permission)) {
                        MediaHelper.showToast3(R.string.gallery_permission, false)
                    } else {
                        ConfirmDialog(
                            fragment.requireContext(),
                            fragment.getString(R.string.permission_required),
                            { MeFragmentAction(fragment, 6)() },
                            fragment.getString(R.string.permission_required_message),
                            fragment.getString(R.string.go_to_settings)
                        ).show()
                    }
                }
            }

            else -> {
                // 逻辑说明：接收编辑页面返回的结果，更新档案显示。
                // 实现方式：判断 resultCode==RESULT_OK，然后触发 ViewModel 刷新。
                val activityResult = result as ActivityResult
                // Other result codes, such as a cancel, are ignored.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val data = activityResult.data
                    fragment.logger.d("registerForActivityResult(), \nnumber: ${data?.hasExtra("result_completed_number")}, \npay: ${data?.hasExtra("result_completed_pay")}, \nuser: ${data?.hasExtra("result_edit_user_info")}, \nbind: ${data?.hasExtra("result_number_type")}")
                    // Only the user-info extra triggers a reload; the other logged extras cause no
                    // action here.
                    if (data?.hasExtra("result_edit_user_info") == true) {
                        // 使用 ViewModel 刷新用户信息
                        fragment.mainViewModel.loadArchives(
                            onStart = AppLazyProvider(21),
                            onSuccess = MeFragmentCallback(fragment, 16),
                            onFail = MeFragmentErrorHandler(fragment, 3)
                        )
                    }
                }
            }
        }
    }
}
