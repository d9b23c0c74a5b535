/*
 * Keeps per-user session data in a DlDataStore under fixed string keys: login and logout flags,
 * the user, OAuth and archive objects as JSON, goal counters, a draft goal name, suggestion
 * timestamps and onboarding-guide flags. init must run before any other method, because every
 * accessor reads the lateinit dataStore field and would throw UninitializedPropertyAccessException
 * otherwise. Objects are written with GSON_OBJECT.toJson and read back with fromJson, and an empty
 * string means absent. Saving OAuth data also drops the last viewed goal and, depending on the
 * host comparison, sends the user id to Clarity and records the outcome through UserActionLogger.
 * clear resets every group except the logout flag.
 */
package com.brarimex.data.cache

import android.content.Context
import android.util.Log
import com.brarimex.data.datastore.DlDataStore
import com.brarimex.data.ext.GSON_OBJECT
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.data.network.response.model.Archives
import com.brarimex.data.network.response.model.Coach
import com.brarimex.data.network.response.model.OAuth
import com.microsoft.clarity.Clarity

/**
 * 用户会话缓存工具类
 * 管理用户登录状态、用户信息、授权信息和 Agent 相关缓存
 */
object UserCache {

    private const val TAG = "UserCache"

    /**
     * Each key names one stored entry, so renaming a string leaves values saved under the old name
     * unreachable on existing installs.
     */
    private const val KEY_IS_LOGIN = "key_is_login"
    private const val KEY_USER_INFO = "key_user_info"
    private const val KEY_GOAL_COUNT = "key_goal_count"
    private const val KEY_LAST_VIEWED_GOAL_ID = "key_last_viewed_goal_id"
    private const val KEY_OAUTH_INFO = "key_oauth_info"
    private const val KEY_ARCHIVES_INFO = "key_archives_info"
    private const val KEY_AGENT_AVATAR = "key_agent_avatar"
    private const val KEY_DRAFT_GOAL_NAME = "key_draft_goal_name"
    private const val KEY_SUGGESTION_TIME = "key_suggestion_time"
    /**
     * Used as a prefix, not a full key: per-task keys are built as prefix + "_" + taskId, so task
     * 42 gives "key_task_suggestion_time_42", and clearTaskSuggestionTime removes them all by
     * prefix.
     */
    private const val KEY_PREFIX_TASK_SUGGESTION_TIME = "key_task_suggestion_time"
    private const val KEY_GUIDE_ADD_TARGET = "key_guide_add_target"
    private const val KEY_GUIDE_ACTION_SWIPE = "key_guide_action_swipe"
    private const val KEY_GUIDE_HOME_SUBTASK = "key_guide_home_subtask"
    private const val KEY_GUIDE_TARGET_CURVE = "key_guide_target_curve"
    /**
     * clear never writes this key, so the logout flag survives a full cache reset.
     */
    private const val KEY_USER_LOGOUT = "key_user_logout"

    // 当前服务主机与生产环境主机
    private const val DL_HOST = "app.example"
    /**
     * Compared with DL_HOST in saveOauthInfo to choose the Clarity branch; as both constants hold
     * the same value here, the user id is sent to Clarity.
     */
    private const val PRODUCTION_HOST = "app.example"

    /**
     * Only written into log lines and action logs; no Clarity call here receives it.
     */
    private const val CLARITY_PROJECT_ID = "YOUR_CLARITY_PROJECT_ID"

    // DataStore 实例
    private lateinit var dataStore: DlDataStore

    // ==================== 初始化 ====================

    /**
     * 初始化 DataStore
     * @param context Context
     */
    fun init(context: Context) {
        // Calling init again replaces the field with whatever getInstance returns for the given
        // context.
        dataStore = DlDataStore.getInstance(context)
        Log.d(TAG, "init(), UserCache initialized")
    }

    // ==================== 登录状态相关 ====================

    /**
     * 保存登录状态
     * @param login 是否已登录
     */
    fun setLogin(login: Boolean) {
        Log.d(TAG, "setLogin(), login=$login")
        dataStore.putSyncData(KEY_IS_LOGIN, login)
    }

    /**
     * 获取登录状态
     * @return true=已登录，false=未登录
     */
    fun isLogin(): Boolean {
        // Returns false when nothing has been stored, as on a fresh install.
        return dataStore.getSyncData(KEY_IS_LOGIN, false)
    }

