/*
 * Provides hashing and Base64 helpers: MD5 of a string or a file as 32 lowercase hex characters,
 * and Base64 conversion of strings through Android's codec. Both MD5 functions return null instead
 * of throwing when hashing fails.
 */
package com.brarimex.data.ext

import android.util.Base64

import java.io.File
import java.io.FileInputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Lookup table that maps a nibble value from 0 to 15 to its lowercase hex digit.
 */
private val hexDigits = charArrayOf(
    '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
    'a', 'b', 'c', 'd', 'e', 'f'
)

//字符串的 MD5 十六进制摘要
fun String.md5(): String? {
    try {
        val md5 = MessageDigest.getInstance("MD5")
        md5.update(this.toByteArray()) // 添加需要加密的字符串数据
        val digest = md5.digest() //返回值为byte[16]的数组
        val sb = StringBuilder(digest.size * 2)
        for (b in digest) {
            // Infix and and ushr share precedence and group left, so this reads as (b and 0xf0)
            // ushr 4, the high nibble. For byte -1, toInt gives -1, masking gives 0xf0 and
            // shifting gives 15, so 'f' is appended; the low nibble also gives 'f'.
            sb.append(hexDigits[b.toInt() and 0xf0 ushr 4])
                .append(hexDigits[b.toInt() and 0xf])
        }
        return sb.toString()
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
    }
    return null
}

fun File.md5(): String? {
    // Streams the file in 8 KB chunks, so the whole file is never held in memory. BigInteger with
    // signum 1 treats the digest as positive but drops leading zero bytes, and padStart restores
    // them. For example, a digest starting 0x0a prints 31 digits and gains one leading '0'.
    try {
        val buffer = ByteArray(8192)
        val digest = MessageDigest.getInstance("MD5")
        val stream = FileInputStream(this)
        while (true) {
            //从文件中读取数据
            val len = stream.read(buffer)
            if (len != -1) {
                //把读出来的数据（buffer）添加到消息摘要里面
                digest.update(buffer, 0, len)
            } else {
                break
            }
        }
        //关闭流
        stream.close()
        //获取摘要 fileMd5摘要的长度是16
        val digest1 = digest.digest()
        //转换成十六进制的字符串
        return BigInteger(1, digest1).toString(16).padStart(32, '0')

    } catch (ex: Exception) {
        ex.printStackTrace()
    }
    // Reached on any exception, including a missing or unreadable file.
    return null
}

fun String.decode64() : String {
    // The decoded bytes are turned into text with the platform default charset, which is UTF-8 on
    // Android.
    val decodeByte = Base64.decode(this, Base64.DEFAULT)
    return String(decodeByte)
}

fun String.encode64() : String {
    // Base64.DEFAULT wraps long output with line breaks and ends it with a newline, so callers
    // that compare or embed the result may need to trim it.
    return Base64.encodeToString(this.toByteArray(),Base64.DEFAULT)
}
