/*
 * Builds OkHttp request bodies and multipart parts from files and strings, looking up file media
 * types from the extension through MimeTypeMap. Also gives the current Unix time in seconds.
 */
package com.brarimex.data.ext

import android.webkit.MimeTypeMap

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Integer division truncates, so 1999 ms becomes 1 second.
 */
fun currentTimeSecond(): Long = System.currentTimeMillis() / 1000

fun File.mimeType(): String? {
    val t = MimeTypeMap.getFileExtensionFromUrl(absolutePath)
    // Yields null for an extension that MimeTypeMap does not know; lowercasing lets JPG match jpg.
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(t!!.lowercase())
}

fun File.toImageRequestBody(mimeType: String? = null): RequestBody {
    // The media type is chosen in order: the argument, then the detected type, then image/jpeg.
    return asRequestBody((mimeType ?: mimeType() ?: "image/jpeg").toMediaTypeOrNull())
}

fun File.toMultipartBodyPart(partName: String = "file"): MultipartBody.Part {
    // The part uses the file's own name as its filename; an unknown type leaves the body without a
    // media type.
    return MultipartBody.Part.createFormData(partName, name, asRequestBody(mimeType()?.toMediaTypeOrNull()))
}

fun String.toJsonRequestBody(): RequestBody {
    return toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
}

fun String.toTextRequestBody(): RequestBody {
    return toRequestBody("text/plain; charset=utf-8".toMediaTypeOrNull())
}