    /**
     * 清除所有用户缓存
     */
    fun clear() {
        // Some entries are reset by writing a value equal to their getter default (false, empty
        // string, 0), while the last viewed goal id and the draft name are removed outright;
        // either way the getters afterwards return their defaults, such as -1 for the goal id.
        Log.d(TAG, "clear(), 清除所有用户缓存")
        // 清除登录状态
        setLogin(false)
        // 清除 OAuth 信息
        clearOauthInfo()
        // 清除用户信息
        clearUserInfo()
        // 清除档案信息
        clearArchivesInfo()
        // 清除 Agent 头像
        saveAgentAvatar("")
        // 清除目标数量
        saveGoalCount(0)
        // 清除最后查看的目标ID
        clearLastViewedGoalId()
        // 清除草稿目标名称
        clearDraftGoalName()
        // 清除建议时间记录
        saveSuggestionTime(0L)
        // 清除任务建议时间记录
        clearTaskSuggestionTime()
        // 清除新用户引导缓存
        clearGuideCache()
    }

    // ==================== 用户信息相关 ====================

    /**
     * 保存用户信息
     * @param coach 用户信息（Coach 类型）
     */
    fun saveUserInfo(coach: Coach) {
        Log.d(TAG, "saveUserInfo(), nickname=${coach.nickname}")
        val userJson = GSON_OBJECT.toJson(coach)
        dataStore.putSyncData(KEY_USER_INFO, userJson)
    }

    /**
     * 获取用户信息
     * @return 用户信息，null 表示不存在
     */
    fun getUserInfo(): Coach? {
        // The empty string is the absence marker that clearUserInfo writes; unlike getOauthInfo, a
        // parse failure in fromJson here is not caught and reaches the caller.
        val userJson = dataStore.getSyncData(KEY_USER_INFO, "")
        return if (userJson.isNotEmpty()) {
            GSON_OBJECT.fromJson(userJson, Coach::class.java)
        } else {
            null
        }
    }

    /**
     * 清除用户信息
     */
    fun clearUserInfo() {
        Log.d(TAG, "clearUserInfo()")
        // Writes an empty string instead of removing the key, which getUserInfo maps to null.
        dataStore.putSyncData(KEY_USER_INFO, "")
    }

    // ==================== 目标数量相关 ====================

    /**
     * 保存目标数量
     * @param count 目标数量
     */
    fun saveGoalCount(count: Int) {
        Log.d(TAG, "saveGoalCount(), count=$count")
        dataStore.putSyncData(KEY_GOAL_COUNT, count)
    }

    /**
     * 获取目标数量
     * @return 目标数量，默认为 0
     */
    fun getGoalCount(): Int {
        // Returns 0 both when nothing was saved and after clear, since clear stores 0.
        return dataStore.getSyncData(KEY_GOAL_COUNT, 0)
    }

    /**
     * 保存最后查看的目标ID
     * @param goalId 目标ID
     */
    fun saveLastViewedGoalId(goalId: Int) {
        Log.d(TAG, "saveLastViewedGoalId(), goalId=$goalId")
        dataStore.putSyncData(KEY_LAST_VIEWED_GOAL_ID, goalId)
    }

    /**
     * 获取最后查看的目标ID
     * @return 目标ID，默认为 -1
     */
    fun getLastViewedGoalId(): Int {
        // Returns -1 when no goal id was saved or after clearLastViewedGoalId removed the key.
        return dataStore.getSyncData(KEY_LAST_VIEWED_GOAL_ID, -1)
    }

    /**
     * 清除最后查看的目标ID
     */
    fun clearLastViewedGoalId() {
        Log.d(TAG, "clearLastViewedGoalId()")
        // Removes the key instead of storing a value, so the -1 default of getLastViewedGoalId
        // applies again.
        dataStore.removeSync(KEY_LAST_VIEWED_GOAL_ID)
    }

    // ==================== OAuth 授权信息相关 ====================

