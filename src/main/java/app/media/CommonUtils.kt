/*
 * Collects stateless helpers for the media code: help-page addresses chosen by locale, a parse
 * check that throws, quiet closing, dp-to-pixel conversion, a null fallback, resolving a content
 * URI to a file path, and stream copying. getFilePathFromUri picks a branch from the URI's
 * document authority or scheme, and most branches hand off to getDataColumn, which reads the
 * "_data" column through the content resolver. copyStream relies on closeQuietly to release its
 * wrappers whatever the outcome. The only state is the mutable lastUpdateTime field, which none of
 * these methods touch.
 */
package app.media

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import com.google.android.exoplayer2.ParserException
import com.luck.picture.lib.utils.SdkVersionUtils
import com.luck.picture.lib.utils.ValueOf
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.Closeable
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale

object CommonUtils {
    var lastUpdateTime = 0L

    @JvmStatic
    fun getAgreementUrl(): String {
        // Only the language code is compared, so every Chinese region, such as zh-TW, gets the
        // Chinese page and every other language gets the English one.
        val language = Locale.getDefault().language
        return if (language != "zh") {
            "https://docs.example/help/en/agreement.html"
        } else {
            "https://docs.example/help/agreement.html"
        }
    }

    @Throws(ParserException::class)
    fun checkMalformed(field: String?, condition: Boolean) {
        if (!condition) {
            throw ParserException.createForMalformedContainer(field, null)
        }
    }

    /**
     * Accepts null because the type check fails for it, and swallows any exception from close, so
     * it can run in finally blocks without hiding the main result.
     */
    fun closeQuietly(closeable: Closeable?) {
        if (closeable is Closeable) {
            try {
                closeable.close()
            } catch (unused: Exception) {
            }
        }
    }

    fun dpToPx(context: Context, dp: Float): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel, so at density 2.75, 10dp gives
        // 27.5 + 0.5, which becomes 28 px.
        return ((context.resources.displayMetrics.density * dp) + 0.5f).toInt()
    }

    /**
     * Returns first when it is non-null, otherwise second, and throws only when both are null.
     */
    fun firstNonNull(first: Any?, second: Any?): Any =
        first ?: second ?: throw NullPointerException("Both parameters are null")

    /**
     * Returns the first row's "_data" value, or an empty string when the cursor is null or empty
     * or the query throws IllegalArgumentException. Context and uri must be non-null because of
     * the !! operators, and other exceptions propagate while finally still closes the cursor.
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
                // Document IDs take the form "primary:DCIM/a.jpg", so split[0] is the volume and
                // split[1] is the relative path; only the primary volume is resolved, and other
                // volumes fall through to the empty-string return.
                val split = DocumentsContract.getDocumentId(uri).split(":")
                if ("primary".equals(split[0], ignoreCase = true)) {
                    // On Q and later, the path is built under the app-specific pictures directory
                    // instead of the shared storage root.
                    return if (SdkVersionUtils.isQ()) {
                        ctx.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES)
                            .toString() + "/" + split[1]
                    } else {
                        android.os.Environment.getExternalStorageDirectory()
                            .toString() + "/" + split[1]
                    }
                }
            } else {
                if ("com.android.providers.downloads.documents" == uri.authority) {
                    // The downloads document ID is parsed as a numeric row id and appended to the
                    // public downloads URI before the "_data" lookup.
                    return getDataColumn(
                        ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"),
                            ValueOf.toLong(DocumentsContract.getDocumentId(uri))
                        ), null, null, ctx
                    )
                }
                if ("com.android.providers.media.documents" == uri.authority) {
                    val split2 = DocumentsContract.getDocumentId(uri).split(":")
                    // The prefix before the colon picks the media table and the part after it is
                    // bound to "_id=?", so "image:42" queries images with id 42; any other prefix
                    // yields "".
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
            return if ("com.google.android.apps.photos.content" == uri.authority) {
                // For this photos authority, the last path segment is returned directly with no
                // query.
                uri.lastPathSegment
            } else {
                getDataColumn(uri, null, null, ctx)
            }
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        }
        return ""
    }

    @JvmStatic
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
     * Copies in 1024-byte chunks until read returns -1, then flushes and returns true, while any
     * exception is printed and reported as false. Closing both buffered wrappers also closes input
     * and output, so callers cannot reuse those streams afterward.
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
