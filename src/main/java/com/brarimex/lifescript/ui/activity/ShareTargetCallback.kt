package com.brarimex.lifescript.ui.activity

import com.brarimex.lifescript.ui.dialog.ShareAction

/**
 * ShareTargetActivity 的回调。mode 3（唯一用到的）是分享弹窗固定选项的 onPick：
 * 1 小红书、2 相册、3 更多（复制图片），与 ShareAction 的 id 相同。
 */
class ShareTargetCallback(
    private val activity: ShareTargetActivity,
    private val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val presenter = activity.sharePresenter
        val cardShare = activity.binding.cardShare
        when (p1 as Int) {
            ShareAction.ID_SHARE -> presenter.launchXhsShare(activity, cardShare, activity.shareDialog)
            ShareAction.ID_DOWNLOAD -> presenter.downloadImage(activity, cardShare, activity.shareDialog)
            ShareAction.ID_COPY_IMAGE -> presenter.copyImage(activity, cardShare, activity.shareDialog)
            ShareAction.ID_QR_CODE -> presenter.showQrCodeDialog(activity)
        }
    }
}
