/*
 * Appends timestamped, masked network log lines to one file per local day under logs/network_logs.
 * A single open FileWriter is kept, and openWriter swaps it when the date changes. init stores the
 * context and prunes files by age and total size; until it runs, log does nothing. log, openWriter
 * and clearAllLogs share the writer and date state and are synchronized on the object, and every
 * line passes through sanitize before it is written.
 */
package com.brarimex.data.network.log

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/**
 * 网络日志管理器
 * - 日志写入复用 FileWriter（只在日期变化时新建文件）
 * - 启动时自动清理旧日志（保留7天 / 总大小50MB上限）
 * - 日志路径使用私有外部存储
 * - @Synchronized 保证多线程下日志写入安全
 */
object NetworkLogManager {

    private val sensitiveKeys = listOf(
        "token", "access_token", "refresh_token",
        "authorization", "password", "pwd",
        "secret", "api_key", "apikey",
    )

    /**
     * Checked only by log; turning it off leaves any open writer as it is.
     */
    var enabled = true

    private var appContext: Context? = null
    // currentDate 初始为 null，表示尚无可用 writer，第一次写入时会自动打开
    private var currentWriter: FileWriter? = null
    private var currentDate: LocalDate? = null

    fun init(context: Context) {
        appContext = context.applicationContext
        cleanOldLogs()
    }

    /** 打开或切换 FileWriter */
    @Synchronized
    private fun openWriter(): FileWriter? {
        val context = appContext ?: return null

        val today = LocalDate.now()
        // 日期变化时关闭旧 writer
        if (currentDate != today) {
            try {
                currentWriter?.close()
            } catch (e: IOException) {
            }
            currentWriter = null
            currentDate = today
        }

        if (currentWriter == null) {
            try {
                val logsDir = File(File(context.getExternalFilesDir(null), "logs"), "network_logs")
                if (!logsDir.exists()) logsDir.mkdirs()
                val logFile = File(logsDir, "network_log_${today.format(DateTimeFormatter.ISO_LOCAL_DATE)}.txt")
                // Append mode, so reopening after a restart continues today's file instead of
                // truncating it.
                currentWriter = FileWriter(logFile, /* append= */ true)
            } catch (e: IOException) {
                Log.e("NetworkLogManager", "Failed to create log file: ${e.message}")
                return null
            }
        }

        return currentWriter
    }

    /**
     * 启动时清理超过7天的旧日志，并将日志总大小限制在50MB
     */
    fun cleanOldLogs() {
        val context = appContext ?: return
        try {
            val logsDir = File(File(context.getExternalFilesDir(null), "logs"), "network_logs")
            if (!logsDir.exists()) return

            val now = LocalDate.now()
            val files = logsDir.listFiles()?.filter { it.isFile && it.name.startsWith("network_log_") } ?: return
            // Sorted newest first, so the size budget is spent on the most recent files and older
            // ones are deleted once it runs out.
            val sorted = files.sortedByDescending { it.lastModified() }

            var totalSize = 0L
            sorted.forEach { file ->
                val dateStr = file.name.removePrefix("network_log_").removeSuffix(".txt")
                val fileDate = try {
                    LocalDate.parse(dateStr, DateTimeFormatter.ISO_LOCAL_DATE)
                } catch (e: Exception) {
                    null
                }

                // 超过7天则删除，无法解析日期的文件也视为过期
                val daysOld = if (fileDate != null) ChronoUnit.DAYS.between(fileDate, now) else Long.MAX_VALUE
                if (daysOld > 7) {
                    file.delete()
                    Log.d("NetworkLogManager", "Deleted old log: ${file.name}")
                    return@forEach
                }

                // Sizes of deleted files are still added, so once the total passes 50 MB every
                // older file goes too; with a 30 MB file followed by a 25 MB file, the 25 MB file
                // is deleted.
                totalSize += file.length()
                // 总大小超过50MB，从最旧的开始删
                if (totalSize > 50 * 1024 * 1024) {
                    file.delete()
                    Log.d("NetworkLogManager", "Deleted log due to size limit: ${file.name}")
                }
            }
        } catch (e: Exception) {
            Log.e("NetworkLogManager", "Failed to clean logs: ${e.message}")
        }
    }

    /**
     * 清除所有网络日志文件
     */
    @Synchronized
    fun clearAllLogs() {
        val context = appContext ?: return
        try {
            // currentDate stays set, so the next log call finds no writer and openWriter creates a
            // fresh file for today.
            currentWriter?.close()
        } catch (e: IOException) {
        }
        currentWriter = null
        try {
            val logsDir = File(File(context.getExternalFilesDir(null), "logs"), "network_logs")
            if (logsDir.exists()) {
                // Deletes every entry in the folder, not only files with the network_log_ prefix.
                logsDir.listFiles()?.forEach { it.delete() }
            }
            Log.d("NetworkLogManager", "All network logs cleared")
        } catch (e: Exception) {
            Log.e("NetworkLogManager", "Failed to clear logs: ${e.message}")
        }
    }

    /**
     * 记录日志（@Synchronized 保证多线程安全写入）
     */
    @Synchronized
    fun log(message: String) {
        if (!enabled) return
        if (appContext == null) return
        try {
            val writer = openWriter() ?: return
            val timestamp = LocalDateTime.now().format(
                DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS")
            )
            val sanitized = sanitize(message)
            writer.write("[$timestamp] $sanitized\n")
            // Flushed after each line, so written lines are on disk even if the process dies right
            // after.
            writer.flush()
        } catch (e: IOException) {
            Log.e("NetworkLogManager", "Failed to write log: ${e.message}")
        }
    }

    /** 脱敏处理 */
    fun sanitize(message: String): String {
        var sanitized = message
        for (key in sensitiveKeys) {
            // Example: "Password": "abc" becomes "password":"***"; the key is written back in the
            // list's lower-case form, and the spacing around the colon is dropped.
            sanitized = Regex("\"$key\"\\s*:\\s*\"[^\"]*\"", RegexOption.IGNORE_CASE)
                .replace(sanitized) { "\"$key\":\"***\"" }
            // Also matches inside longer names: access_token=abc&x=1 already becomes
            // access_token=***&x=1 during the token pass.
            sanitized = Regex("$key=[^&\\s]*", RegexOption.IGNORE_CASE)
                .replace(sanitized) { "$key=***" }
        }
        // Example: "Bearer abc" anywhere in the message becomes "Bearer ***". This runs before the
        // Authorization rule, which would otherwise mask only the word "Bearer" and keep the token.
        sanitized = Regex("Bearer\\s+[^\\s]+", RegexOption.IGNORE_CASE).replace(sanitized) { "Bearer ***" }
        sanitized = Regex("Authorization:\\s*\\S+", RegexOption.IGNORE_CASE).replace(sanitized) { "Authorization: ***" }
        return sanitized
    }
}
