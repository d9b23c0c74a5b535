/*
 * Records user actions and Activity and Fragment lifecycle events as timestamped lines in one text
 * file per day under the app's external files directory, and packs those logs with device and
 * cache details into a zip for export. init must run first: it stores the context that every
 * write, cleanup, clear and export checks, logs the start line, prunes old files and registers
 * lifecycle callbacks, which in turn hook each FragmentActivity's fragments. Every logging method
 * formats an action and an optional detail and passes them to writeLog. writeLog reuses one shared
 * FileWriter and reopens it when the calendar day changes. The writer, its date and the cleanup
 * share state guarded by the object's monitor through @Synchronized.
 */
package com.brarimex.data.network.log

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.brarimex.data.cache.DeviceCache
import com.brarimex.data.cache.SystemCache
import com.brarimex.data.cache.UserCache
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object UserActionLogger {
    /**
     * Application context set by init; it is null until then, and writes, cleanup, clearing and
     * export all return early or return null while it is.
     */
    private var appContext: Context? = null
    /**
     * Shared append-mode writer for the current day's file; getLogWriter opens it lazily and
     * closeLogWriter drops it, so the next write reopens it.
     */
    private var logWriter: FileWriter? = null
    /**
     * Day the open writer belongs to; compared with today on each write to roll over to a new
     * file.
     */
    private var logDate: LocalDate? = null
    /**
     * Byte budget for all kept action log files combined: 31,457,280 bytes.
     */
    private const val MAX_LOG_SIZE = 30 * 1024 * 1024 // 30MB
    /**
     * The age check in cleanOldLogs is strictly greater, so a file dated exactly 7 days ago is
     * kept and one dated 8 days ago is deleted.
     */
    private const val MAX_LOG_DAYS = 7 // 最多保留7天日志
    /**
     * When false, writeLog drops every line; only setEnabled changes it.
     */
    private var enabled = true
    /**
     * Wall-clock time captured in init; logAppReady reports the difference from it.
     */
    private var appStartTimeMillis: Long = 0L

    // 页面名称映射
    private val pageNames = mapOf(
        // Activity
        "LauncherActivity" to "启动页",
        "MainActivity" to "主页",
        "LoginRegisterActivity" to "登录注册页",
        "OneClickLoginActivity" to "一键登录页",
        "StartLoginActivity" to "引导页",
        "UserInfoActivity" to "用户信息页",
        "EditUserInfoActivity" to "编辑用户信息",
        "AIChatActivity" to "AI教练",
        "TaskChatActivity" to "任务对话",
        "TargetDetailActivity" to "目标详情",
        "TargetDetailMoreActivity" to "目标更多详情",
        "FeedbackActivity" to "帮助反馈",
        "AllPayPlanActivity" to "全部套餐",
        "CompletedTargetActivity" to "已完成目标",
        "GrowthLensActivity" to "成长镜头",
        "GrowthLensDetailActivity" to "成长镜头详情",
        "SelectStageActivity" to "选择阶段",
        "ShareTargetActivity" to "分享目标",
        "SharePickerActivity" to "分享选择",
        "OrderRecordActivity" to "订单记录",
        "CommonWebViewActivity" to "网页",
        "ImagePreviewActivity" to "图片预览",
        "BoundPhoneNumberActivity" to "绑定手机号",
        "NewPhoneNumberActivity" to "新手机号",
        "PermanentMemberActivity" to "永久会员",
        "ReportGeneratingActivity" to "报告生成",
        "MfrMessageActivity" to "消息",
        "UserInfoTargetActivity" to "用户目标",
        // Fragment
        "HomeFragment" to "首页",
        "ActionFragment" to "行动",
        "MeFragment" to "我的",
        "UserInfoGenderFragment" to "选择性别",
        "UserInfoBirthFragment" to "选择生日",
        "UserInfoPlaceFragment" to "选择出生地",
        "UserInfoLiveFragment" to "加载LifeScript动画",
        "UserInfoTargetFragment" to "选择目标",
        "UserInfoFlagFragment" to "选择标签",
        // Framework Fragment
        "NavHostFragment" to "导航容器",
        "SupportRequestManagerFragment" to "图片加载",
    )

    // 日志文件缓存目录
    private fun getLogDir(): File? {
        // Resolves the logs folder under the external files directory and creates it on first use;
        // returns null only when init has not run.
        return appContext?.let {
            File(it.getExternalFilesDir(null), "logs").apply {
                if (!exists()) mkdirs()
            }
        }
    }

    // 日志文件目录
    private fun getActionLogDir(): File? = getLogDir()?.let {
        // Subdirectory holding the daily action files, also created on demand.
        File(it, "user_action_logs").apply {
            if (!exists()) mkdirs()
        }
    }

    // 页面名称转换
    private fun translatePageName(activityName: String): String {
        // A class missing from pageNames is logged under its simple class name unchanged.
        return pageNames[activityName] ?: activityName
    }

    // 获取日志写入器
    @Synchronized
    private fun getLogWriter(): FileWriter? {
        // Without init there is nowhere to write, so callers get null and skip the line.
        val ctx = appContext ?: return null
        val today = LocalDate.now()

        // On the first write after midnight the previous day's writer is closed so new lines go to
        // a new file; logDate starts null, so the very first call also lands here.
        if (logDate != today) {
            closeLogWriter()
            logDate = today
        }

        if (logWriter == null) {
            try {
                val logDir = getActionLogDir() ?: return null
                // Name is user_action_ plus the ISO yyyy-MM-dd date plus .txt; cleanOldLogs parses
                // this pattern back into a date, and exportLogs selects files by the user_action_
                // part.
                val logFile = File(logDir, "user_action_${today.format(DateTimeFormatter.ISO_LOCAL_DATE)}.txt")
                // Append mode keeps earlier lines of the same day after the writer was closed by
                // export, clearing, cleanup or a restart.
                logWriter = FileWriter(logFile, true)
            } catch (e: IOException) {
                // On failure the writer stays null, so the next call tries to open the file again.
                android.util.Log.e("UserAction", "Failed to create log file: ${e.message}")
                return null
            }
        }
        return logWriter
    }

    // 关闭日志写入器
    @Synchronized
    private fun closeLogWriter() {
        try {
            // Close errors are ignored; the reference is cleared anyway so a later write opens a
            // fresh writer.
            logWriter?.close()
        } catch (_: IOException) {}
        logWriter = null
    }

    // 清理过期日志
    @Synchronized
    private fun cleanOldLogs() {
        val ctx = appContext ?: return
        try {
            // Same path as getActionLogDir, but built without creating the folder.
            val logDir = File(File(ctx.getExternalFilesDir(null), "logs"), "user_action_logs")
            if (!logDir.exists()) return

            val today = LocalDate.now()
            var totalSize = 0L

            // Sorted newest date first so the size budget goes to the most recent files; names
            // whose date cannot be parsed get a null key, which the descending order places last.
            logDir.listFiles()?.filter { it.isFile && it.name.contains("user_action_") }?.sortedByDescending { file ->
                try {
                    LocalDate.parse(file.name.removePrefix("user_action_").removeSuffix(".txt"), DateTimeFormatter.ISO_LOCAL_DATE)
                } catch (_: Exception) { null }
            }?.forEach { file ->
                val fileDate = try {
                    LocalDate.parse(file.name.removePrefix("user_action_").removeSuffix(".txt"), DateTimeFormatter.ISO_LOCAL_DATE)
                } catch (_: Exception) { null }

                // 无法解析日期的文件视为过期
                val ageDays = if (fileDate != null) ChronoUnit.DAYS.between(fileDate, today) else Long.MAX_VALUE
                if (ageDays > MAX_LOG_DAYS) {
                    file.delete()
                } else {
                    // Running total over files, newest first. With 20 MB today and 15 MB
                    // yesterday, the total reaches 35 MB at yesterday's file, so that file is
                    // deleted. Every older file after it is deleted too, because the total keeps
                    // growing.
                    totalSize += file.length()
                    if (totalSize > MAX_LOG_SIZE) {
                        file.delete()
                        // The writer is closed on every size deletion because the deleted file may
                        // be the one it holds open; the next write reopens today's file.
                        closeLogWriter()
                    }
                }
            }
        } catch (e: Exception) {
            android.util.Log.e("UserAction", "Failed to clean logs: ${e.message}")
        }
    }

    // 清理所有日志
    @Synchronized
    fun clearAllLogs() {
        // Without init the directory is unknown and nothing is cleared.
        val ctx = appContext ?: return
        // Closed first so the next write starts a new file rather than appending through a handle
        // to a deleted one.
        closeLogWriter()

        try {
            val actionDir = File(File(ctx.getExternalFilesDir(null), "logs"), "user_action_logs")
            if (actionDir.exists()) {
                // Every entry in the folder is removed, not only names matching the user_action_
                // pattern.
                actionDir.listFiles()?.forEach { it.delete() }
            }
            android.util.Log.d("UserAction", "All user action logs cleared")
        } catch (e: Exception) {
            android.util.Log.e("UserAction", "Failed to clear logs: ${e.message}")
        }
    }

    // 写入日志
    @Synchronized
    private fun writeLog(action: String, detail: String) {
        // Lines are dropped silently when logging is disabled or before init has stored the
        // context.
        if (!enabled || appContext == null) return

        val timestamp = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS"))
        // Line shape is the bracketed timestamp then the action, followed by a space, a pipe, a
        // space and the detail only when the detail is non-empty.
        val logLine = if (detail.isEmpty()) {
            "[$timestamp] $action"
        } else {
            "[$timestamp] $action | $detail"
        }

        try {
            getLogWriter()?.apply {
                write(logLine + "\n")
                // Flushed after every line so the file holds everything up to the last call when
                // the process dies or the logs are exported.
                flush()
            }
        } catch (e: IOException) {
            android.util.Log.e("UserAction", "Failed to write log: ${e.message}")
        }
    }

    // 设置启用状态
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    // 应用启动
    fun init(application: android.app.Application) {
        // Must be set before the writeLog call below, which would otherwise drop the start line.
        appContext = application.applicationContext
        appStartTimeMillis = System.currentTimeMillis()
        writeLog("应用启动", "Android ${Build.VERSION.RELEASE}, ${Build.MANUFACTURER} ${Build.MODEL}")
        // Cleanup runs after the start line, so today's file already exists and counts toward the
        // size budget.
        cleanOldLogs()
        // The callbacks also hook fragment events for every FragmentActivity created from now on.
        application.registerActivityLifecycleCallbacks(ActivityLifecycleLogger())
    }

    // ========== Activity 生命周期 ==========
    fun logActivityCreate(activity: Activity) {
        val name = activity.javaClass.simpleName
        writeLog("进入 ${translatePageName(name)}", "")
    }

    fun logActivityResume(activity: Activity) {
        val name = activity.javaClass.simpleName
        writeLog("${translatePageName(name)} 可见", "")
    }

    fun logActivityPause(activity: Activity) {
        val name = activity.javaClass.simpleName
        // Pause is logged as leaving the page, and the next resume logs it as visible again, so
        // one visit yields a visible and leaving pair.
        writeLog("离开 ${translatePageName(name)}", "")
    }

    fun logActivityDestroy(activity: Activity) {
        val name = activity.javaClass.simpleName
        writeLog("关闭 ${translatePageName(name)}", "")
    }

    // ========== 通用日志方法 ==========

    fun log(action: String) {
        writeLog(action, "")
    }

    fun log(action: String, details: String) {
        writeLog(action, details)
    }

    /**
     * 记录按钮点击
     */
    fun logClick(buttonName: String) {
        writeLog("点击 $buttonName", "")
    }

    /**
     * 记录应用就绪
     */
    fun logAppReady() {
        val readyTimeMillis = System.currentTimeMillis()
        // If init has not run, appStartTimeMillis is 0, but writeLog then drops the line because
        // there is no context.
        val elapsed = readyTimeMillis - appStartTimeMillis
        writeLog("应用就绪", "启动耗时=${elapsed}ms")
    }

    /**
     * 记录点击按钮及详情
     */
    fun logClick(buttonName: String, detail: String) {
        writeLog("点击 $buttonName", detail)
    }

    /**
     * 记录点击购买按钮（type 为套餐入口类型，source 为所在页面）
     */
    fun logPurchaseButtonClick(type: Int, source: String) {
        writeLog("点击 立即购买", "type=$type, 来源=$source")
    }

    /**
     * 记录点击联系客服
     */
    fun logCustomerServiceChatClick() {
        writeLog("点击 联系客服", "")
    }

    /**
     * 记录输入框输入长度
     */
    fun logInput(fieldName: String, length: Int) {
        writeLog("输入$fieldName", "长度=$length")
    }

    /**
     * 记录输入内容（超过200字符截断）
     */
    fun logInputContent(fieldName: String, content: String) {
        // Content over 200 characters is cut to its first 200 plus three dots, so a 250-character
        // input logs 203 characters; shorter input is logged whole.
        val displayContent = if (content.length > 200) {
            content.take(200) + "..."
        } else {
            content
        }
        writeLog("输入$fieldName", "内容=$displayContent")
    }

    /**
     * 记录列表项点击
     */
    fun logListItemClick(listName: String, itemName: String, position: Int) {
        writeLog("点击${listName} 项", "位置=$position, 内容=$itemName")
    }

    /**
     * 记录列表数据加载
     */
    fun logListLoad(listName: String, page: Int, count: Int) {
        writeLog("${listName}加载数据", "页码=$page, 数量=$count")
    }

    /**
     * 记录选择操作
     */
    fun logSelect(itemType: String, itemName: String) {
        writeLog("选择$itemType", "选中: $itemName")
    }

    /**
     * 记录选择操作（带ID）
     */
    fun logSelect(itemType: String, itemName: String, itemId: Any) {
        writeLog("选择$itemType", "选中: $itemName (id=$itemId)")
    }

    /**
     * 记录多选操作
     */
    fun logMultiSelect(itemType: String, items: List<String>) {
        // joinToString uses its default comma-space separator, so items a and b are written as a
        // count of 2 followed by "a, b".
        writeLog("多选$itemType", "选中${items.size}项: ${items.joinToString()}")
    }

    /**
     * 记录SDK初始化
     */
    fun logSdkInit(sdkName: String, success: Boolean, duration: Long) {
        writeLog("$sdkName 初始化${if (success) "成功" else "失败"}", "耗时=${duration}ms")
    }

    /**
     * 记录Dialog显示
     */
    fun logDialogShow(dialogName: String) {
        writeLog("显示$dialogName", "")
    }

    /**
     * 记录Dialog操作
     */
    fun logDialogAction(dialogName: String, action: String) {
        // Dialog name and action are joined with no separator between them.
        writeLog("$dialogName$action", "")
    }

    // ========== Fragment 生命周期 ==========
    fun logFragmentResume(fragment: Fragment) {
        val name = fragment.javaClass.simpleName
        writeLog("${translatePageName(name)} 可见", "")
    }

    fun logFragmentPause(fragment: Fragment) {
        val name = fragment.javaClass.simpleName
        writeLog("离开 ${translatePageName(name)}", "")
    }

    // 监听 Activity 内（含子 Fragment）的 Fragment 生命周期
    private fun registerFragmentLifecycle(activity: FragmentActivity) {
        // The true argument makes the callbacks fire for child fragments nested at any depth under
        // this manager as well.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
                    logFragmentResume(fragment)
                }

                override fun onFragmentPaused(fm: FragmentManager, fragment: Fragment) {
                    logFragmentPause(fragment)
                }
            },
            true
        )
    }

    // ========== Activity 生命周期回调 ==========

    private class ActivityLifecycleLogger : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Only FragmentActivity has a supportFragmentManager to hook; other Activities log
            // their own lifecycle events only.
            if (activity is FragmentActivity) {
                registerFragmentLifecycle(activity)
            }
            logActivityCreate(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            logActivityResume(activity)
        }

        override fun onActivityPaused(activity: Activity) {
            logActivityPause(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            logActivityDestroy(activity)
        }

        /**
         * Start, stop and state-saving events are not logged.
         */
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    // ========== 日志导出 ==========

    /**
     * 导出关键文件日志（压缩包）
     * 包含：设备信息、用户操作日志、网络日志、崩溃日志
     */
    fun exportLogs(): String? {
        val ctx = appContext ?: return null

        try {
            // The shared writer is closed before the action files are read; the next write reopens
            // today's file in append mode.
            closeLogWriter()

            val logDir = getLogDir() ?: return null
            if (!logDir.exists()) logDir.mkdirs()

            val timestamp = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss"))
            // The zip sits directly in logs, outside the three subfolders that are read, so it
            // never contains itself or earlier exports.
            val zipFile = File(logDir, "log_export_$timestamp.zip")

            // use closes the stream and finishes the archive even when a step throws; the
            // exception is then caught below and null is returned.
            ZipOutputStream(zipFile.outputStream()).use { zos ->
                // 1. 写入设备信息和系统缓存数据
                writeDeviceInfo(zos)

                // 2. 压缩用户操作日志（按文件名排序）
                addDirToZip(zos, File(logDir, "user_action_logs"), "user_action", "user_action_")

                // 3. 压缩网络日志（按文件名排序）
                addDirToZip(zos, File(logDir, "network_logs"), "network", "network_log_")

                // 4. 压缩崩溃日志
                addDirToZip(zos, File(logDir, "crash_logs"), "crash", null)
            }

            val path = zipFile.absolutePath
            android.util.Log.d("UserAction", "日志导出成功: $path")
            return path
        } catch (e: Exception) {
            android.util.Log.e("UserAction", "日志导出失败: ${e.message}")
            return null
        }
    }

    /**
     * 写入设备信息和系统缓存数据到 ZIP
     */
    private fun writeDeviceInfo(zos: ZipOutputStream) {
        // Without a context nothing is written, so the archive then has no device_info.txt entry.
        val ctx = appContext ?: return

        val sb = StringBuilder()

        sb.appendLine("=== LifeScript 日志导出 ===")
        sb.appendLine("导出时间: ${java.time.LocalDateTime.now()}")
        sb.appendLine()

        // 设备信息
        sb.appendLine("【设备信息】")
        sb.appendLine("系统版本: Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})")
        sb.appendLine("设备型号: ${Build.MANUFACTURER} ${Build.MODEL}")
        sb.appendLine("设备品牌: ${Build.BRAND}")
        sb.appendLine()

        // 内存信息
        sb.appendLine("【内存信息】")
        val activityManager = ctx.getSystemService(Context.ACTIVITY_SERVICE) as? android.app.ActivityManager
        activityManager?.let {
            val memInfo = android.app.ActivityManager.MemoryInfo()
            it.getMemoryInfo(memInfo)
            // Byte counts are integer-divided to whole MB, e.g. 8,000,000,000 bytes shows as 7629
            // MB.
            sb.appendLine("总内存: ${memInfo.totalMem / 1024 / 1024} MB")
            sb.appendLine("可用内存: ${memInfo.availMem / 1024 / 1024} MB")
            sb.appendLine("低内存状态: ${memInfo.lowMemory}")
        }
        sb.appendLine()

        // 存储信息
        sb.appendLine("【存储信息】")
        // Reports the data partition, not the external directory where the logs are stored.
        val statFs = android.os.StatFs(android.os.Environment.getDataDirectory().path)
        val totalBytes = statFs.blockSizeLong * statFs.blockCountLong
        val availableBytes = statFs.blockSizeLong * statFs.availableBlocksLong
        sb.appendLine("总存储: ${totalBytes / 1024 / 1024} MB")
        sb.appendLine("可用存储: ${availableBytes / 1024 / 1024} MB")
        sb.appendLine()

        // 系统缓存数据
        sb.appendLine("【缓存数据】")
        // An exception from any cache read ends this section with an error line; the text gathered
        // so far is still written to the zip.
        try {
            // SystemCache
            sb.appendLine("系统缓存:")
            sb.appendLine("  AgentId: ${SystemCache.getAgentId()}")
            // Tokens and OAuth data go through maskSecret so only presence and length reach the
            // export; the other cache values are written as their toString text.
            sb.appendLine("  AgentToken: ${maskSecret(SystemCache.getAgentToken())}")
            sb.appendLine("  TaskAgentId: ${SystemCache.getTaskAgentId()}")
            sb.appendLine("  TaskAgentToken: ${maskSecret(SystemCache.getTaskAgentToken())}")
            sb.appendLine("  Area: ${SystemCache.getArea()}")
            sb.appendLine()

            // UserCache
            sb.appendLine("用户缓存:")
            sb.appendLine("  OAuth: ${maskSecret(UserCache.getOauthInfo())}")
            sb.appendLine("  UserInfo: ${UserCache.getUserInfo()}")
            sb.appendLine("  ArchivesInfo: ${UserCache.getArchivesInfo()}")
            sb.appendLine("  GoalCount: ${UserCache.getGoalCount()}")
            sb.appendLine("  AgentAvatar: ${UserCache.getAgentAvatar()}")
            sb.appendLine("  LastViewedGoalId: ${UserCache.getLastViewedGoalId()}")
            sb.appendLine("  SuggestionTime: ${UserCache.getSuggestionTime()}")
            sb.appendLine()

            // 引导状态
            sb.appendLine("引导缓存:")
            sb.appendLine("  AddTarget: ${UserCache.isGuideAddTargetShown()}")
            sb.appendLine("  ActionSwipe: ${UserCache.isGuideActionSwipeShown()}")
            sb.appendLine("  HomeSubtask: ${UserCache.isGuideHomeSubtaskShown()}")
            sb.appendLine("  TargetCurve: ${UserCache.isGuideTargetCurveShown()}")
            sb.appendLine()

            // DeviceCache
            sb.appendLine("设备缓存:")
            sb.appendLine("  FirstInstalled: ${DeviceCache.isFirstInstall()}")
            sb.appendLine("  IsAgree: ${DeviceCache.isAgreePrivacy()}")
            sb.appendLine()

            // 状态信息
            sb.appendLine("用户状态:")
            sb.appendLine("  IsLogin: ${UserCache.isLogin()}")
            sb.appendLine("  UserLogout: ${UserCache.isUserLogout()}")
        } catch (e: Exception) {
            sb.appendLine("缓存数据读取失败: ${e.message}")
        }

        zos.putNextEntry(ZipEntry("device_info.txt"))
        // Kotlin's toByteArray encodes as UTF-8 by default, which keeps the Chinese headings
        // readable.
        zos.write(sb.toString().toByteArray())
        zos.closeEntry()
    }

    /**
     * 凭据仅输出是否存在及长度
     */
    private fun maskSecret(value: Any?): String {
        // null gives the text null, an empty value gives an empty string, and anything else gives
        // only its length, e.g. a 32-character token becomes ****(32).
        val text = value?.toString() ?: return "null"
        return if (text.isEmpty()) "" else "****(${text.length})"
    }

    /**
     * 添加目录下的文件到 ZIP（按文件名排序）
     */
    private fun addDirToZip(zos: ZipOutputStream, dir: File, entryPrefix: String, fileNamePrefix: String?) {
        if (!dir.exists()) return

        // A file matches when its name contains the prefix anywhere, not only at the start; a null
        // prefix matches every file. Sorting by name puts ISO-dated names in date order.
        dir.listFiles()
            ?.filter { it.isFile && (fileNamePrefix == null || it.name.contains(fileNamePrefix)) }
            ?.sortedBy { it.name }
            ?.forEach { file ->
                zos.putNextEntry(ZipEntry("$entryPrefix/${file.name}"))
                // Each file is streamed into its own entry named entryPrefix, a slash and the file
                // name, e.g. under user_action/.
                file.inputStream().use { it.copyTo(zos) }
                zos.closeEntry()
            }
    }

}
