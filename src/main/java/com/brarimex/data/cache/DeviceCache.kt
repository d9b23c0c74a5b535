/*
 * Keeps device-level settings (privacy consent, first-install flag, language and dark mode) in
 * DlDataStore under fixed string keys, using its synchronous get and put calls. init must run
 * before any other method, because it assigns the lateinit store and context that every other
 * method reads. init also loads the consent flag into a memory field, and isAgreePrivacy reads
 * that field before the store.
 */
package com.brarimex.data.cache

import android.content.Context
import android.util.Log
import com.brarimex.data.datastore.DlDataStore
import com.brarimex.data.ext.deviceId

/**
 * 设备相关缓存管理
 * 管理隐私协议、首次安装、语言、深色模式等设备级别设置
 */
object DeviceCache {
    private lateinit var dataStore: DlDataStore
    private lateinit var context: Context

    /** 隐私协议状态内存缓存（volatile 保证线程安全） */
    @Volatile
    private var agreePrivacyCache: Boolean? = null

    /**
     * 初始化
     * 从 DlDataStore 加载隐私协议状态到内存，并处理老用户迁移
     *
     * @param ctx 应用Context
     */
    fun init(ctx: Context) {
        context = ctx
        dataStore = DlDataStore.getInstance(context)
        // 老用户迁移逻辑：未同意隐私 + 非首次安装 = 老用户，自动设为已同意
        var agreed = dataStore.getSyncData("key_agree_privacy", false)
        // Example: stored consent false and a stored first-install value of false means consent is
        // written as true and cached. On a fresh install the first-install default of true keeps
        // consent false.
        if (!agreed && !dataStore.getSyncData("key_first_install", true)) {
            dataStore.putSyncData("key_agree_privacy", true)
            Log.d("DeviceCache", "init(), 老用户隐私同意状态迁移完成")
            agreed = true
        }
        // The field is set after the migration step, so isAgreePrivacy returns the migrated value
        // without reading the store again.
        agreePrivacyCache = agreed
        Log.d("DeviceCache", "init(), DeviceCache initialized, agreePrivacy=$agreePrivacyCache")
    }

    /**
     * 获取设备ID
     */
    fun getDeviceId(): String {
        // Uses the context assigned in init. Before init this throws
        // UninitializedPropertyAccessException.
        return context.deviceId()
    }

    // ======================== 隐私协议 ========================

    /**
     * 判断用户是否已同意隐私协议（内存缓存优先）
     */
    fun isAgreePrivacy(): Boolean {
        // The store is read only while the field is still null. After that, every read comes from
        // memory until setAgreePrivacy replaces the value.
        return agreePrivacyCache ?: run {
            val v = dataStore.getSyncData("key_agree_privacy", false)
            agreePrivacyCache = v
            v
        }
    }

    /**
     * 设置隐私协议同意状态，同时更新内存缓存
     *
     * @param agree 是否同意
     */
    fun setAgreePrivacy(agree: Boolean) {
        Log.d("DeviceCache", "setAgreePrivacy(), agree=$agree")
        // The store is written first and the memory field second, so the field never holds a value
        // that was not passed to the store.
        dataStore.putSyncData("key_agree_privacy", agree)
        agreePrivacyCache = agree
    }

    // ======================== 首次安装 ========================

    /**
     * 判断是否首次安装启动
     */
    fun isFirstInstall(): Boolean = dataStore.getSyncData("key_first_install", true)

    /**
     * 设置首次安装标记
     *
     * @param first 是否首次安装
     */
    fun setFirstInstall(first: Boolean) {
        Log.d("DeviceCache", "setFirstInstall(), first=$first")
        dataStore.putSyncData("key_first_install", first)
    }

    // ======================== 语言 ========================

    /**
     * 获取当前语言类型
     */
    fun getLanguage(): String = dataStore.getSyncData("key_language_type", "zh")

    /**
     * 设置语言类型
     *
     * @param language 语言标识（如 zh）
     */
    fun setLanguage(language: String) {
        Log.d("DeviceCache", "setLanguage(), language=$language")
        dataStore.putSyncData("key_language_type", language)
    }

    // ======================== 深色模式 ========================

    /**
     * 获取深色模式（固定返回 1）
     */
    fun getDarkMode(): Int = 1

    /**
     * 设置深色模式
     *
     * @param mode 模式值
     */
    fun setDarkMode(mode: Int) {
        Log.d("DeviceCache", "setDarkMode(), mode=$mode")
        dataStore.putSyncData("key_dark_mode", mode)
    }
}
