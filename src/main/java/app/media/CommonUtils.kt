package app.media

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import app.context.LogContext
import app.config.ConfigManager
import app.crypto.KeyDeriver
import app.executor.TaskExecutor
import app.files.NameFactory
import app.files.PathResolver
import app.log.MspLog
import app.runner.ByteUtils
import app.store.InstanceHolder
import app.util.MiscUtils
import com.google.android.exoplayer2.ParserException
import com.tencent.bugly.proguard.t1_2
import com.xiaomi.push.u6
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.Closeable
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale

object CommonUtils {
    var lastUpdateTime = 0L

    @Synchronized
    fun stash(ctx: Context?, file: String?, params: String?, context: LogContext?) {
        ctx ?: return
        context ?: return
        MspLog.info("mspl", "StatisticManager stash start")
        // When enabled, the work is queued and may still be running after the finish log.
        // Otherwise it runs inline and a failure is only logged, never rethrown.
        if (ConfigManager.current().isEnabled(null)) {
            TaskExecutor.execute(u6(ctx, file, params, context))
        } else {
            runCatching { AIChatViewModelCompanion.saveStash(ctx, context.client.getFile(file), params) }
                .onFailure { MspLog.error(it) }
        }
        MspLog.info("mspl", "StatisticManager stash finish")
    }

    fun getAgreementUrl(): String {
        val language = Locale.getDefault().language
        // Only the exact language code "zh" gets the default page, and every other language gets
        // the English one.
        return if (language != "zh") {
            "https://docs.example/help/en/agreement.html"
        } else {
            "https://docs.example/help/agreement.html"
        }
    }

    fun getCrashReport(context: Context?, name: String?): t1_2? {
        context ?: return null
        // The holder is built only by the first call that finds d unset, so a later name or
        // context never replaces it.
        if (t1_2.d == null) {
            // Lazily create the shared holder once, guarded by its class lock
            val holder = synchronized(InstanceHolder::class.java) {
                if (InstanceHolder.instance == null) {
                    InstanceHolder.instance = InstanceHolder(context, name)
                }
                InstanceHolder.instance
            }
            t1_2.e = holder
            t1_2.d = t1_2()
        }
        return t1_2.d
    }

    fun logBiz(context: LogContext?, content: String?) {
        context ?: return
        context.client.log("biz", content)
    }

    fun logTagged(context: LogContext?, tag: String?, key: String?, value: String?) {
        context ?: return
        context.client.logWith(tag, key, value)
    }

    fun logEvent(context: LogContext?, category: String?, action: String?, label: String?) {
        context ?: return
        // A null action or label is written as the text "null", as in "open|null".
        context.client.log(category, "$action|$label")
    }

    fun logError(context: LogContext?, tag: String?, message: String?, t: Throwable?) {
        context ?: return
        context.client.logWith(tag, message, StatisticRecorder.stackTraceOf(t))
    }

    fun logBizError(context: LogContext?, message: String?, t: Throwable?, context2: String?) {
        context ?: return
        context.client.logWith("biz", message, android.support.v4.media.e.D(context2, ": ", StatisticRecorder.stackTraceOf(t)))
    }

    @Synchronized
    fun initStatistic(ctx: Context?, file: String?, params: String?, context: LogContext?) {
        ctx ?: return
        context ?: return
        AsrResultCallback.report(ctx, context.client, file, params)
    }

    @Throws(ParserException::class)
    fun checkMalformed(field: String?, condition: Boolean) {
        if (!condition) {
            throw ParserException.createForMalformedContainer(field, null)
        }
    }

    fun closeQuietly(closeable: Closeable?) {
        // A null closeable is skipped, and an exception from close is swallowed.
        if (closeable is Closeable) {
            try {
                closeable.close()
            } catch (unused: Exception) {
            }
        }
    }

