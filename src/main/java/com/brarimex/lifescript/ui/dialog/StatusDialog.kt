/*
 * One dialog class serves three layouts, chosen by showType, which each constructor fixes: 0 for
 * the payment-complete sheet, 1 for a prompt, 2 for a version update. The constructors pack their
 * arguments into the untyped payload and extra fields. getViewBinding, the size ratios and
 * onCreated all branch on showType, and onCreated casts payload and extra back to the types the
 * matching constructor stored. Changing what a constructor stores therefore requires changing the
 * matching cast.
 */
package com.brarimex.lifescript.ui.dialog

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.AnimationDrawable
import android.view.View
import androidx.viewbinding.ViewBinding
import com.brarimex.data.network.response.model.CheckVersionRespVO
import com.brarimex.lifescript.databinding.DialogPayCompleteBinding
import com.brarimex.lifescript.databinding.DialogPromptBinding
import com.brarimex.lifescript.databinding.DialogUpdateBinding
import com.brarimex.uikit.R
import com.brarimex.uikit.base.BaseDialog

// 0: 支付弹窗, 1: 提示弹窗, 2: 版本更新弹窗
class StatusDialog : BaseDialog<ViewBinding> {

    val showType: Int

    // 0: context, 1: title, 2: version info
    val payload: Any

    // 0: onClose, 1: onConfirm, 2: onUpdate
    val primaryAction: () -> Unit

    // 0: onStartTrip, 1: content, 2: onLater
    val extra: Any

    //提示弹窗
    constructor(context: Context, content: String, onConfirm: () -> Unit) : super(context) {
        // The title is fixed to "更新失败". Since onCreated only applies a non-empty title, this value
        // always replaces the layout's title.
        this.showType = 1
        this.payload = "更新失败"
        this.extra = content
        this.primaryAction = onConfirm
    }

    //支付弹窗
    constructor(context: Context, onClose: () -> Unit, onStartTrip: () -> Unit) : super(context, R.style.BottomDialogStyle) {
        showType = 0// 0支付弹窗
        // The context is stored as payload, but the payment branch of onCreated never reads it.
        this.payload = context
        this.primaryAction = onClose
        this.extra = onStartTrip
    }

    //显示更新弹窗
    constructor(context: Context, resp: CheckVersionRespVO, onUpdate: () -> Unit, onLater: () -> Unit) : super(context) {
        showType = 2
        this.payload = resp
        this.primaryAction = onUpdate
        this.extra = onLater
    }

    override fun getViewBinding(): ViewBinding {
        // Any showType other than 0 or 1 inflates the update layout.
        return when (showType) {
            0 -> DialogPayCompleteBinding.inflate(layoutInflater)
            1 -> DialogPromptBinding.inflate(layoutInflater)
            else -> DialogUpdateBinding.inflate(layoutInflater)
        }
    }

    override fun heightRatio(): Float {
        // Only the payment sheet overrides the height, and the other types keep BaseDialog's
        // default.
        if (showType == 0) {
            return -1f
        } else return super.heightRatio()
    }

    override fun widthRatio(): Float {
        return when (showType) {
            0 -> -1f
            // The update dialog takes a 0.82 width ratio, and the prompt keeps the default width.
            2 -> 0.82f
            else -> super.widthRatio()
        }
    }

    override fun onCreated() {
        when (showType) {
            //支付弹窗
            0 -> {
                val payBinding = binding as DialogPayCompleteBinding
                //帧动画
                val animDrawable: AnimationDrawable = payBinding.ivAnim.drawable as AnimationDrawable
                animDrawable.start()
                val tvDifference = payBinding.tvDifference
                tvDifference.paintFlags = tvDifference.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                // The underlined tvDifference link runs the same onStartTrip action as tvStartTrip
                // but leaves the dialog open.
                tvDifference.setOnClickListener {
                    (extra as Function0<*>).invoke()
                }
                payBinding.ivClose.setOnClickListener {
                    primaryAction()
                    dismiss()
                }
                payBinding.tvStartTrip.setOnClickListener {
                    (extra as Function0<*>).invoke()
                    dismiss()
                }
            }
            //提示弹窗
            1 -> {
                val promptBinding = binding as DialogPromptBinding
                // The nullable cast accepts a null payload, and the layout's own title stays when
                // the value is null or empty.
                val title = payload as String?
                if (!title.isNullOrEmpty()) {
                    promptBinding.tvTitle.text = title
                }
                promptBinding.tvContent.text = extra as String
                promptBinding.tvConfirm.setOnClickListener {
                    primaryAction()
                    dismiss()
                }
            }
            else -> {//版本更新弹窗
                val checkVersionRespVO = payload as CheckVersionRespVO
                // Only a forceUpdate value of 1 forces the update. A forced update blocks back and
                // outside-touch cancel and hides the close and later buttons, so tvUpdateNow is
                // the only remaining control.
                val isForce = checkVersionRespVO.forceUpdate == 1 //false可以取消 true不可取消
                setCancelable(!isForce)
                setCanceledOnTouchOutside(!isForce)
                val updateBinding = binding as DialogUpdateBinding
                updateBinding.ivClose.visibility = if (!isForce) View.VISIBLE else View.GONE
                updateBinding.tvLater.visibility = if (isForce) View.GONE else View.VISIBLE
                // A versionName of "2.1.0" shows "v2.1.0". A null or empty versionName shows an
                // empty label.
                updateBinding.tvVersion.text = if (!checkVersionRespVO.versionName.isNullOrEmpty()) "v${checkVersionRespVO.versionName}" else ""

                // A null or blank update log falls back to the default message.
                updateBinding.tvUpdateLog.text =
                    checkVersionRespVO.updateLog?.takeIf { !it.isBlank() }
                        ?: "优化用户体验，修复已知问题"
                updateBinding.ivClose.setOnClickListener {
                    (extra as Function0<*>).invoke()
                    dismiss()
                }
                updateBinding.tvLater.setOnClickListener {
                    (extra as Function0<*>).invoke()
                    dismiss()
                }
                // onUpdate runs without dismissing, so the dialog stays on screen, which matters
                // for a forced update.
                updateBinding.tvUpdateNow.setOnClickListener {
                    primaryAction()
                }
            }
        }
    }

}