    /**
     * 保存 OAuth 授权信息
     * @param oauth 授权信息
     */
    fun saveOauthInfo(oauth: OAuth) {
        Log.d(TAG, "saveOauthInfo(), userId=${oauth.userId}")
        val oauthJson = GSON_OBJECT.toJson(oauth)
        dataStore.putSyncData(KEY_OAUTH_INFO, oauthJson)
        // Every save of OAuth data drops the stored goal id, so getLastViewedGoalId returns -1
        // until saveLastViewedGoalId is called again.
        clearLastViewedGoalId()

        // 设置 Clarity 用户识别（仅生产环境）
        if (DL_HOST != PRODUCTION_HOST) {
            Log.d(TAG, "🔒 测试环境 - 跳过 Clarity 用户识别")
            Log.d(TAG, "当前环境: $DL_HOST (非生产环境)")
            // 记录跳过 Clarity 设置的用户action log
            UserActionLogger.log("用户登录成功", "userId=${oauth.userId}, clarity=跳过(测试环境)")
        } else {
            Log.d(TAG, "开始设置 Clarity 用户识别...")
            Log.d(TAG, "Clarity Project ID: $CLARITY_PROJECT_ID")
            try {
                val userIdString = oauth.userId.toString()
                Log.d(TAG, "Clarity Custom User ID: $userIdString")

                // Wall-clock time around setCustomUserId; a start of 1000 ms and an end of 1012 ms
                // logs and records 12 ms.
                val startTime = System.currentTimeMillis()
                val success = Clarity.setCustomUserId(userIdString)
                val duration = System.currentTimeMillis() - startTime

                Log.d(TAG, "Clarity.setCustomUserId() 返回: $success")
                Log.d(TAG, "用户识别耗时: ${duration}ms")

                // The Boolean result selects between the confirmation log and the warning action
                // log; both log titles report a successful login because the OAuth data was
                // persisted first.
                if (success) {
                    Log.d(TAG, "✅ Clarity 用户识别设置成功 - 用户数据将关联到此ID")
                    // 记录Clarity设置成功的关键action log
                    UserActionLogger.log(
                        "用户登录成功",
                        "projectId=$CLARITY_PROJECT_ID, userId=$userIdString, clarity_set=true,耗时=${duration}ms"
                    )

                    // 尝试获取当前会话信息进行验证
                    try {
                        val currentSessionId = Clarity.getCurrentSessionId()
                        Log.d(TAG, "当前 Clarity 会话 ID: ${currentSessionId ?: "暂无"}")

                        if (currentSessionId != null) {
                            Log.d(TAG, "🎯 Clarity 会话确认成功 - 用户数据正在收集")
                        } else {
                            Log.w(TAG, "⚠️ Clarity 会话 ID 为空 - 可能需要等待会话启动")
                        }
                    } catch (sessionException: Exception) {
                        Log.w(TAG, "Clarity 会话验证失败: ${sessionException.message}")
                    }
                } else {
                    Log.w(TAG, "⚠️ Clarity 用户识别返回 false - 用户数据可能无法正确关联")
                    // 记录Clarity设置失败的警告log
                    UserActionLogger.log(
                        "用户登录成功，Clarity识别警告",
                        "projectId=$CLARITY_PROJECT_ID, userId=$userIdString, clarity_set=false,耗时=${duration}ms"
                    )
                }
            } catch (e: Exception) {
                Log.e(TAG, "❌ Clarity.setCustomUserId() 失败", e)
                Log.e(TAG, "错误类型: ${e.javaClass.simpleName}")
                Log.e(TAG, "错误信息: ${e.message}")
                Log.e(TAG, "错误堆栈: ${e.stackTraceToString()}")
                Log.e(TAG, "===== 用户识别部分失败，但OAuth保存成功 =====")
                // 记录Clarity设置异常的action log
                UserActionLogger.log(
                    "用户登录成功，但Clarity用户识别失败",
                    "projectId=$CLARITY_PROJECT_ID, userId=${oauth.userId}, error=${e.message}"
                )
            }
        }
    }

    /**
     * 获取 OAuth 授权信息
     * @return 授权信息，null 表示不存在
     */
    fun getOauthInfo(): OAuth? {
        // Reading and parsing share one try, so malformed JSON or a read error yields null, the
        // same result as an absent entry.
        return try {
            val oauthJson = dataStore.getSyncData(KEY_OAUTH_INFO, "")
            if (oauthJson.isNotEmpty()) {
                GSON_OBJECT.fromJson(oauthJson, OAuth::class.java)
            } else {
                null
            }
        } catch (e: Exception) {
            Log.e(TAG, "getOauthInfo(), e:${e.message}", e)
            null
        }
    }

