/*
 * Turns a push-notification click into navigation: onMessage works out a page name, opens
 * AIChatActivity for "coach" or MainActivity with a tab_index for any other value, and then
 * finishes itself. The page is looked up first in the launching intent, as a plain "page" extra or
 * through parsePageFromHuaweiExtras. If that gives nothing, the UMessage extra map and then the
 * "extra" object of its raw JSON are used. parsePageFromJson is the shared string parser, and
 * intents are logged in onCreate and onNewIntent before the superclass handles them.
 */
package com.brarimex.lifescript.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.brarimex.data.network.log.UserActionLogger
import com.umeng.message.UmengNotifyClickActivity
import com.umeng.message.entity.UMessage

/**
 * 厂商推送点击统一入口
 *
 * 职责：接收推送中的 `page` 字段，并跳转到指定页面：
 * - `home`  -> 顶部主页 tab（MainActivity tab_index=0）
 * - `action`-> 底部 ActionFragment（MainActivity tab_index=1）
 * - `me`    -> 底部 我的 tab（MainActivity tab_index=3）
 * - `coach` -> 教练页（AIChatActivity）
 *
 * 实现：
 * - 通过继承 `UmengNotifyClickActivity` 接收 `UMessage`（友盟/服务端透传字段）
 * - 优先从 Intent 的 extras 中读取 `page`
 * - 若读取不到，再回退解析 `UMessage.extra` / `raw` 的 `extra.page`
 * - 最后重新构造 Intent 跳转
 */
class MfrMessageActivity : UmengNotifyClickActivity() {

    private val tag: String = MfrMessageActivity::class.java.simpleName

    companion object {
        /**
         * 从 JSON 中解析 page 字段，解析不到时尝试匹配 `page=` 形式
         *
         * @param jsonString JSON 格式的消息内容
         * @return 解析出的 page 值，如果未找到则返回 null
         */
        private fun parsePageFromJson(jsonString: String): String? {
            try {
                val jsonObj = org.json.JSONObject(jsonString)
                if (jsonObj.has("page")) {
                    return jsonObj.getString("page")
                }
            } catch (e: Exception) {
            }
            // A JSON error, or a JSON object with no top-level "page", falls through to this text
            // match. For example, "a=1&page=me&b=2" gives "me", while {"extra":{"page":"me"}}
            // contains no "page=" and gives null.
            return if (jsonString.contains("page=")) {
                val matchResult = Regex("page=([^&\\s]+)").find(jsonString)
                matchResult?.groupValues?.get(1)
            } else {
                null
            }
        }
    }

    /**
     * 打印 Intent 的详细信息，用于调试
     *
     * @param intent 要打印的 Intent
     */
    private fun logIntentInfo(intent: Intent?) {
        Log.d(tag, "logIntentInfo(), intent: $intent")
        Log.d(tag, "logIntentInfo(), action: ${intent?.action}")
        Log.d(tag, "logIntentInfo(), data: ${intent?.data}")
        intent?.extras?.let { extras ->
            Log.d(tag, "logIntentInfo(), extras keys: ${extras.keySet()}")
            for (key in extras.keySet()) {
                Log.d(tag, "logIntentInfo(), extra: $key = ${extras.get(key)}")
            }
        }
    }

    /**
     * 从华为推送的 extras 中解析 page 参数
     *
     * @param intent 要解析的 Intent
     * @return 解析出的 page 值，如果未找到则返回 null
     */
    private fun parsePageFromHuaweiExtras(intent: Intent): String? {
        val extras = intent.extras ?: return null

        // The known keys are tried in this order, and the first value that parses wins. A value
        // that is present but yields no page does not stop the search.
        val possibleKeys = listOf("content", "data", "extra", "pushData", "customData")
        for (key in possibleKeys) {
            val value = extras.getString(key)
            if (!value.isNullOrEmpty()) {
                Log.d(tag, "parsePageFromHuaweiExtras(), found key=$key, value=$value")
                parsePageFromJson(value)?.let { return it }
            }
        }

        // Next, any string extra containing "page" is tried, in whatever order keySet returns.
        // Values under the keys above may be parsed a second time.
        for (key in extras.keySet()) {
            val value = extras.get(key)
            if (value is String && value.contains("page")) {
                Log.d(tag, "parsePageFromHuaweiExtras(), trying key=$key, value=$value")
                parsePageFromJson(value)?.let { return it }
            }
        }

        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 打印 Intent 信息，便于调试
        logIntentInfo(intent)
        // Logging runs before super.onCreate, so the intent is recorded before the superclass
        // processes it.
        super.onCreate(savedInstanceState)
    }

