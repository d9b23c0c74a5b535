/*
 * Builds a path for saving a file under the public Downloads directory, inside a fixed root folder
 * and a whiteboard subfolder. It creates the folders but not the file itself. It returns null when
 * write permission is missing, when a folder cannot be made, or when any step throws.
 */
package com.brarimex.uikit.ext

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import android.util.Log
import androidx.core.content.ContextCompat
import java.io.File

fun storeFile(context: Context, filename: String): File? {
    return try {
        // 检查是否有WRITE_EXTERNAL_STORAGE权限
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return null
        }
        // 获取公共的Downloads目录
        val publicDownloadDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS
        )
        // 创建根目录
        val rootDir = File(publicDownloadDir, "ExampleBrand")
        // exists() is checked first so an existing folder is reused. Once that check fails, a
        // false result from mkdirs() means the folder could not be created.
        if (!rootDir.exists() && !rootDir.mkdirs()) {
            return null
        }
        // 创建 whiteboard 子目录
        val whiteboardDir = File(rootDir, "whiteboard")
        if (!whiteboardDir.exists() && !whiteboardDir.mkdirs()) {
            return null
        }
        // 在 whiteboard目录下创建文件
        File(whiteboardDir, filename)
    } catch (e: Exception) {
        Log.e("StoreExt", "storeFile(), e:${e.message}", e)
        null
    }
}