    /**
     * 清除 OAuth 授权信息
     */
    fun clearOauthInfo() {
        Log.d(TAG, "clearOauthInfo()")
        // Empty string rather than removal; getOauthInfo treats it as no authorization.
        dataStore.putSyncData(KEY_OAUTH_INFO, "")
    }

    // ==================== 档案信息相关 ====================

    /**
     * 保存档案信息
     * @param archives 档案信息
     */
    fun saveArchivesInfo(archives: Archives) {
        Log.d(TAG, "saveArchivesInfo()")
        val archivesJson = GSON_OBJECT.toJson(archives)
        dataStore.putSyncData(KEY_ARCHIVES_INFO, archivesJson)
    }

    /**
     * 获取档案信息
     * @return 档案信息，null 表示不存在
     */
    fun getArchivesInfo(): Archives? {
        // Same empty-means-absent rule as getUserInfo, and likewise fromJson exceptions are not
        // caught here.
        val archivesJson = dataStore.getSyncData(KEY_ARCHIVES_INFO, "")
        return if (archivesJson.isNotEmpty()) {
            GSON_OBJECT.fromJson(archivesJson, Archives::class.java)
        } else {
            null
        }
    }

    /**
     * 清除档案信息
     */
    fun clearArchivesInfo() {
        Log.d(TAG, "clearArchivesInfo()")
        dataStore.putSyncData(KEY_ARCHIVES_INFO, "")
    }

    // ==================== Agent 相关 ====================

    /**
     * 保存 Agent 头像
     * @param avatar 头像
     */
    fun saveAgentAvatar(avatar: String) {
        Log.d(TAG, "saveAgentAvatar()")
        // clear passes an empty string here, which matches the absence value getAgentAvatar
        // returns by default.
        dataStore.putSyncData(KEY_AGENT_AVATAR, avatar)
    }

    /**
     * 获取 Agent 头像
     * @return 头像，空字符串表示不存在
     */
    fun getAgentAvatar(): String {
        return dataStore.getSyncData(KEY_AGENT_AVATAR, "")
    }

    // ==================== 草稿目标相关 ====================

    /**
     * 保存草稿目标名称（新目标草稿缓存）
     * @param name 目标名称
     */
    fun saveDraftGoalName(name: String) {
        Log.d(TAG, "saveDraftGoalName(), length=${name.length}")
        // An empty name removes the key instead of storing "", so getDraftGoalName yields null in
        // both cases.
        if (name.isEmpty()) {
            clearDraftGoalName()
        } else {
            dataStore.putSyncData(KEY_DRAFT_GOAL_NAME, name)
        }
    }

    /**
     * 获取草稿目标名称
     * @return 目标名称，null 表示不存在
     */
    fun getDraftGoalName(): String? {
        val draftName = dataStore.getSyncData(KEY_DRAFT_GOAL_NAME, "")
        // Maps both a missing key and a stored empty string to null.
        return if (draftName.isNotEmpty()) draftName else null
    }

    /**
     * 清除草稿目标名称
     */
    fun clearDraftGoalName() {
        Log.d(TAG, "clearDraftGoalName()")
        dataStore.removeSync(KEY_DRAFT_GOAL_NAME)
    }

    // ==================== 建议时间相关 ====================

    /**
     * 保存最后一次建议时间（全局）
     * @param timestamp 时间戳
     */
    fun saveSuggestionTime(timestamp: Long) {
        Log.d(TAG, "saveSuggestionTime(), timestamp=$timestamp")
        dataStore.putSyncData(KEY_SUGGESTION_TIME, timestamp)
    }

    /**
     * 获取最后一次建议时间（全局）
     * @return 时间戳，默认为 0
     */
    fun getSuggestionTime(): Long {
        // 0 is both the default and the value clear stores, so callers cannot tell a reset apart
        // from a never-set time.
        val time = dataStore.getSyncData(KEY_SUGGESTION_TIME, 0L)
        Log.d(TAG, "getSuggestionTime(), time=$time")
        return time
    }