    /**
     * 当收到推送消息时调用
     *
     * 解析逻辑：
     * 1. 先尝试从 Intent extras 中提取 page；
     * 2. 再用 UMessage.extra/raw 的兜底字段补齐；
     * 3. 最终通过 page 决定跳转到哪个页面。
     *
     * @param msg 推送消息对象
     */
    override fun onMessage(msg: UMessage?) {
        Log.d(tag, "onMessage(), body: ${msg?.raw}")

        // With a null message nothing is started and this method does not finish the activity.
        if (msg != null) {
            val pageFromHuawei = intent?.let {
                try {
                    it.getStringExtra("page") ?: parsePageFromHuaweiExtras(it)
                } catch (e: Exception) {
                    Log.w(tag, "parsePageFromIntent error: ${e.message}")
                    null
                }
            }

            // optString returns "" rather than null when the raw "extra" object has no "page". In
            // that case page can be an empty string, which simply fails the "coach" test.
            val pageFromExtra = msg.extra?.get("page") ?: msg.raw?.optJSONObject("extra")?.optString("page")
            val page = pageFromHuawei ?: pageFromExtra

            Log.d(tag, "handlePushMessage(), page: $page")

            val conversationId = msg.extra?.get("conversationId") ?: msg.raw?.optJSONObject("extra")?.optString("conversationId")
            val messageId = msg.extra?.get("messageId") ?: msg.raw?.optJSONObject("extra")?.optString("messageId")

            // The deep-link event is logged only when at least one of the two ids is non-empty;
            // the "" from optString counts as empty.
            if (!conversationId.isNullOrEmpty() || !messageId.isNullOrEmpty()) {
                UserActionLogger.log(
                    "今日思考推送深链",
                    "page=$page, conversationId=$conversationId, messageId=$messageId"
                )
            }

            if (page == "coach") {
                Log.d(tag, "handlePushMessage(), 跳人生教练页 AIChatActivity")
                val intent = Intent(this, AIChatActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                startActivity(intent)
                finish()
            } else {
                // This Int value shadows the String pageFromHuawei above. The page from the intent
                // is read again and mapped home to 0, action to 1 and me to 3, with -1 for
                // anything else, including null or an exception.
                val pageFromHuawei = intent?.let {
                    try {
                        var page = it.getStringExtra("page")
                        Log.d(tag, "parseTabIndexFromIntent(), page from extras: $page")
                        if (page == null) {
                            page = parsePageFromHuaweiExtras(it)
                            Log.d(tag, "parseTabIndexFromIntent(), page from huawei: $page")
                        }
                        when (page) {
                            "home" -> 0
                            "action" -> 1
                            "me" -> 3
                            else -> -1
                        }
                    } catch (e: Exception) {
                        Log.w(tag, "parseTabIndexFromIntent error: ${e.message}")
                        -1
                    }
                } ?: -1

                // The message fields are consulted only when the intent gave no known tab. There,
                // an unknown, empty or missing page, or an exception such as a non-object "extra"
                // in getJSONObject, defaults to 0. For example, an intent page "foo" gives -1 and
                // then a msg.extra page "me" gives 3; with neither present the result is 0, the
                // home tab.
                val tabIndex = if (pageFromHuawei >= 0) {
                    pageFromHuawei
                } else {
                    try {
                        val extra = msg.extra
                        Log.d(tag, "parseTabIndex(), extra: $extra")
                        if (extra != null && extra.containsKey("page")) {
                            when (val page = extra["page"]) {
                                "home" -> 0
                                "action" -> 1
                                "me" -> 3
                                else -> 0
                            }
                        } else {
                            val raw = msg.raw
                            if (raw != null && raw.has("extra")) {
                                val extraObj = raw.getJSONObject("extra")
                                val page = extraObj.optString("page")
                                when (page) {
                                    "home" -> 0
                                    "action" -> 1
                                    "me" -> 3
                                    else -> 0
                                }
                            } else {
                                0
                            }
                        }
                    } catch (e: Exception) {
                        Log.w(tag, "parseTabIndex error: ${e.message}")
                        0
                    }
                }

                Log.d(tag, "handlePushMessage(), tabIndex: $tabIndex")
                // MainActivity reads tab_index in onCreated, or in onNewIntent when an existing
                // instance receives the intent.
                val intent = Intent(this, MainActivity::class.java).apply {
                    putExtra("tab_index", tabIndex)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * 当应用已在运行时，收到新的 Intent（推送消息）时调用
     *
     * @param intent 新的 Intent
     */
    override fun onNewIntent(intent: Intent?) {
        // 打印 Intent 信息，便于调试
        logIntentInfo(intent)
        // As in onCreate, the new intent is logged before the superclass handles it.
        super.onNewIntent(intent)
    }
}
