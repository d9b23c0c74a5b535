/*
 * Static helpers for Android media and text: readers for video metadata, image size and video
 * duration, SEI and caption parsers, MediaStore URI and query builders, ASCII case utilities, and
 * toast entry points. The three readers open either a content URI through the Context or a plain
 * file path. They close their retriever or stream in finally blocks and return a MediaInfo whose
 * fields keep their defaults for http paths or when a read fails. consumeSei and consumeCcData
 * share one read cursor on the buffer: consumeSei hands each matching payload to consumeCcData,
 * then moves the position to the next message itself. Every toast overload ends in the vararg
 * showToast.
 */
package app.media

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.webkit.MimeTypeMap
import com.blankj.utilcode.util.ToastUtils
import com.brarimex.data.network.token.NetworkErrorNotifier
import com.brarimex.data.util.DataUtils
import com.blankj.utilcode.util.Utils as AppHolder
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.exoplayer2.util.Log as ExoLog
import com.google.android.exoplayer2.util.ParsableByteArray
import com.luck.picture.lib.basic.PictureContentResolver
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.MediaExtraInfo as MediaInfo
import com.luck.picture.lib.utils.PictureFileUtils
import com.luck.picture.lib.utils.SdkVersionUtils
import com.luck.picture.lib.utils.ValueOf
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.net.URLConnection
import java.util.IllegalFormatException
import java.util.Locale

/**
 * 工具部分，倾向于通用、原子操作
 */
abstract class MediaHelper {

    // 类型标识，决定 hashCode/toString 的实现
    @JvmField
    val typeId: Int = 4

