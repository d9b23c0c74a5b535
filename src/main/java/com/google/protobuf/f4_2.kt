/*
 * Adapts one of three byte sources to java.io.InputStream, picking the branch in each method by
 * tag: 0 for a ByteBuffer, 1 for an okio Buffer, 2 for an okio RealBufferedSource. Reads return
 * unsigned bytes, or −1 at the end of the stream. The RealBufferedSource branch refills its buffer
 * from the underlying source only when the buffer is empty, and it throws IOException once closed.
 * Only the ByteBuffer branch supports mark and reset.
 */
package com.google.protobuf

import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.InvalidMarkException
import kotlin.math.min
import okio.Buffer
import okio.BufferedSource
import okio.RealBufferedSource
import okio.checkOffsetAndCount

// tag 0 reads a ByteBuffer, tag 1 an okio Buffer, tag 2 an okio RealBufferedSource
class f4_2 : InputStream {
    private val tag: Int
    private val source: Any

    constructor(source: BufferedSource, tag: Int) : super() {
        this.tag = tag
        this.source = source
    }

    constructor(byteString: g4_2) : super() {
        tag = 0
        // slice() shares the bytes but has its own position, limit and mark, so reading here does
        // not move the g4_2 buffer's position.
        source = byteString.buffer.slice()
    }

    override fun read(): Int {
        return when (tag) {
            0 -> {
                val buffer = source as ByteBuffer
                if (!buffer.hasRemaining()) return -1
                // Masking with 0xff turns the signed byte into 0..255, keeping −1 free to mean end
                // of stream.
                return buffer.get().toInt() and 0xff
            }
            1 -> (source as Buffer).let { buffer ->
                if (buffer.size > 0L) {
                    buffer.readByte().toInt() and 0xff
                } else {
                    -1
                }
            }
            else -> (source as RealBufferedSource).let { realSource ->
                if (realSource.closed) {
                    throw IOException("closed")
                }
                // Only when the local buffer is empty does it pull up to 8192 bytes from the
                // underlying source; −1 from that pull means end of stream.
                if (realSource.buffer.size == 0L &&
                    realSource.source.read(realSource.buffer, 8192L) == -1L
                ) {
                    -1
                } else {
                    realSource.buffer.readByte().toInt() and 0xff
                }
            }
        }
    }

    override fun read(b: ByteArray, off: Int, len: Int): Int {
        return when (tag) {
            0 -> {
                val buffer = source as ByteBuffer
                if (!buffer.hasRemaining()) {
                    -1
                } else {
                    // Copies at most what remains, so a request for 100 bytes with 30 left returns
                    // 30.
                    val count = min(len, buffer.remaining())
                    buffer[b, off, count]
                    count
                }
            }
            1 -> (source as Buffer).read(b, off, len)
            else -> (source as RealBufferedSource).let { realSource ->
                if (realSource.closed) throw IOException("closed")
                // Offset and length are checked against the array before any refill, so bad
                // arguments fail without consuming from the underlying source.
                checkOffsetAndCount(b.size.toLong(), off.toLong(), len.toLong())
                if (realSource.buffer.size == 0L &&
                    realSource.source.read(realSource.buffer, 8192L) == -1L
                ) {
                    -1
                } else {
                    realSource.buffer.read(b, off, len)
                }
            }
        }
    }

    override fun available(): Int {
        return when (tag) {
            0 -> (source as ByteBuffer).remaining()
            // Buffer sizes are Long, so the count is capped at Int.MAX_VALUE.
            1 -> min((source as Buffer).size, Int.MAX_VALUE.toLong()).toInt()
            else -> (source as RealBufferedSource).let { realSource ->
                if (realSource.closed) {
                    throw IOException("closed")
                }
                // Counts only bytes already buffered; nothing is pulled from the underlying
                // source.
                min(realSource.buffer.size, Int.MAX_VALUE.toLong()).toInt()
            }
        }
    }

    override fun close() {
        when (tag) {
            // Closing a Buffer-backed stream leaves the Buffer untouched.
            1 -> Unit
            2 -> (source as RealBufferedSource).close()
            else -> super.close()
        }
    }

    override fun mark(readlimit: Int) {
        when (tag) {
            0 -> (source as ByteBuffer).mark()
            else -> super.mark(readlimit)
        }
    }

    override fun markSupported(): Boolean {
        return when (tag) {
            0 -> true
            else -> super.markSupported()
        }
    }

    override fun reset() {
        when (tag) {
            0 -> try {
                (source as ByteBuffer).reset()
            } catch (e: InvalidMarkException) {
                // An InvalidMarkException, raised by reset without a prior mark, is rethrown as
                // the IOException that InputStream.reset callers expect.
                throw IOException(e)
            }
            else -> super.reset()
        }
    }

    override fun toString(): String {
        return when (tag) {
            1 -> "${source as Buffer}.inputStream()"
            2 -> "${source as RealBufferedSource}.inputStream()"
            else -> super.toString()
        }
    }
}
