package com.brarimex.lifescript.ui.activity

import android.graphics.Bitmap
import android.util.Log
import app.media.MediaHelper
import com.xingin.xhssharesdk.callback.XhsShareCallback
import com.xingin.xhssharesdk.core.XhsShareSdk
import com.xingin.xhssharesdk.model.sharedata.XhsImageInfo
import com.xingin.xhssharesdk.model.sharedata.XhsImageResourceData
import com.xingin.xhssharesdk.model.sharedata.XhsNote

/**
 * 把截取的卡片作为小红书笔记分享：图片先存入相册（saveBitmapForXhs），再交给小红书分享 SDK；
 * 回到页面时清理 SDK 缓存（clearCacheOnResume）。
 */
class ShareNoteCoroutine(
    private val activity: ShareTargetActivity,
    private val bitmap: Bitmap
) {
    suspend operator fun invoke() {
        val uri = activity.saveBitmapForXhs(bitmap)
        if (uri == null) {
            MediaHelper.showToast2("分享失败", false)
            return
        }
        XhsShareSdk.setShareCallback(object : XhsShareCallback {
            override fun onSuccess(sessionId: String?) {
                Log.d("ShareTarget", "xhs share success, sessionId=$sessionId")
            }

            override fun onError(sessionId: String?, errorCode: Int, errorMessage: String?, throwable: Throwable?) {
                Log.e("ShareTarget", "xhs share error: $errorCode $errorMessage", throwable)
                MediaHelper.showToast2("分享失败", false)
            }
        })
        val note = XhsNote()
            .setTitle(activity.targetName)
            .setImageInfo(XhsImageInfo(listOf(XhsImageResourceData(uri))))
        XhsShareSdk.shareNote(activity, note)
        activity.clearCacheOnResume = true
    }
}
