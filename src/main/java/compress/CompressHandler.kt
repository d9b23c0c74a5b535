/*
 * Produces a compressed file from one ImageSource and forwards results delivered by Handler
 * messages to a listener. compress first picks a target file in a cache directory. It then
 * resolves the source to a plain file path, querying DocumentsContract and MediaStore for content
 * URIs. Next, if mOptions is set, it swaps the target for a generated name. Last,
 * CompressionPredicate.SINGLE.needCompress and the optional filter decide between running
 * CompressTask and returning the original file. handleMessage passes what-0 results and what-2
 * failures to the listener's callback as a source string plus a path, or null.
 */
package compress

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import androidx.compose.ui.graphics.colorspace.a_2
import com.brarimex.lifescript.util.CompressListenerHolder
import com.xiaomi.push.service.m0_2
import naming.NameFactory
import query.QueryUtils
import app.util.MiscUtils
import java.io.File
import java.io.IOException
import java.util.Locale

class CompressHandler : Handler.Callback {
    /**
     * Null or empty means compress fills this from getDiskCacheDir on its first call. Once set,
     * the directory is reused for every later call.
     */
    var cacheDir: String? = null
    /**
     * Passed with the resolved filename to needCompress to decide whether compression runs.
     */
    var quality: Int = 0
    /**
     * Within this class only whether this is null matters: non-null makes compress replace the
     * timestamp target with a generated name.
     */
    var mOptions: a_2? = null
    var mCompressListener: CompressListenerHolder? = null
    /**
     * Within this class only whether this is null matters: non-null adds the extension and gif
     * check before compressing.
     */
    var mCompressFilter: a_2? = null
    var mHandler: Handler? = null