    /**
     * typeId is fixed at 4 by its initializer, so the first branch is taken: the hash comes from
     * the simple class name, and every instance of the same subclass hashes alike while equals
     * stays identity-based.
     */
    override fun hashCode(): Int {
        return when (typeId) {
            4 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    /**
     * Returns the runtime subclass's simple name, so an instance of a subclass named VideoHelper
     * prints "VideoHelper".
     */
    override fun toString(): String {
        return when (typeId) {
            4 -> this::class.simpleName!!
            else -> super.toString()
        }
    }

    companion object {

        /**
         * 获取视频元信息
         *
         * @param context Application上下文，RD需确保其不为null
         * @param path 文件路径
         * @return 媒体信息
         */
        @JvmStatic
        fun getVideoMetadata(context: Context, path: String): MediaInfo {
            // The info object is created before any check, so callers always get a non-null
            // result.
            val mediaInfo = MediaInfo()
            if (PictureMimeType.isHasHttp(path)) return mediaInfo
            val retriever = MediaMetadataRetriever()
            var width = 0
            var height = 0
            try {
                if (PictureMimeType.isContent(path)) {
                    // Content URIs need the Context-based overload so the resolver can open them;
                    // plain file paths go straight to the retriever.
                    retriever.setDataSource(context, Uri.parse(path))
                } else {
                    retriever.setDataSource(path)
                }
                // For a 1920x1080 stream tagged "90", the swap below yields width 1080 and height
                // 1920, which is the size as displayed.
                val rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                // 宽高
                if (TextUtils.equals("90", rotation) || TextUtils.equals("270", rotation)) {
                    // 交换宽高
                    width = ValueOf.toInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT))
                    height = ValueOf.toInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH))
                } else {
                    width = ValueOf.toInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH))
                    height = ValueOf.toInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT))
                }
                mediaInfo.width = width
                mediaInfo.height = height
                // orientation keeps the raw rotation string, which is null when the file has no
                // rotation key.
                mediaInfo.orientation = rotation
                // 时长
                mediaInfo.duration = ValueOf.toLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))
            } catch (e: Exception) {
                // An exception keeps whatever was already set, so a failure after the size reads
                // returns width and height without a duration.
                e.printStackTrace()
            } finally {
                try {
                    // release runs in finally so the retriever is freed after success and failure
                    // alike; its own errors are swallowed so they cannot replace the result.
                    retriever.release()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return mediaInfo
        }

        /**
         * 获取图片尺寸
         *
         * @param context Application上下文，RD需确保其不为null
         * @param path 文件路径
         * @return 媒体信息
         */
        @JvmStatic
        fun getImageSize(context: Context, path: String): MediaInfo {
            val mediaInfo = MediaInfo()
            if (PictureMimeType.isHasHttp(path)) return mediaInfo
            var inputStream: InputStream? = null
            try {
                val options = BitmapFactory.Options()
                // Bounds-only decoding reads the header without allocating pixels; BitmapFactory
                // fills outWidth and outHeight, or sets them to -1 when the header cannot be
                // decoded.
                options.inJustDecodeBounds = true
                inputStream = if (PictureMimeType.isContent(path)) {
                    val uri = Uri.parse(path)
                    PictureContentResolver.openInputStream(context, uri)
                } else {
                    FileInputStream(path)
                }
                try {
                    BitmapFactory.decodeStream(inputStream, null, options)
                    mediaInfo.width = options.outWidth
                    mediaInfo.height = options.outHeight
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // This runs even when opening or decoding threw, and the stream may still be null
                // if opening failed.
                PictureFileUtils.close(inputStream)
            }
            return mediaInfo
        }

        /**
         * 获取视频时长
         *
         * @param context Application上下文，RD需确保其不为null
         * @param path 文件路径
         * @return 媒体信息
         */
        @JvmStatic
        fun getVideoDuration(context: Context, path: String): MediaInfo {
            // Uses the same source selection and release pattern as getVideoMetadata but reads
            // only the duration, so width and height keep their defaults.
            val mediaInfo = MediaInfo()
            if (PictureMimeType.isHasHttp(path)) return mediaInfo
            val retriever = MediaMetadataRetriever()
            try {
                if (PictureMimeType.isContent(path)) {
                    retriever.setDataSource(context, Uri.parse(path))
                } else {
                    retriever.setDataSource(path)
                }
                // 时长
                mediaInfo.duration = ValueOf.toLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    retriever.release()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return mediaInfo
        }

        /**
         * 关闭流式对象，同时吞掉异常
         *
         * @param re 资源释放接口
         */
        @JvmStatic
        fun closeQuietly(re: Closeable?) {
            // Null is accepted so callers can pass a stream that was never opened; only
            // IOException is swallowed, and other exceptions still propagate.
            if (re == null) return
            try {
                re.close()
            } catch (ignored: IOException) {
            }
        }

        /**
         * 解析SEI数据，将其中的CEA-608/708字幕数据写入各输出轨道
         */
        @JvmStatic
        fun consumeSei(presentationTimeUs: Long, seiBuffer: ParsableByteArray, outputs: Array<TrackOutput>) {
            // Each pass handles one SEI message and ends by moving the position to the next one;
            // the loop exits once one byte or less remains.
            while (true) {
                // Declared inside the loop, so a failed identifier check on one message does not
                // suppress captions in the next.
                var providerMatches = 1
                if (seiBuffer.bytesLeft() <= 1) {
                    return
                }
                // 负载类型与负载大小均以0xFF续接编码，数据不足时记为-1
                var payloadType = 0
                // Example: type bytes 0xFF then 0x04 sum to 259, while a single byte 0x04 gives
                // type 4.
                var typeByte = 0
                do {
                    if (seiBuffer.bytesLeft() == 0) {
                        payloadType = -1
                        break
                    }
                    typeByte = seiBuffer.readUnsignedByte()
                    payloadType += typeByte
                } while (typeByte == 255)
                var payloadSize = 0
                var sizeByte = 0
                do {
                    if (seiBuffer.bytesLeft() == 0) {
                        payloadSize = -1
                        break
                    }
                    sizeByte = seiBuffer.readUnsignedByte()
                    payloadSize += sizeByte
                } while (sizeByte == 255)
                // The payload end is fixed before any field is read, so however many header bytes
                // the caption branch consumes, the next message starts in the right place.
                var nextPosition = seiBuffer.getPosition() + payloadSize
                // A size of -1, or one that runs past the buffer, is treated as malformed, and the
                // rest of the buffer is skipped.
                if (payloadSize != -1 && payloadSize <= seiBuffer.bytesLeft()) {
                    // The longest header read below is one byte, a short, an int and one byte,
                    // exactly 8 bytes, so this check keeps those reads inside the payload.
                    if (payloadType == 4 && payloadSize >= 8) {
                        val countryCode = seiBuffer.readUnsignedByte()
                        val providerCode = seiBuffer.readUnsignedShort()
                        // The four-byte identifier is read only for provider 49; for other
                        // providers the field stays 0 and is never checked.
                        val userIdentifier = if (providerCode == 49) seiBuffer.readInt() else 0
                        val userDataTypeCode = seiBuffer.readUnsignedByte()
                        if (providerCode == 47) {
                            // Provider 47 has one extra byte before the caption data, and skipping
                            // it leaves consumeCcData on the flags byte.
                            seiBuffer.skipBytes(1)
                        }
                        var isCaption: Int
                        // A caption needs all three: country code 181, provider 49 or 47, and user
                        // data type 3.
                        if (countryCode == 181 && (providerCode == 49 || providerCode == 47) && userDataTypeCode == 3) {
                            isCaption = 1
                        } else {
                            isCaption = 0
                        }
                        if (providerCode == 49) {
                            // For provider 49, a mismatched identifier clears isCaption even when
                            // the codes above matched.
                            if (userIdentifier != 1195456820) {
                                providerMatches = 0
                            }
                            isCaption = isCaption and providerMatches
                        }
                        if (isCaption != 0) {
                            // consumeCcData moves the shared cursor, which is why the position is
                            // set from nextPosition afterwards.
                            consumeCcData(presentationTimeUs, seiBuffer, outputs)
                        }
                    }
                } else {
                    ExoLog.w("CeaUtil", "Skipping remainder of malformed SEI NAL unit.")
                    // Jumping to the limit leaves zero bytes, so the next loop check returns.
                    nextPosition = seiBuffer.limit()
                }
                seiBuffer.setPosition(nextPosition)
            }
        }

        /**
         * 读取一组字幕数据，并写入所有输出轨道
         */
        @JvmStatic
        fun consumeCcData(presentationTimeUs: Long, ccDataBuffer: ParsableByteArray, outputs: Array<TrackOutput>) {
            // Bit 0x40 of the flags byte gates processing, and the low five bits count three-byte
            // entries. Flags 0x43 give 3 entries and a 9-byte sample; flags 0x03 write nothing.
            val ccFlags = ccDataBuffer.readUnsignedByte()
            if ((ccFlags and 0x40) != 0) {
                // One byte between the flags byte and the entries is skipped.
                ccDataBuffer.skipBytes(1)
                val sampleLength = (ccFlags and 0x1f) * 3
                val sampleStartPosition = ccDataBuffer.getPosition()
                for (output in outputs) {
                    // sampleData advances the buffer, so each output rewinds to the same start and
                    // gets identical bytes.
                    ccDataBuffer.setPosition(sampleStartPosition)
                    output.sampleData(ccDataBuffer, sampleLength)
                    // 时间戳未知时不写入样本元数据
                    if (presentationTimeUs != -9223372036854775807L) {
                        // Each sample is committed with flags 1, its full length as size and
                        // offset 0, so it covers exactly the bytes just passed to sampleData.
                        output.sampleMetadata(presentationTimeUs, 1, sampleLength, 0, null)
                    }
                }
            }
        }

        /**
         * 构建ContentResolver查询参数
         */
        @JvmStatic
        fun createQueryArgsBundle(
            selection: String?,
            selectionArgs: Array<String>?,
            limit: Int,
            offset: Int,
            sortOrder: String?
        ): Bundle {
            // The keys are ContentResolver's literal query-argument names, so the bundle suits the
            // Bundle-based query overload; null selection, arguments or sort order are stored as
            // null.
            val bundle = Bundle()
            bundle.putString("android:query-arg-sql-selection", selection)
            bundle.putStringArray("android:query-arg-sql-selection-args", selectionArgs)
            bundle.putString("android:query-arg-sql-sort-order", sortOrder)
            // The limit key is set only when SdkVersionUtils.isR() is true; limit 60 and offset
            // 120 become "60 offset 120".
            if (SdkVersionUtils.isR()) {
                bundle.putString("android:query-arg-sql-limit", "$limit offset $offset")
            }
            return bundle
        }

        /**
         * 删除content uri对应的文件
         */
        @JvmStatic
        fun deleteUri(context: Context, uri: String?) {
            try {
                // Null, empty and non-content strings are ignored, and delete errors are printed,
                // not thrown.
                if (!uri.isNullOrEmpty() && PictureMimeType.isContent(uri)) {
                    context.contentResolver.delete(Uri.parse(uri), null, null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 忽略ASCII字母大小写比较两个字符序列
         */
        @JvmStatic
        fun equalsIgnoreAsciiCase(first: CharSequence, second: CharSequence): Boolean {
            val length = first.length
            if (first === second) {
                return true
            }
            if (length != second.length) {
                return false
            }
            for (i in 0 until length) {
                val firstChar = first[i]
                val secondChar = second[i]
                if (firstChar != secondChar) {
                    val letterIndex = ((firstChar.code or 0x20) - 97).toChar()
                    if (letterIndex >= '\u001a' || letterIndex != ((secondChar.code or 0x20) - 97).toChar()) {
                        return false
                    }
                }
            }
            return true
        }

        /**
         * 根据路径获取MIME类型，取不到时默认为image/jpeg
         */
        @JvmStatic
        fun getMimeType(path: String): String {
            // The extension is lowercased before lookup, so "PHOTO.JPG" and "photo.jpg" resolve
            // alike.
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(path)
            var mimeType = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(fileExtension.lowercase(Locale.getDefault()))
            if (TextUtils.isEmpty(mimeType)) {
                val file = File(path)
                // The fallback asks the JDK file-name map, using only the last path segment.
                mimeType = URLConnection.getFileNameMap().getContentTypeFor(file.name)
            }
            // When both lookups fail, image/jpeg is returned, so callers never get null or an
            // empty type.
            return if (TextUtils.isEmpty(mimeType)) "image/jpeg" else mimeType!!
        }

        /**
         * 根据媒体id与MIME类型拼出content uri
         */
        @JvmStatic
        fun buildContentUri(id: Long, mimeType: String): String {
            // The collection is picked by the first match in the order image, video, audio,
            // otherwise the external files table; id 42 with "video/mp4" yields the video
            // collection URI ending in /42.
            return ContentUris.withAppendedId(
                if (PictureMimeType.isHasImage(mimeType)) MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                else if (PictureMimeType.isHasVideo(mimeType)) MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                else if (PictureMimeType.isHasAudio(mimeType)) MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                else MediaStore.Files.getContentUri("external"),
                id
            ).toString()
        }

        /**
         * 获取屏幕宽度，context须为Activity
         */
        @JvmStatic
        fun getScreenWidth(context: Context): Int {
            // The cast throws ClassCastException for an application or service context.
            val metrics = DisplayMetrics()
            (context as Activity).windowManager.defaultDisplay.getMetrics(metrics)
            return metrics.widthPixels
        }

        /**
         * 高度超过宽度3倍视为长图
         */
        @JvmStatic
        fun isLongImage(width: Int, height: Int): Boolean {
            // Zero or negative sizes are never long. 1000x3001 qualifies but 1000x3000 does not,
            // because the test is strictly greater.
            return width > 0 && height > 0 && height > width * 3
        }

        /**
         * 显示Toast，过滤协程取消与网络错误信息
         */
        @JvmStatic
        fun showToast(isLong: Boolean, text: String, vararg args: Any?) {
            // Empty text is neither shown nor logged.
            if (text.isEmpty()) {
                return
            }
            // Coroutine cancellation texts go to the debug log at the end instead of being shown;
            // network error texts are dropped without any log.
            if (!text.contains("Job was cancelled") && !text.contains("CancellationException")) {
                if (NetworkErrorNotifier.isNetworkErrorMessage(text)) {
                    return
                }
                // 0为深色，1为浅色，其余跟随系统
                val darkMode = DataUtils.getDarkMode()
                // darkMode 0 gives "dark" and 1 gives "light". Any other value gives "dark" only
                // when the system night bits (uiMode and 0x30) equal 32, and "light" otherwise.
                val mode = if (darkMode != 0
                    && (darkMode == 1 || (AppHolder.getApp().resources.configuration.uiMode and 0x30) != 32)
                ) "light" else "dark"
                val toast = ToastUtils.make()
                toast.setMode(mode)
                // Gravity 17 centres the toast with no offset.
                toast.setGravity(17, 0, 0)
                toast.setDurationIsLong(isLong)
                var message = text
                // Formatting runs only when arguments were passed, so text containing % is shown
                // literally by the overloads that pass none. A mismatched pattern is printed and
                // the raw text is shown.
                val formatArgs = arrayOf(*args)
                if (formatArgs.isNotEmpty()) {
                    try {
                        message = String.format(message, *formatArgs)
                    } catch (e: IllegalFormatException) {
                        e.printStackTrace()
                    }
                }
                toast.show(message)
                return
            }
            // Reached only for cancellation texts, which are logged at debug level rather than
            // shown.
            Log.d("ToastExt", "showToast(), \u5df2\u8fc7\u6ee4\u534f\u7a0b\u53d6\u6d88\u5f02\u5e38: " + text)
        }

        /**
         * 将ASCII大写字母转为小写
         */
        @JvmStatic
        fun toLowerCaseAscii(string: String): String {
            val length = string.length
            var i = 0
            while (i < length) {
                val current = string[i]
                // The string is copied only once an uppercase letter is found, and the inner loop
                // carries on from that index. xor 0x20 flips case, e.g. 'A' (65) to 'a' (97). A
                // string with no uppercase letters is returned as the same instance.
                if (current >= 'A' && current <= 'Z') {
                    val chars = string.toCharArray()
                    while (i < length) {
                        val c = chars[i]
                        if (c >= 'A' && c <= 'Z') {
                            chars[i] = (c.code xor 0x20).toChar()
                        }
                        i++
                    }
                    return String(chars)
                }
                i++
            }
            return string
        }

        /**
         * 将ASCII小写字母转为大写
         */
        @JvmStatic
        fun toUpperCaseAscii(string: String): String {
            val length = string.length
            var i = 0
            while (i < length) {
                val current = string[i]
                // Mirrors toLowerCaseAscii: 'a' (97) xor 0x20 gives 'A' (65), and non-ASCII
                // letters are left unchanged.
                if (current >= 'a' && current <= 'z') {
                    val chars = string.toCharArray()
                    while (i < length) {
                        val c = chars[i]
                        if (c >= 'a' && c <= 'z') {
                            chars[i] = (c.code xor 0x20).toChar()
                        }
                        i++
                    }
                    return String(chars)
                }
                i++
            }
            return string
        }

        /**
         * 按字符串资源id显示Toast，资源不存在时显示id本身
         */
        @JvmStatic
        fun showToast(resId: Int, isLong: Boolean) {
            var text: String
            try {
                // A missing resource falls back to showing the id itself, so id 5 shows "5".
                text = AppHolder.getApp().getString(resId)
            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
                text = resId.toString()
            }
            // The (isLong, text) order selects the vararg overload with no arguments, so resource
            // text is never formatted.
            showToast(isLong, text)
        }

        /**
         * Null text is ignored; otherwise the sequence becomes a plain String, dropping any spans,
         * before the vararg overload runs.
         */
        @JvmStatic
        fun showToast(text: CharSequence?, isLong: Boolean) {
            if (text == null) {
                return
            }
            showToast(isLong, text.toString())
        }

        /**
         * Alias for showToast(CharSequence?, Boolean), with the same null handling.
         */
        @JvmStatic
        fun showToast2(text: CharSequence?, isLong: Boolean) = showToast(text, isLong)

        /**
         * Alias for showToast(Int, Boolean), including the fallback to the numeric id.
         */
        @JvmStatic
        fun showToast3(resId: Int, isLong: Boolean) = showToast(resId, isLong)
    }
}
