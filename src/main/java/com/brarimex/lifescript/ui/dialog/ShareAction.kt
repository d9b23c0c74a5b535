package com.brarimex.lifescript.ui.dialog

/**
 * 分享弹窗中的一项：id 交给 onPick，图标和标题用于展示。
 * The ids match the fixed choices of dialog_share_picker: 1 red book, 2 album, 3 more.
 */
data class ShareAction(
    val id: Int,
    val iconResId: Int,
    val title: String
) {
    companion object {
        const val ID_SHARE = 1
        const val ID_DOWNLOAD = 2
        const val ID_COPY_IMAGE = 3
        const val ID_QR_CODE = 4
    }
}