    @Throws(IOException::class)
    fun compress(context: Context?, source: ImageSource): File {
        val compress: File
        val ext: String =
            CompressionPredicate.SINGLE.extSuffix(source)

        // Throws NullPointerException if the directory must be computed while context is null, or
        // while external cache storage is unavailable.
        if (TextUtils.isEmpty(this.cacheDir)) {
            this.cacheDir = getDiskCacheDir(context!!)!!.absolutePath
        }
        // Example: cacheDir "/c", millis 1000 and random value 42, with an empty ext, give
        // "/c/100042.jpg". The random part adds 0 to 999 to reduce name clashes within the same
        // millisecond.
        var path =
            File(this.cacheDir + "/" + System.currentTimeMillis() + ((Math.random() * 1000.0).toInt()) + (if (TextUtils.isEmpty(
                    ext
                )
            ) ".jpg" else ext))
        val filename: String?
        if (CompressionPredicate.isContent(source.getPath())) {
            // Resolve a content URI to a file path
            val udi = Uri.parse(source.getPath())
            val appContext = context!!.applicationContext
            val sdkInt = Build.VERSION.SDK_INT
            if (DocumentsContract.isDocumentUri(appContext, udi)) {
                if ("com.android.externalstorage.documents" == udi.authority) {
                    // A document id such as "primary:DCIM/a.jpg" splits into "primary" and
                    // "DCIM/a.jpg". dropLastWhile removes only trailing empty parts, and an id
                    // with no colon makes split[1] throw.
                    val split = DocumentsContract.getDocumentId(udi).split(":").dropLastWhile { it.isEmpty() }
                    filename = if ("primary".equals(split[0], ignoreCase = true)) {
                        // On API 29 and above the path is built under the app's own external
                        // Pictures directory, not under the shared storage root.
                        if (sdkInt >= 29) {
                            "${appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)}/${split[1]}"
                        } else {
                            "${Environment.getExternalStorageDirectory()}/${split[1]}"
                        }
                    } else {
                        ""
                    }
                } else if ("com.android.providers.downloads.documents" == udi.authority) {
                    val documentId = DocumentsContract.getDocumentId(udi)
                    // documentId.toLong() throws NumberFormatException when the id is not numeric.
                    filename = QueryUtils.getDataColumn(
                        ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"),
                            documentId.toLong()
                        ), null, null, appContext
                    )
                } else if ("com.android.providers.media.documents" == udi.authority) {
                    val split = DocumentsContract.getDocumentId(udi).split(":").dropLastWhile { it.isEmpty() }
                    // The prefix before the colon picks the MediaStore collection. A type other
                    // than image, video or audio leaves contentUri null.
                    val type = split[0]
                    var contentUri: Uri? = null
                    if ("image" == type) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    } else if ("video" == type) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    } else if ("audio" == type) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                    // Looks up the row whose _id equals the part after the colon.
                    filename = QueryUtils.getDataColumn(contentUri, "_id=?", arrayOf(split[1]), appContext)
                } else {
                    filename = ""
                }
            } else if ("content".equals(udi.scheme, ignoreCase = true)) {
                // For this one authority the last path segment is used as the path, with no query.
                // Every other content URI goes through QueryUtils.getDataColumn.
                filename = if ("com.google.android.apps.photos.content" == udi.authority) {
                    udi.lastPathSegment
                } else {
                    QueryUtils.getDataColumn(udi, null, null, appContext)
                }
            } else if ("file".equals(udi.scheme, ignoreCase = true)) {
                filename = udi.path
            } else {
                filename = ""
            }
        } else {
            // Sources that are not content URIs are used as a path unchanged.
            filename = source.getPath()
        }
        if (this.mOptions != null) {
            // Takes the extension from the last dot, so "a.b.png" gives ".png" and a name with no
            // dot falls back to ".jpg". A null filename from resolution throws here.
            val suffix = if (filename!!.lastIndexOf(".") != -1) filename.substring(
                filename.lastIndexOf(".")
            ) else ".jpg"
            // The extension from extSuffix is ignored on this path. The name is NameFactory's
            // output for the CMP_ prefix followed by the source's own suffix.
            val name = NameFactory.newName(CMP_) + suffix
            if (TextUtils.isEmpty(this.cacheDir)) {
                this.cacheDir = getDiskCacheDir(context!!)!!.absolutePath
            }
            path = File(this.cacheDir + "/" + name)
        }
        if (this.mCompressFilter != null) {
            // Case-insensitive check, using the default locale, against .jpg, .jpeg, .png and
            // .heic.
            val isImage = filename!!.lowercase(Locale.getDefault())
                .endsWith(".jpg") || filename.lowercase(
                Locale.getDefault()
            ).endsWith(".jpeg") || filename.lowercase(
                Locale.getDefault()
            ).endsWith(".png") || filename.lowercase(Locale.getDefault())
                .endsWith(".heic")
            val accepted = if (!isImage || MiscUtils.isHttpUrl(filename)) {
                !filename.lowercase(Locale.getDefault()).endsWith(".gif")
            } else {
                true
            }
            // A rejected or unneeded compression returns a File for the source path itself, so no
            // copy is made in the cache directory.
            compress = if (accepted && CompressionPredicate.SINGLE.needCompress(quality, filename)) {
                CompressTask(source, path).compress()
            } else {
                File(filename)
            }
        } else {
            // Without a filter only needCompress decides, and gif sources are not excluded.
            compress = if (CompressionPredicate.SINGLE.needCompress(quality, filename)) {
                CompressTask(source, path).compress()
            } else {
                File(filename!!)
            }
        }
        return compress
    }

    override fun handleMessage(msg: Message): Boolean {
        val responseListener = this.mCompressListener
        val what = msg.what
        // what 1 and any value above 2 are ignored, and the listener is not called.
        if (what != 0) {
            if (what != 1) {
                if (what == 2) {
                    if (responseListener != null) {
                        // The "source" string must be present in the message data; if it is
                        // missing, the !! operator throws. obj must hold a Throwable, or the cast
                        // throws.
                        val source = msg.data.getString("source")!!
                        val error = msg.obj as Throwable
                        val listener = responseListener.callback
                        if (listener != null) {
                            (listener as m0_2).A(source, null)
                        }
                    }
                }
            }
        } else if (responseListener != null) {
            // what 0 carries the output File in obj and the source string in data under "source".
            val source = msg.data.getString("source")!!
            val cacheFile = msg.obj as File
            val listener = responseListener.callback
            if (listener != null) {
                (listener as m0_2).A(source, cacheFile.absolutePath)
            }
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false
    }

    companion object {
        const val CMP_: String = "CMP_"

        /**
         * Returns a fixed subdirectory of the external cache directory. Returns null when external
         * cache storage is unavailable or the subdirectory cannot be created.
         */
        fun getDiskCacheDir(context: Context): File? {
            var cacheDir = context.externalCacheDir
            if (cacheDir != null) {
                cacheDir = File(cacheDir, "luban_disk_cache")
                // mkdirs returns false for a directory that already exists, so the second check
                // accepts a directory left by an earlier call.
                if ((cacheDir.mkdirs() || (cacheDir.exists() && cacheDir.isDirectory))) {
                    return cacheDir
                }
            } else if (Log.isLoggable("Luban", Log.ERROR)) {
                Log.e("Luban", "default disk cache dir is null")
            }

            return null
        }
    }
}
