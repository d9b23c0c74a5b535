/*
 * Logs each HTTP exchange through a Logger, at the detail set by level, which starts at NONE so
 * nothing is logged until a caller raises it. intercept writes the request line, then the headers
 * and body if the level asks for them. It then proceeds down the chain and writes the response
 * status, timing, headers and body. Bodies are read without being consumed: the request body is
 * written into a separate buffer, and the response is read from a clone of its buffered source.
 */
package com.brarimex.data.network.intercept

import android.util.Log
import com.brarimex.data.network.log.NetworkLogManager
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.promisesBody
import okio.Buffer
import okio.GzipSource

/**
 * Logs each request and its response, as OkHttp's logging interceptor does; by default every line
 * goes to logcat and to the network log file (NetworkLogManager, which masks tokens).
 */
class HttpLoggingInterceptor @JvmOverloads constructor(
    private val logger: Logger = Logger.DEFAULT
) : Interceptor {

    /**
     * Each level logs everything the one before it logs. intercept derives logHeaders and logBody
     * from the level.
     */
    enum class Level {
        /** No logs. */
        NONE,

        /** Request and response lines. */
        BASIC,

        /** Request and response lines and their headers. */
        HEADERS,

        /** Request and response lines, headers and bodies. */
        BODY
    }

    fun interface Logger {
        fun log(message: String)

        companion object {
            /** Writes to logcat under "OkHttp" and to the network log file. */
            @JvmField
            val DEFAULT: Logger = Logger { message ->
                Log.d("OkHttp", message)
                NetworkLogManager.log(message)
            }
        }
    }

    @set:JvmName("level")
    @Volatile
    var level = Level.NONE

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Read once into a local, so a change made mid-request does not mix levels within one
        // exchange.
        val level = this.level
        val request = chain.request()
        if (level == Level.NONE) {
            return chain.proceed(request)
        }

        // BODY sets both logBody and logHeaders. HEADERS sets only logHeaders.
        val logBody = level == Level.BODY
        val logHeaders = logBody || level == Level.HEADERS
        val requestBody = request.body

        // connection is null in an application interceptor, so the protocol is appended only when
        // this runs as a network interceptor.
        val connection = chain.connection()
        var requestStartMessage =
            "--> ${request.method} ${request.url}${if (connection != null) " " + connection.protocol() else ""}"
        // Without headers, the body size goes on the start line. An unknown length of -1 prints as
        // "-1-byte body".
        if (!logHeaders && requestBody != null) {
            requestStartMessage += " (${requestBody.contentLength()}-byte body)"
        }
        logger.log(requestStartMessage)

        if (logHeaders) {
            val headers = request.headers
            if (requestBody != null) {
                // The body's own type and length are logged when the headers do not name them.
                requestBody.contentType()?.let {
                    if (headers["Content-Type"] == null) logger.log("Content-Type: $it")
                }
                if (requestBody.contentLength() != -1L && headers["Content-Length"] == null) {
                    logger.log("Content-Length: ${requestBody.contentLength()}")
                }
            }
            logHeaderLines(headers)

            // Bodies are skipped for encodings other than gzip or identity, and for duplex or
            // one-shot bodies. A one-shot body can be written only once, and a duplex body streams
            // alongside the response.
            if (!logBody || requestBody == null) {
                logger.log("--> END ${request.method}")
            } else if (bodyHasUnknownEncoding(request.headers)) {
                logger.log("--> END ${request.method} (encoded body omitted)")
            } else if (requestBody.isDuplex()) {
                logger.log("--> END ${request.method} (duplex request body omitted)")
            } else if (requestBody.isOneShot()) {
                logger.log("--> END ${request.method} (one-shot body omitted)")
            } else {
                // writeTo copies the body here, so the real send writes it a second time. That is
                // why one-shot bodies are excluded above.
                val buffer = Buffer()
                requestBody.writeTo(buffer)
                val charset = requestBody.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                logger.log("")
                // Text is decoded in the body's declared charset, or UTF-8 when none is given.
                // Binary content logs only its length.
                if (buffer.isProbablyUtf8()) {
                    logger.log(buffer.readString(charset))
                    logger.log("--> END ${request.method} (${requestBody.contentLength()}-byte body)")
                } else {
                    logger.log("--> END ${request.method} (binary ${requestBody.contentLength()}-byte body omitted)")
                }
            }
        }

        // Timing covers only chain.proceed, so the request logging above is not counted.
        val startNs = System.nanoTime()
        val response: Response
        try {
            response = chain.proceed(request)
        } catch (e: Exception) {
            // The failure is logged and rethrown unchanged, so callers see the same exception.
            logger.log("<-- HTTP FAILED: $e")
            throw e
        }
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)

        val responseBody = response.body!!
        val contentLength = responseBody.contentLength()
        // A contentLength of -1 means unknown and is shown as "unknown-length".
        val bodySize = if (contentLength != -1L) "$contentLength-byte" else "unknown-length"
        logger.log(
            "<-- ${response.code}${if (response.message.isEmpty()) "" else " " + response.message} " +
                "${response.request.url} (${tookMs}ms${if (!logHeaders) ", $bodySize body" else ""})"
        )

        if (logHeaders) {
            logHeaderLines(response.headers)

            // promisesBody is false for HEAD requests and for statuses such as 204 and 304 that
            // carry no body.
            if (!logBody || !response.promisesBody()) {
                logger.log("<-- END HTTP")
            } else if (bodyHasUnknownEncoding(response.headers)) {
                logger.log("<-- END HTTP (encoded body omitted)")
            } else {
                // The body is read from a peeked copy of the source, so the caller still gets all
                // of it.
                val source = responseBody.source()
                // Pulls the whole body into source.buffer, so the entire response is held in
                // memory at this point.
                source.request(Long.MAX_VALUE)
                var buffer = source.buffer

                var gzippedLength: Long? = null
                // For gzip, the compressed size is kept and a clone is inflated into a new buffer,
                // leaving source.buffer as it was. For example, 300 gzipped bytes that decode to
                // 1200 log both sizes.
                if ("gzip".equals(response.headers["Content-Encoding"], ignoreCase = true)) {
                    gzippedLength = buffer.size
                    GzipSource(buffer.clone()).use { gzippedResponseBody ->
                        buffer = Buffer()
                        buffer.writeAll(gzippedResponseBody)
                    }
                }

                val charset: Charset = responseBody.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8

                // A binary body returns early with only its decoded size logged.
                if (!buffer.isProbablyUtf8()) {
                    logger.log("")
                    logger.log("<-- END HTTP (binary ${buffer.size}-byte body omitted)")
                    return response
                }

                // A declared length of 0 skips the body text but still logs the END line. An
                // unknown length of -1 still prints the body.
                if (contentLength != 0L) {
                    logger.log("")
                    // Without gzip, buffer is source.buffer itself, so reading a clone keeps the
                    // bytes the caller still needs.
                    logger.log(buffer.clone().readString(charset))
                }

                if (gzippedLength != null) {
                    logger.log("<-- END HTTP (${buffer.size}-byte, $gzippedLength-gzipped-byte body)")
                } else {
                    logger.log("<-- END HTTP (${buffer.size}-byte body)")
                }
            }
        }

        return response
    }

    /**
     * One line per header, in order, so a name with several values repeats once per value.
     */
    private fun logHeaderLines(headers: Headers) {
        for (i in 0 until headers.size) {
            logger.log(headers.name(i) + ": " + headers.value(i))
        }
    }

    /**
     * A missing Content-Encoding, or identity or gzip in any case, counts as known. Any other
     * value, such as br, causes the body to be omitted.
     */
    private fun bodyHasUnknownEncoding(headers: Headers): Boolean {
        val contentEncoding = headers["Content-Encoding"] ?: return false
        return !contentEncoding.equals("identity", ignoreCase = true) &&
            !contentEncoding.equals("gzip", ignoreCase = true)
    }
}