    fun createMediaFile(context: Context, fileName: String?, data: String?, mediaType: Int, rootPath: String?): File {
        val file: File
        val direcotry: File
        var rootFile: File
        val appCtx = context.applicationContext
        if (TextUtils.isEmpty(rootPath)) {
            // With external storage mounted, files go to DCIM/Camera. Otherwise they go to the
            // path PathResolver gives for this media type.
            if (TextUtils.equals(android.os.Environment.MEDIA_MOUNTED, android.os.Environment.getExternalStorageState())) {
                direcotry = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM)
                rootFile = File(
                    androidx.compose.foundation.text.modifiers.a_2.m(
                        StringBuilder().append(direcotry.absolutePath), File.separator, "Camera", File.separator
                    )
                )
            } else {
                val path = PathResolver.resolve(mediaType, appCtx)
                direcotry = File(path)
                rootFile = File(direcotry.absolutePath + File.separator)
            }
            if (!direcotry.exists()) {
                direcotry.mkdirs()
            }
        } else {
            val file2 = File(rootPath)
            rootFile = file2
            // rootPath is taken as the directory itself and must have a parent path, since a bare
            // name has no parentFile.
            if (!rootFile.parentFile!!.exists()) {
                file2.parentFile!!.mkdirs()
            }
        }
        if (!rootFile.exists()) {
            rootFile.mkdirs()
        }
        val isEmpty = TextUtils.isEmpty(fileName)
        // Type 3 is audio (.amr) and 2 is video (.mp4). Any other value is an image whose suffix
        // is data. A given fileName is used as is, with no suffix added, and only directories are
        // created here.
        if (mediaType == 3) {
            file = File(rootFile, if (isEmpty) NameFactory.generate("AUD_") + ".amr" else fileName)
        } else if (mediaType != 2) {
            // data is appended verbatim, so it must carry its own dot, as in ".png".
            var data2 = if (TextUtils.isEmpty(data)) ".jpg" else data
            file = File(rootFile, if (isEmpty) NameFactory.generate("IMG_") + data2 else fileName)
        } else {
            file = File(rootFile, if (isEmpty) NameFactory.generate("VID_") + ".mp4" else fileName)
        }
        return file
    }

    fun dpToPx(context: Context, dp: Float): Int {
        // The 0.5 rounds to the nearest pixel: density 2.75 and 10 dp give 27.5 + 0.5, so 28.
        return ((context.resources.displayMetrics.density * dp) + 0.5f).toInt()
    }

    /**
     * exportLen is in bytes and must be at least 16. Each material string must be at least
     * exportLen long, and their converted bytes and the salt at least 16.
     */
    fun exportRootKey(str1: String?, str2: String?, str3: String?, salt: ByteArray, exportLen: Int, useSHA256: Boolean): ByteArray {
        var result = byteArrayOf()
        if (exportLen < 16) {
            MiscUtils.logError("BaseKeyUtil", "exportLen length must be more than 128bit.")
        } else if (str1 == null || str1.length < exportLen) {
            MiscUtils.logError("BaseKeyUtil", "material(first) length must be Greater than or equal to export length.")
        } else if (str2 == null || str2.length < exportLen) {
            MiscUtils.logError("BaseKeyUtil", "material(second) length must be Greater than or equal to export length.")
        } else if (str3 == null || str3.length < exportLen) {
            MiscUtils.logError("BaseKeyUtil", "material(third) length must be Greater than or equal to export length.")
        } else {
            val d0 = ByteUtils.toBytes(str1)
            val d1 = ByteUtils.toBytes(str2)
            val d2 = ByteUtils.toBytes(str3)
            val min = minOf(
                d0.size,
                d1.size,
                d2.size
            )
            // Both the combined material and the salt must be at least 16 bytes
            if (((if (salt.size >= 16) 1 else 0) and (if (min >= 16) 1 else 0)) != 0) {
                val ckp = CharArray(min)
                for (i in 0 until min) {
                    ckp[i] = ((d1[i].toInt() xor d0[i].toInt()) xor d2[i].toInt()).toChar()
                }
                if (!useSHA256) {
                    MiscUtils.logInfo("BaseKeyUtil", "exportRootKey: sha1")
                    result = KeyDeriver.deriveKey(ckp, salt, exportLen * 8, false)
                } else {
                    MiscUtils.logInfo("BaseKeyUtil", "exportRootKey: sha256")
                    result = KeyDeriver.deriveKey(ckp, salt, exportLen * 8, true)
                }
            } else {
                throw IllegalArgumentException("key length must be more than 128bit.")
            }
        }
        return result
    }

    /**
     * second is used only when first is null, and the call throws only when both are null.
     */
    fun firstNonNull(first: Any?, second: Any?): Any =
        first ?: second ?: throw NullPointerException("Both parameters are null")

    /**
     * The "_data" column of the first row is returned. When there is no row or the query rejects
     * the arguments, the result is "". A null context or uri throws.
     */
    fun getDataColumn(uri: Uri?, where: String?, whereArgs: Array<String>?, context: Context?): String? {
        var cursor: Cursor? = null
        try {
            cursor = context!!.contentResolver.query(uri!!, arrayOf("_data"), where, whereArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"))
            }
        } catch (th: IllegalArgumentException) {
            Locale.getDefault()
            Log.i("PictureFileUtils", "getDataColumn: _data - [" + th.message + "]")
        } finally {
            cursor?.close()
        }
        return ""
    }

    fun getFilePathFromUri(context: Context, uri: Uri): String? {
        val ctx = context.applicationContext
        if (DocumentsContract.isDocumentUri(ctx, uri)) {
            if ("com.android.externalstorage.documents" == uri.authority) {
                val split = DocumentsContract.getDocumentId(uri).split(":")
                // A document ID like "primary:DCIM/a.jpg" yields "DCIM/a.jpg". From Android Q on
                // it is put under the app's own Pictures directory. Non-primary volumes fall
                // through to "".
                if ("primary".equals(split[0], ignoreCase = true)) {
                    return if (ByteUtils.isAndroidQ()) {
                        ctx.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES)
                            .toString() + "/" + split[1]
                    } else {
                        android.os.Environment.getExternalStorageDirectory()
                            .toString() + "/" + split[1]
                    }
                }
            } else {
                if ("com.android.providers.downloads.documents" == uri.authority) {
                    return getDataColumn(
                        ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"),
                            com.bumptech.glide.c.k(DocumentsContract.getDocumentId(uri))
                        ), null, null, ctx
                    )
                }
                if ("com.android.providers.media.documents" == uri.authority) {
                    // An ID like "image:42" queries row _id 42 of the matching media table. Other
                    // kinds return "".
                    val split2 = DocumentsContract.getDocumentId(uri).split(":")
                    return when (split2[0]) {
                        "image" -> getDataColumn(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            "_id=?",
                            arrayOf(split2[1]),
                            ctx
                        )
                        "video" -> getDataColumn(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            "_id=?",
                            arrayOf(split2[1]),
                            ctx
                        )
                        "audio" -> getDataColumn(
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                            "_id=?",
                            arrayOf(split2[1]),
                            ctx
                        )
                        else -> ""
                    }
                }
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            // For this authority the last path segment is returned, not a file path.
            return if ("com.google.android.apps.photos.content" == uri.authority) {
                uri.lastPathSegment
            } else {
                getDataColumn(uri, null, null, ctx)
            }
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        }
        return ""
    }

    fun getPrivacyUrl(): String {
        val language = Locale.getDefault().language
        return if (language != "zh") {
            "https://docs.example/help/en/privacy.html"
        } else {
            "https://docs.example/help/privacy.html"
        }
    }

    fun getGuideUrl(): String {
        val language = Locale.getDefault().language
        return if (language != "zh") {
            "https://docs.example/help/en/01.guide.html"
        } else {
            "https://docs.example/help/01.guide.html"
        }
    }

    /**
     * Closing the buffered wrappers also closes input and output, on success and on failure. Any
     * exception gives false.
     */
    fun copyStream(input: InputStream, output: OutputStream): Boolean {
        var bufferedInputStream: BufferedInputStream? = null
        var bufferedOutputStream: BufferedOutputStream? = null
        return try {
            bufferedInputStream = BufferedInputStream(input)
            bufferedOutputStream = BufferedOutputStream(output)
            val buffer = ByteArray(1024)
            while (true) {
                val readChars = bufferedInputStream.read(buffer)
                if (readChars == -1) {
                    break
                }
                output.write(buffer, 0, readChars)
            }
            output.flush()
            true
        } catch (exception: Exception) {
            exception.printStackTrace()
            false
        } finally {
            closeQuietly(bufferedInputStream)
            closeQuietly(bufferedOutputStream)
        }
    }
}
