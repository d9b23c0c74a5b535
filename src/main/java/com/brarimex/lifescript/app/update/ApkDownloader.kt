/*
 * Downloads a file over HTTP into the app's external downloads directory and reports the work as a
 * cold Flow of UpdateState values. Bytes stream to disk while feeding an MD5 digest, with
 * throttled progress emissions followed by a final 100% one. A length check and an optional MD5
 * check then delete the file on mismatch, or a SuccessResult carries the file and hex digest.
 * Network, HTTP and read failures become ErrorResult emissions; cancellation deletes the partial
 * file and is rethrown. The whole flow runs on Dispatchers.IO, so the blocking execute and stream
 * reads stay off the collector's thread.
 */
package com.brarimex.lifescript.app.update

import android.content.Context
import android.os.Environment
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest

class ApkDownloader(
    private val context: Context,
) {

    companion object {
        private const val TAG = "ApkDownloader"
        /**
         * Minimum gap between progress emissions, so a fast download sends at most about three
         * progress values per second plus the final ones.
         */
        private const val PROGRESS_EMIT_INTERVAL_MS = 300L
    }

    /**
     * Created on the first download and reused by every later call on this instance.
     */
    private val client by lazy {
        OkHttpClient()
    }

    /**
     * Nothing is requested until the flow is collected, and each collection starts a new request
     * that overwrites fileName in the target directory.
     */
    fun download(url: String, expectedMd5: String?, fileName: String): Flow<UpdateState> = flow {
        Log.d(TAG, "download(), url=$url, expectedMd5=${expectedMd5?.take(8) ?: "null"}, fileName=$fileName")

        // Kept as a variable so the failure and cancellation handlers can cancel the same call.
        val call = client.newCall(Request.Builder().url(url).build())
        val response: Response = try {
            call.execute()
        } catch (e: Exception) {
            // If the collector was cancelled, this throws CancellationException instead of
            // reporting the failure as a network error.
            currentCoroutineContext().ensureActive()
            Log.w(TAG, "download(), execute() 失败: ${e.message}")
            emit(ErrorResult(message = "网络请求失败：${e.message}", cause = e))
            return@flow
        }

        if (!response.isSuccessful) {
            Log.w(TAG, "download(), HTTP ${response.code} ${response.message}")
            response.close()
            emit(ErrorResult(message = "HTTP ${response.code}", cause = null))
            return@flow
        }

        val body = response.body
        if (body == null) {
            response.close()
            emit(ErrorResult(message = "响应体为空", cause = null))
            return@flow
        }

        // Returns -1 when the server sends no length, which turns off the percentage and the
        // completeness check below.
        val totalBytes = body.contentLength()
        // Despite its name this is the target file itself, inside the app-specific external
        // downloads directory.
        val downloadsDir = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName)
        downloadsDir.parentFile?.mkdirs()
        Log.d(TAG, "download(), targetFile=${downloadsDir.absolutePath}, totalBytes=$totalBytes")

        val digest = MessageDigest.getInstance("MD5")
        // Starting at zero makes the first chunk always emit, because the current epoch time minus
        // zero exceeds the interval.
        var lastEmitTime = 0L
        var downloadedBytes = 0L

        try {
            body.byteStream().use { input ->
                FileOutputStream(downloadsDir).buffered().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        // Checked before every read so cancellation stops the loop between
                        // blocking reads.
                        currentCoroutineContext().ensureActive()
                        val bytesRead = input.read(buffer)
                        if (bytesRead == -1) break
                        output.write(buffer, 0, bytesRead)
                        digest.update(buffer, 0, bytesRead)
                        downloadedBytes += bytesRead

                        // 节流：每 300ms 发一次；也确保最后一字节必发
                        val now = System.currentTimeMillis()
                        val isLastBytes = downloadedBytes == totalBytes
                        if (now - lastEmitTime > PROGRESS_EMIT_INTERVAL_MS || (totalBytes > 0L && isLastBytes)) {
                            // Example: 512000 of 2048000 bytes gives 51200000 / 2048000 = 25; an
                            // unknown length reports -1.
                            val pct = if (totalBytes > 0L) {
                                ((downloadedBytes * 100L) / totalBytes).toInt().coerceIn(0, 100)
                            } else -1
                            emit(UpdateProgress(pct, downloadedBytes, totalBytes))
                            lastEmitTime = now
                        }
                    }
                }
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            Log.d(TAG, "download(), 被取消，清理半成品文件")
            runCatching { downloadsDir.delete() }
            runCatching { call.cancel() }
            throw e
        } catch (e: Exception) {
            Log.w(TAG, "download(), 下载失败: ${e.message}")
            runCatching { downloadsDir.delete() }
            runCatching { call.cancel() }
            emit(ErrorResult(message = "下载失败：${e.message}", cause = e))
            return@flow
        }

        // 收尾再发一次 100%
        emit(UpdateProgress(100, downloadedBytes, totalBytes))

        // totalBytes > 0 但 downloaded != total 说明下载不完整（网络中断或代理截断）。
        if (totalBytes > 0L && downloadedBytes != totalBytes) {
            Log.w(TAG, "download(), 下载不完整：downloaded=$downloadedBytes, expected=$totalBytes, 差=${totalBytes - downloadedBytes}字节（可能是网络中断或代理截断）")
            runCatching { downloadsDir.delete() }
            emit(ErrorResult(
                message = "下载不完整：收到 $downloadedBytes/$totalBytes 字节（差 ${totalBytes - downloadedBytes} 字节，可能网络中断）",
                cause = null,
            ))
            return@flow
        }

        // Each byte becomes two lowercase hex digits, so -1 formats as "ff" and the whole digest
        // is 32 characters.
        val actualMd5 = digest.digest().joinToString("") { "%02x".format(it) }

        // MD5 校验（如有）
        if (!expectedMd5.isNullOrEmpty() && !expectedMd5.equals(actualMd5, ignoreCase = true)) {
            // Reached only when a non-empty expected hash differs; a null or empty one skips
            // verification, and comparison ignores case.
            Log.w(TAG, "download(), MD5 不匹配：期望=${expectedMd5.take(8)}..., 实际=${actualMd5.take(8)}..., downloaded=$downloadedBytes, totalBytes=$totalBytes")
            runCatching { downloadsDir.delete() }
            emit(ErrorResult(
                message = "MD5 校验失败：期望=${expectedMd5.take(8)}..., 实际=${actualMd5.take(8)}... (size=$downloadedBytes)",
                cause = null,
            ))
            return@flow
        }

        // Size is shown in whole kilobytes by integer division.
        Log.i(TAG, "download(), 成功：${downloadsDir.name}, size=${downloadedBytes / 1024}KB, md5=${actualMd5.take(8)}...")
        emit(SuccessResult(file = downloadsDir, actualMd5 = actualMd5))
    }.flowOn(Dispatchers.IO)
}