    /**
     * 保存指定任务的最后一次建议时间
     * @param taskId 任务ID
     * @param timestamp 时间戳
     */
    fun saveTaskSuggestionTime(taskId: Int, timestamp: Long) {
        Log.d(TAG, "saveTaskSuggestionTime(), taskId=$taskId, timestamp=$timestamp")
        // The key format must stay in step with getTaskSuggestionTime and with the prefix used by
        // clearTaskSuggestionTime.
        dataStore.putSyncData("${KEY_PREFIX_TASK_SUGGESTION_TIME}_$taskId", timestamp)
    }

    /**
     * 获取指定任务的最后一次建议时间
     * @param taskId 任务ID
     * @return 时间戳，默认为 0
     */
    fun getTaskSuggestionTime(taskId: Int): Long {
        // Returns 0 for a task id that has never been saved or after clearTaskSuggestionTime.
        val time = dataStore.getSyncData("${KEY_PREFIX_TASK_SUGGESTION_TIME}_$taskId", 0L)
        Log.d(TAG, "getTaskSuggestionTime(), taskId=$taskId, time=$time")
        return time
    }

    /**
     * 清除所有任务建议时间记录
     */
    fun clearTaskSuggestionTime() {
        Log.d(TAG, "clearTaskSuggestionTime()")
        // No other key constant here starts with this prefix, so only per-task timestamps are
        // removed; the global KEY_SUGGESTION_TIME is reset separately by clear.
        dataStore.clearByPrefixSync(KEY_PREFIX_TASK_SUGGESTION_TIME)
    }

    // ==================== 新用户引导相关 ====================

    /**
     * 清除所有引导缓存
     */
    fun clearGuideCache() {
        // Writes false rather than removing keys; since every is*Shown getter also defaults to
        // false, each reports the guide as not shown afterwards.
        Log.d(TAG, "clearGuideCache(), 清除所有引导缓存")
        saveGuideAddTarget(false)
        saveGuideActionSwipe(false)
        saveGuideHomeSubtask(false)
        saveGuideTargetCurve(false)
    }

    /** 保存”新增目标”引导已展示 */
    fun saveGuideAddTarget(shown: Boolean) {
        // The four guide flags each use a save/is pair on their own key with a false default.
        dataStore.putSyncData(KEY_GUIDE_ADD_TARGET, shown)
    }

    /** 获取”新增目标”引导是否已展示 */
    fun isGuideAddTargetShown(): Boolean = dataStore.getSyncData(KEY_GUIDE_ADD_TARGET, false)

    /** 保存”滑动操作”引导已展示 */
    fun saveGuideActionSwipe(shown: Boolean) {
        dataStore.putSyncData(KEY_GUIDE_ACTION_SWIPE, shown)
    }

    /** 获取”滑动操作”引导是否已展示 */
    fun isGuideActionSwipeShown(): Boolean = dataStore.getSyncData(KEY_GUIDE_ACTION_SWIPE, false)

    /** 保存”首页子任务”引导已展示 */
    fun saveGuideHomeSubtask(shown: Boolean) {
        dataStore.putSyncData(KEY_GUIDE_HOME_SUBTASK, shown)
    }

    /** 获取”首页子任务”引导是否已展示 */
    fun isGuideHomeSubtaskShown(): Boolean = dataStore.getSyncData(KEY_GUIDE_HOME_SUBTASK, false)

    /** 保存”目标曲线”引导已展示 */
    fun saveGuideTargetCurve(shown: Boolean) {
        dataStore.putSyncData(KEY_GUIDE_TARGET_CURVE, shown)
    }

    /** 获取”目标曲线”引导是否已展示 */
    fun isGuideTargetCurveShown(): Boolean = dataStore.getSyncData(KEY_GUIDE_TARGET_CURVE, false)

    // ==================== 用户登出相关 ====================

    /**
     * 保存用户登出状态
     * @param logout 是否已登出
     */
    fun setUserLogout(logout: Boolean) {
        Log.d(TAG, "setUserLogout(), logout=$logout")
        // Stored separately from KEY_IS_LOGIN, so setLogin and clear leave this flag unchanged.
        dataStore.putSyncData(KEY_USER_LOGOUT, logout)
    }

    /**
     * 获取用户登出状态
     * @return true=已登出，false=未登出
     */
    fun isUserLogout(): Boolean {
        // Returns false when the flag was never written.
        return dataStore.getSyncData(KEY_USER_LOGOUT, false)
    }
}
