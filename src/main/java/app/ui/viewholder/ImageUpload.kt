package app.ui.viewholder

import java.io.File

/**
 * 本地图片上传模型
 */
data class ImageUpload(
    val file: File?,
    val isUpload: Boolean
)
