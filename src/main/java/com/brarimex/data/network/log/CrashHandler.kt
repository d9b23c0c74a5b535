/*
 * Installs itself as the process-wide uncaught exception handler. It writes one report file per
 * crash under logs/crash_logs in the app's external files directory, then hands the crash on to
 * whatever handler was installed before it. init must run first: until it stores the application
 * context, crashes are not written to file and getLatestCrashLog returns null. Startup pruning and
 * getLatestCrashLog both pick files by last-modified time.
 */
package com.brarimex.data.network.log

import android.content.Context
import android.os.Build
import android.util.Log
import java.io.FileNotFoundException
import java.io.FileWriter
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * 全局崩溃捕获器
 * 捕获未处理的异常，保存详细的崩溃日志
 */
object CrashHandler : Thread.UncaughtExceptionHandler {

    private var appContext: Context? = null
    /**
     * Handler that was in place before init; crashes are forwarded to it at the end, and if it is
     * null the method simply returns.
     */
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    /**
     * 初始化崩溃捕获器
     */
    fun init(context: Context) {
        appContext = context.applicationContext
        // Read before replacing it, otherwise the previous handler would be lost and this object
        // could end up calling itself.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
        
        // 清理旧的崩溃日志（保留最近 10 个）
        cleanOldCrashLogs()
    }

    /**
     * 清理旧的崩溃日志，只保留最近 10 个
     */
    private fun cleanOldCrashLogs() {
        val context = appContext ?: return
        try {
            val logsDir = java.io.File(context.getExternalFilesDir(null), "logs")
            val crashLogsDir = java.io.File(logsDir, "crash_logs")
            
            if (crashLogsDir.exists()) {
                val crashFiles = crashLogsDir.listFiles()?.filter { it.isFile } ?: return
                // Sorted newest first, so dropping the first 10 deletes everything older; with 12
                // files, the two oldest are removed.
                crashFiles.sortedByDescending { it.lastModified() }
                    .drop(10)
                    .forEach { it.delete() }
            }
        } catch (e: Exception) {
            Log.e("CrashHandler", "清理崩溃日志失败: ${e.message}")
        }
    }

    /**
     * 获取最新的崩溃日志内容
     */
    @Throws(FileNotFoundException::class)
    fun getLatestCrashLog(): String? {
        val context = appContext ?: return null
        val logsDir = java.io.File(context.getExternalFilesDir(null), "logs")
        val crashLogsDir = java.io.File(logsDir, "crash_logs")
        
        if (!crashLogsDir.exists()) return null
        
        val crashFiles = crashLogsDir.listFiles()?.filter { it.isFile } ?: return null
        val latestFile = crashFiles.maxByOrNull { it.lastModified() } ?: return null
        
        // readText throws if the file disappears after listing, hence the declared
        // FileNotFoundException.
        return latestFile.readText()
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // 忽略 APNG 库的已知问题（AssertionError in FrameDecoderExecutor）
        // 这个错误不应该导致应用崩溃
        if (throwable is AssertionError && thread.name.startsWith("FrameDecoderExecutor")) {
            val stackTrace = throwable.stackTrace
            val isApngIssue = stackTrace.any { 
                it.className.contains("penfeizhou.animation") 
            }
            if (isApngIssue) {
                Log.w("CrashHandler", "忽略 APNG 库 AssertionError: ${throwable.message}")
                return // 不记录也不处理
            }
        }
        
        val context = appContext
        if (context != null) {
            try {
                // 保存崩溃日志
                val logsDir = java.io.File(context.getExternalFilesDir(null), "logs")
                val crashDir = java.io.File(logsDir, "crash_logs")
                if (!crashDir.exists()) {
                    crashDir.mkdirs()
                }

                // 创建崩溃日志文件
                val crashFile = java.io.File(crashDir, "crash_${LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss"))}.txt")

                // 写入崩溃信息
                FileWriter(crashFile).use { writer ->
                    writer.write("=== 崩溃报告 ===\n")
                    writer.write("时间: ${LocalDateTime.now()}\n")
                    writer.write("设备: ${Build.MANUFACTURER} ${Build.MODEL}\n")
                    writer.write("系统: Android ${Build.VERSION.RELEASE}\n")
                    writer.write("线程: ${thread.name}\n\n")
                    
                    writer.write("=== 异常信息 ===\n")
                    val sw = java.io.StringWriter()
                    throwable.printStackTrace(java.io.PrintWriter(sw))
                    writer.write(sw.toString())
                    writer.write("\n")

                    writer.write("=== 最近操作 ===\n")
                    writer.write("(请查看 user_action_logs 目录)\n")
                }

                Log.d("CrashHandler", "崩溃日志已保存: ${crashFile.absolutePath}")
            } catch (e: Exception) {
                Log.e("CrashHandler", "保存崩溃日志失败: ${e.message}")
            }
        }

        // 记录到自定义日志
        UserActionLogger.log("应用崩溃", throwable.message ?: "未知错误")

        // 交给默认的处理器
        defaultHandler?.uncaughtException(thread, throwable)
    }
}
