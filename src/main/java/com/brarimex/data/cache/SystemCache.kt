/*
 * Stores session strings in DlDataStore: the agent id and token, the task agent id and token, and
 * a region Area kept as JSON. init must run first because it assigns the lateinit store used by
 * every other method. An empty string marks a missing value. Getters default to "", clear()
 * overwrites each key with "" instead of removing it, and getArea turns "" into null. After clear,
 * therefore, every getter behaves as if nothing had ever been saved.
 */
package com.brarimex.data.cache

import android.content.Context
import android.util.Log
import com.brarimex.data.datastore.DlDataStore
import com.brarimex.data.ext.GSON_OBJECT
import com.brarimex.data.network.response.model.Area

/**
 * 系统配置与用户会话管理
 * 管理认证令牌、区域信息等配置
 */
object SystemCache {
    private lateinit var dataStore: DlDataStore

    /** 地区区域信息的 key（SystemCache 特有） */
    private const val REGION_AREA = "key_region_area"

    /**
     * 初始化
     *
     * @param context 应用Context
     */
    fun init(context: Context) {
        dataStore = DlDataStore.getInstance(context)
        Log.d("SystemCache", "init(), SystemCache initialized")
    }

    // ======================== 会话管理 ========================

    /**
     * 保存登录令牌
     *
     * @param token 登录令牌
     */
    fun saveAgentToken(token: String) {
        // Only the token length, or EMPTY, goes to the log, never the token text. For example, a
        // 32-character token logs "EXISTS(32 chars)".
        Log.d(
            "SystemCache",
            "saveAgentToken(), token=" + if (token.isEmpty()) "EMPTY" else "EXISTS(${token.length} chars)"
        )

        dataStore.putSyncData("key_agent_token", token)

        Log.d("SystemCache", "saveAgentToken(), saved successfully")
    }

    /**
     * 保存登录用户ID
     *
     * @param id 用户ID
     */
    fun saveAgentId(id: String) {
        Log.d("SystemCache", "saveAgentId(), id=$id")
        dataStore.putSyncData("key_agent_id", id)
    }

    /**
     * 获取登录令牌
     */
    fun getAgentToken(): String {
        // Returns "" when nothing is stored or after clear. Callers test for emptiness, not null.
        val token = dataStore.getSyncData("key_agent_token", "")
        Log.d(
            "SystemCache",
            "getAgentToken(), token=" + if (token.isEmpty()) "EMPTY" else "EXISTS(${token.length} chars)"
        )
        return token
    }

    /**
     * 获取登录用户ID
     */
    fun getAgentId(): String = dataStore.getSyncData("key_agent_id", "")

    /**
     * 清除所有系统缓存
     * 清除令牌、用户ID、任务智能体信息、区域信息
     */
    fun clear() {
        Log.d("SystemCache", "clear(), 清除所有系统缓存")
        // Resets the four session keys to "" and then clears the region through clearArea. The
        // result is the same as a store that never held these keys.
        dataStore.putSyncData("key_agent_id", "")
        dataStore.putSyncData("key_agent_token", "")
        dataStore.putSyncData("key_task_agent_id", "")
        dataStore.putSyncData("key_task_agent_token", "")
        clearArea()
    }

    // ======================== 区域管理 ========================

    /**
     * 保存区域信息（JSON序列化）
     *
     * @param area 区域对象
     */
    fun saveArea(area: Area) {
        Log.d("SystemCache", "saveArea()")
        // GSON_OBJECT serialises the Area here, and getArea parses it back with the same object,
        // so both sides use the same field mapping.
        val json = GSON_OBJECT.toJson(area)
        dataStore.putSyncData(REGION_AREA, json)
    }

    /**
     * 获取区域信息（自动JSON反序列化）
     *
     * @return 区域对象，为空时返回 null
     */
    fun getArea(): Area? {
        val json = dataStore.getSyncData(REGION_AREA, "")
        // An empty string, whether never saved or written by clearArea, gives null. A non-empty
        // string that is not valid Area JSON makes Gson throw, and the exception propagates to the
        // caller.
        return if (json.isEmpty()) null
        else GSON_OBJECT.fromJson(json, Area::class.java)
    }

    /**
     * 清除区域信息
     */
    fun clearArea() {
        Log.d("SystemCache", "clearArea()")
        // Writes "" instead of removing the key, which is the value getArea maps to null.
        dataStore.putSyncData(REGION_AREA, "")
    }

    // ======================== 任务智能体管理 ========================

    /**
     * 保存任务智能体ID
     *
     * @param id 智能体ID
     */
    fun saveTaskAgentId(id: String) {
        Log.d("SystemCache", "saveTaskAgentId(), id=$id")
        dataStore.putSyncData("key_task_agent_id", id)
    }

    /**
     * 保存任务智能体Token
     *
     * @param token 智能体Token
     */
    fun saveTaskAgentToken(token: String) {
        // Unlike saveTaskAgentId, this method logs no part of the value.
        Log.d("SystemCache", "saveTaskAgentToken()")
        dataStore.putSyncData("key_task_agent_token", token)
    }

    /**
     * 获取任务智能体ID
     */
    fun getTaskAgentId(): String = dataStore.getSyncData("key_task_agent_id", "")

    /**
     * 获取任务智能体Token
     */
    fun getTaskAgentToken(): String = dataStore.getSyncData("key_task_agent_token", "")
}
