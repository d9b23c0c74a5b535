package app.cache

import android.app.Activity
import android.app.KeyguardManager
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.AssetManager
import android.media.AudioAttributes
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.os.StatFs
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import c2.j0_2
import c2.k0
import c2.s_2
import c2.w
import com.bumptech.glide.load.data.k_2
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.lifescript.ui.activity.AIChatActivity
import com.brarimex.lifescript.ui.activity.CommonWebViewActivity
import com.brarimex.lifescript.ui.activity.UserInfoTargetActivity
import com.brarimex.lifescript.ui.view.DismissListener
import com.brarimex.lifescript.ui.view.TextClickListener
import com.brarimex.lifescript.util.OneKeyLoginUtil
import com.brarimex.lifescript.util.SpeechRecognitionListener
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.hls.m_2
import com.google.common.collect.f1_2
import com.luck.picture.lib.adapter.holder.PreviewImageHolder
import com.tencent.bugly.proguard.b0_2
import com.tencent.bugly.proguard.i_2
import com.tencent.bugly.proguard.j_2
import com.tencent.bugly.proguard.p_2
import com.tencent.bugly.proguard.t1_2
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.model.UMTokenRet
import com.xingin.xhssharesdk.callback.XhsShareRegisterCallback
import h6.i0_2
import h6.l0_2
import h6.o0_2
import i6.d0_2
import i6.v_2
import j9.l_2
import l3.n_2
import l5.g1_2
import l5.h1_2
import l5.y0_2
import l5.z0_2
import java.io.BufferedReader
import java.io.EOFException
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.io.Reader
import java.lang.ref.SoftReference
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONObject
import r5.e0
import r5.z_2
import app.picker.r_2

/**
 * Multi-purpose callback holder: [kind] selects the behaviour and [target] holds the object it works on.
 */
class DeviceInfo :
    o9.h_2,
    w,
    c2.a_2,
    j0_2,
    SpeechRecognitionListener,
    DismissListener,
    XhsShareRegisterCallback,
    TextClickListener,
    l_2,
    UMTokenResultListener,
    y0_2,
    f9.d_2,
    bb.b_2,
    n8.a_2,
    h6.j0_2 {

    @JvmField var kind: Int = 0
    @JvmField var target: Any? = null

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Holds the activity through a SoftReference so this holder does not keep it alive once it is
     * otherwise unreachable.
     */
    constructor(activity: Activity) {
        kind = 18
        target = SoftReference(activity)
        SoftReference<Any?>(null)
    }

    constructor(attributes: j4.e) {
        kind = 22
        val builder = AudioAttributes.Builder().setContentType(attributes.a).setFlags(attributes.b)
            .setUsage(attributes.c)
        // The extra attribute fields are applied only on SDK 29 and 32 and later; on older levels
        // they are left out of the built attributes.
        val sdkInt = d0_2.a
        if (sdkInt >= 29) {
            j4.c.a(builder, attributes.d)
        }
        if (sdkInt >= 32) {
            j4.d_2.a(builder, attributes.e)
        }
        target = builder.build()
    }

    constructor(kind: Int) {
        this.kind = kind
        // The kinds listed here get the object their callbacks cast target to: 16 is the formatter
        // used by saveAndReport, 26 the 10-byte scratch used by peekId3Data, and 28 the map used
        // by addHeader. Any other kind gets an empty ArrayDeque.
        target = when (kind) {
            1 -> e0(v6.a_2.o, 9)
            4 -> s_2(500L)
            6 -> HashMap<Any?, Any?>()
            16 -> SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.US)
            21 -> h7.a_2.e
            25 -> ArrayList<Any?>()
            26 -> v_2(10)
            28 -> f1_2<String, String>()
            else -> ArrayDeque<Any?>()
        }
    }

    // Request headers builder
    constructor(userAgent: String, sessionId: String?, cSeq: Int) : this(28) {
        // Delegating to this(28) is required because addHeader casts target to that map. CSeq is
        // always sent, and Session only when an id is given.
        addHeader("User-Agent", userAgent)
        addHeader("CSeq", cSeq.toString())
        if (sessionId != null) {
            addHeader("Session", sessionId)
        }
    }

    override fun onError(errorCode: Int, errorMessage: String, error: Exception?) {
        Log.e("ShareTarget", "re-register SDK fail: $errorCode $errorMessage", error)
        r0.f.s("SDK\u6ce8\u518c\u5931\u8d25", false)
    }

    override fun onError(errorMsg: String) {
        (target as AIChatActivity).logger.e(android.support.v4.media.e.j("Speech recognition error: ", errorMsg))
        r0.f.s(errorMsg, false)
    }

    override fun D(
        loadable: l0_2,
        elapsedRealtimeMs: Long,
        loadDurationMs: Long,
        error: IOException,
        errorCount: Int
    ): i0_2 {
        val period = target as z_2
        if (!period.f_3) {
            Objects.requireNonNull(period.a)
        }
        return o0_2.e_3
    }

    fun onTrackGroupsPrepared() {
        val period = target as m_2
        // The counter is decremented on every call, and only the call that takes it to zero or
        // below builds the groups. Earlier calls return early.
        if (--period.t > 0) {
            return
        }
        // The first pass only sizes the array so the second pass can fill it without resizing. For
        // example, wrappers with 2 and 3 groups give an array of 5.
        var trackGroupCount = 0
        for (wrapper in period.v) {
            wrapper.b()
            trackGroupCount += wrapper.I.a
        }
        val trackGroups = arrayOfNulls<g1_2>(trackGroupCount)
        var index = 0
        for (wrapper in period.v) {
            wrapper.b()
            val groupCount = wrapper.I.a
            var i = 0
            while (i < groupCount) {
                wrapper.b()
                trackGroups[index] = wrapper.I.a(i)
                i++
                index++
            }
        }
        @Suppress("UNCHECKED_CAST")
        period.u = h1_2(*(trackGroups as Array<g1_2>))
        period.s.e(period)
    }

    fun onScale(scaleFactor: Float, focusX: Float, focusY: Float) {
        val attacher = target as n_2
        // Zooming in is allowed only while the current scale is below the limit e. Zooming out (a
        // factor below 1) is always applied.
        if (attacher.d() < attacher.e || scaleFactor < 1.0f) {
            attacher.m.postScale(scaleFactor, scaleFactor, focusX, focusY)
            attacher.a()
        }
    }

    @Throws(IOException::class)
    fun peekId3Data(input: n4.g, framePredicate: f5.a_2?): Metadata? {
        val scratch = target as v_2
        var metadata: Metadata? = null
        var peekedLength = 0
        while (true) {
            try {
                // Reads each 10-byte tag header in turn. Hitting the end of input here ends the
                // scan instead of failing it.
                input.j(scratch.a_6, 0, 10, false)
            } catch (e: EOFException) {
                break
            }
            scratch.G(0)
            // "ID3" tag header
            if (scratch.x() != 4801587) {
                break
            }
            scratch.H(3)
            val frameLength = scratch.u()
            // The tag length covers the body plus the 10-byte header. For example, a body of 1000
            // gives 1010.
            val tagLength = frameLength + 10
            // Only the first tag is decoded. Later tags are skipped, but their length still
            // counts.
            if (metadata == null) {
                val tag = ByteArray(tagLength)
                System.arraycopy(scratch.a_6, 0, tag, 0, 10)
                input.j(tag, 10, frameLength, false)
                metadata = f5.c(framePredicate).z(tagLength, tag)
            } else {
                input.b(frameLength, false)
            }
            peekedLength += tagLength
        }
        // The position is reset and then moved past every tag counted. For example, tags of 1010
        // and 30 bytes give 1040.
        input.f = 0
        input.b(peekedLength, false)
        return metadata
    }

    override fun b(source: z0_2) {
        val period = target as m_2
        period.s.b(period)
    }

    override fun c(result: ArrayList<*>) {
        @Suppress("UNCHECKED_CAST")
        (target as (ArrayList<*>) -> Any?).invoke(result)
    }

    override fun d(list: List<*>) {}

    override fun f(result: n8.b_2) {
        (target as n8.i_2).b.a.c()
        val lock = (target as n8.i_2).i
        // c() runs under the lock and only while its flag a is set. The result is then handed on
        // through j.post rather than delivered here.
        synchronized(lock) {
            if (lock.a) {
                lock.c()
            }
        }
        (target as n8.i_2).j.post(j6.s_2(5, this, result))
    }

    override fun g(manager: AssetManager, path: String): com.bumptech.glide.load.data.e {
        return k_2(manager, path, 1)
    }

    fun saveAndReport(events: List<j_2?>?) {
        // A null or empty list does nothing. Null events, events with an empty code, and events
        // seen while app info is missing produce no record.
        if (events != null && !events.isEmpty()) {
            val records = ArrayList<i_2>()
            for (event in events) {
                var record: i_2? = null
                if (event != null) {
                    val eventCode = event.b
                    if (!TextUtils.isEmpty(eventCode)) {
                        val appInfo = com.tencent.bugly.proguard.a_2.e()
                        if (appInfo != null) {
                            val builder = StringBuilder("&app_version=")
                            builder.append(appInfo.u)
                            builder.append("&app_name=")
                            builder.append(appInfo.v)
                            builder.append("&app_bundle_id=")
                            builder.append(appInfo.e_3)
                            builder.append("&client_type=android&user_id=")
                            builder.append(appInfo.h())
                            builder.append("&sdk_version=")
                            androidx.recyclerview.widget.a_2.v(builder, appInfo.h, "&event_code=", eventCode, "&event_result=")
                            val eventTime = event.c
                            val paramBuilder = builder.append(if (event.d) 1 else 0).append("&event_time=")
                                .append((target as SimpleDateFormat).format(Date(eventTime))).append("&event_cost=")
                                .append(event.e).append("&device_id=").append(appInfo.i()).append("&debug=")
                                .append(if (appInfo.K) 1 else 0).append("&param_0=").append(event.f).append("&param_1=")
                            val eventName = event.a
                            var data = paramBuilder.append(eventName).append("&param_2=ext&param_4=").append(appInfo.w).toString()
                            val extra = event.g
                            if (!TextUtils.isEmpty(extra)) {
                                data = android.support.v4.media.e.D(data, "&param_3=", extra)
                            }
                            // The record id is the event name and code joined by "-", e.g.
                            // "login-E01".
                            val id = android.support.v4.media.e.D(eventName, "-", eventCode)
                            record = i_2()
                            record.a = id
                            record.b = eventTime
                            record.c = data
                        }
                    }
                }
                if (record != null) {
                    records.add(record)
                }
            }
            for (record in records) {
                // Each insert catches its own failure, so one bad row does not stop the others
                // from being stored.
                try {
                    val values = ContentValues()
                    values.put("_id", record.a)
                    values.put("_tm", record.b)
                    values.put("_dt", record.c)
                    t1_2.m().l("t_sla", values)
                } catch (e: Throwable) {
                }
            }
            // On the main looper the upload is handed to p_2. On any other thread it runs right
            // away.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                p_2.a().c(Runnable { reportBatch(records) })
            } else {
                reportBatch(records)
            }
        }
    }

    override fun onRecognitionEnd() {
        (target as AIChatActivity).logger.d("Speech recognition ended")
    }

    override fun l(uri: Uri): com.bumptech.glide.load.data.e {
        return com.bumptech.glide.load.data.a_2(uri, target as ContentResolver, 1)
    }

    @Suppress("UNCHECKED_CAST")
    fun addHeader(name: String, value: String) {
        // The name is normalised through r5.o_2.b and both parts are trimmed before storing.
        val headerName = r5.o_2.b(name.trim())
        val headerValue = value.trim()
        (target as f1_2<String, String>).e(headerName, headerValue)
    }

    override fun n(loadable: l0_2, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) {
    }

    override fun onRecognitionStart() {
        val activity = target as AIChatActivity
        activity.logger.d("Speech recognition started")
        activity.speechStartTime = System.currentTimeMillis()
    }

    override fun onCancel() {}

    override fun onDismiss() {
        // Kind 8 holds the web view activity. Every other kind is cast to UserInfoTargetActivity.
        // Passing 0, 0 to overridePendingTransition suppresses the exit animation.
        when (kind) {
            8 -> {
                val activity: Activity = target as CommonWebViewActivity
                activity.finish()
                activity.overridePendingTransition(0, 0)
            }
            else -> {
                val activity: Activity = target as UserInfoTargetActivity
                activity.finish()
                activity.overridePendingTransition(0, 0)
            }
        }
    }

    override fun onResult(text: String) {
        val activity = target as AIChatActivity
        activity.recognizedText = text
        activity.runOnUiThread(aa.b_2(11, activity, text))
    }

    override fun onSuccess() {
        Log.d("ShareTarget", "re-register SDK success")
        (target as Function0<*>).invoke()
    }

    override fun onTokenFailed(ret: String) {
        val helper = target as OneKeyLoginUtil
        Log.w("OneKeyLoginUtil", "onTokenFailed(), ret=$ret")
        val logger = UserActionLogger
        logger.log("[\u4e00\u952e\u767b\u5f55] SDK\u73af\u5883\u68c0\u67e5\u5931\u8d25", ret)
        try {
            val json = JSONObject(ret)
            // Code 600007 gets its own log entry. A parse failure is only logged, and the helper
            // is still marked unavailable below.
            if (json.has("code") && json.getString("code") == "600007") {
                Log.w("OneKeyLoginUtil", "onTokenFailed(), SIM\u5361\u65e0\u6cd5\u68c0\u6d4b")
                logger.log("[\u4e00\u952e\u767b\u5f55] SIM\u5361\u65e0\u6cd5\u68c0\u6d4b")
            }
        } catch (e: Exception) {
            kotlin.collections.unsigned.a_2.i(e, StringBuilder("onTokenFailed(), parse json failed, e:"),
                "OneKeyLoginUtil", e)
        }
        helper.isEnvAvailable = false
        helper.onEnvCheckFailed?.invoke()
    }

    override fun onTokenSuccess(ret: String) {
        val helper = target as OneKeyLoginUtil
        Log.i("OneKeyLoginUtil", "onTokenSuccess(), ret=$ret")
        val logger = UserActionLogger
        logger.log("[\u4e00\u952e\u767b\u5f55] SDK\u73af\u5883\u68c0\u67e5\u6210\u529f", ret)
        try {
            val tokenRet = UMTokenRet.fromJson(ret)
            Log.d("OneKeyLoginUtil",
                "onTokenSuccess(), pTokenRet code=" + tokenRet.code + ", msg=" + tokenRet.msg)
            // Only code 600024 goes on to prefetch the login page with a 5000 timeout. Any other
            // code, or a parse error, calls onEnvCheckFailed.
            if ("600024" == tokenRet.code) {
                logger.log("[\u4e00\u952e\u767b\u5f55] \u5f00\u59cb\u9884\u53d6\u53f7")
                helper.phoneNumberAuthHelper.accelerateLoginPage(5000, helper.preLoginResultListener)
            } else {
                logger.log("[\u4e00\u952e\u767b\u5f55] \u73af\u5883\u68c0\u67e5\u8fd4\u56de\u975e\u6210\u529f\u7801",
                    "code=" + tokenRet.code)
                helper.onEnvCheckFailed?.invoke()
            }
        } catch (e: Exception) {
            kotlin.collections.unsigned.a_2.i(e, StringBuilder("onTokenSuccess(), e:"), "OneKeyLoginUtil", e)
            UserActionLogger.log("[\u4e00\u952e\u767b\u5f55] \u89e3\u6790\u73af\u5883\u68c0\u67e5\u7ed3\u679c\u5931\u8d25",
                "error=" + e.message)
            helper.onEnvCheckFailed?.invoke()
        }
    }

    override fun p() {
        val listener = (target as PreviewImageHolder).g
        if (listener != null) {
            (listener as r_2).a()
        }
    }

    override fun q(loadable: l0_2, elapsedRealtimeMs: Long, loadDurationMs: Long) {
    }

    fun addAll(headerLines: List<*>) {
        for (i in headerLines.indices) {
            val line = headerLines[i] as String
            // Splits at the first colon only and drops one optional space. For example,
            // "Transport: a:b" gives "Transport" and "a:b". Lines without a colon are ignored.
            val parts = line.split(Regex(":\\s?"), 2)
            if (parts.size == 2) {
                addHeader(parts[0], parts[1])
            }
        }
    }

    override fun u(factory: c2.e0): c2.v_2 {
        // Kind 3 loads through the asset manager in target. All other kinds use k0.
        return when (kind) {
            3 -> c2.b_2(target as AssetManager, this)
            else -> k0(this)
        }
    }

    fun build(): r5.o_2 {
        return r5.o_2(this)
    }

    @Throws(com.google.zxing.b_2::class)
    fun correctErrors(offset: Int, dataCount: Int, ecCount: Int, mode: Int, codewords: ByteArray) {
        val total = dataCount + ecCount
        val divisor: Int
        // Mode 0 corrects every codeword. Modes 1 and 2 pick the even or odd interleaved positions
        // and halve both the array and the ec count. For example, 20 codewords in mode 2 use
        // indices 1, 3, ..., 19.
        if (mode == 0) {
            divisor = 1
        } else {
            divisor = 2
        }
        val values = IntArray(total / divisor)
        for (i in 0 until total) {
            if (mode == 0 || i % 2 == mode - 1) {
                values[i / divisor] = codewords[i + offset].toInt() and 0xff
            }
        }
        try {
            (target as e0).c(ecCount / divisor, values)
        } catch (e: v6.c) {
            // A decoding failure is rethrown as the checksum exception, and the codewords are left
            // unchanged.
            throw com.google.zxing.b_2.getChecksumInstance()
        }
        // Only data codewords are written back. Corrected ec values are discarded.
        for (i in 0 until dataCount) {
            if (mode == 0 || i % 2 == mode - 1) {
                codewords[i + offset] = values[i / divisor].toByte()
            }
        }
    }

    companion object {
        @JvmField
        val INSTANCE = DeviceInfo(19, false)

        // Value of the first line of /proc/cpuinfo
        @JvmStatic
        fun getCpuName(): String {
            var reader: Reader? = null
            var bufferedReader: BufferedReader? = null
            try {
                reader = FileReader("/proc/cpuinfo")
                bufferedReader = BufferedReader(reader)
                // Returns the text after the first colon and its whitespace. It returns "" when
                // the file is empty, the line has no colon, or reading fails.
                val line = bufferedReader.readLine() ?: return ""
                val parts = line.split(Regex(":\\s+"), 2)
                if (parts.size > 1) {
                    return parts[1]
                }
            } catch (e: Throwable) {
            } finally {
                // Each close is guarded separately, so a failure closing one does not skip the
                // other.
                try {
                    reader?.close()
                } catch (e: Throwable) {
                }
                try {
                    bufferedReader?.close()
                } catch (e: Throwable) {
                }
            }
            return ""
        }

        @JvmStatic
        fun getLocale(): String {
            val fallback = ""
            var locale: String? = ""
            try {
                locale = Locale.getDefault().toString()
            } catch (e: Throwable) {
            }
            return locale ?: fallback
        }

        @JvmStatic
        fun getTimeZoneName(): String {
            val fallback = ""
            var name: String? = ""
            try {
                name = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)
            } catch (e: Throwable) {
            }
            return name ?: fallback
        }

        // Boot time in milliseconds, rounded down to whole seconds
        @JvmStatic
        fun getBootTime(): String {
            var bootTime = ""
            try {
                // Wall clock minus uptime. Truncating to whole seconds keeps repeated calls equal
                // despite millisecond jitter. For example, 123456 becomes 123000.
                val millis = System.currentTimeMillis() - SystemClock.elapsedRealtime()
                bootTime = "" + (millis - millis % 1000L)
            } catch (e: Throwable) {
            }
            return bootTime
        }

        @JvmStatic
        fun getNetworkType(context: Context): String? {
            // Returns "" without the permission. It returns null when there is no active network,
            // the type is neither of the two checked, or the lookup fails.
            if (isPermissionDenied(context, "android.permission.ACCESS_NETWORK_STATE")) {
                return ""
            }
            var type: String? = null
            try {
                val activeNetworkInfo: NetworkInfo? = (context.getSystemService("connectivity") as ConnectivityManager)
                    .activeNetworkInfo
                if (activeNetworkInfo != null) {
                    if (activeNetworkInfo.type == 1) {
                        type = "WIFI"
                    } else if (activeNetworkInfo.type == 0) {
                        type = when (activeNetworkInfo.subtype) {
                            // Mobile subtypes are grouped into generations. Any subtype not listed
                            // maps to "UNKNOW".
                            4, 1, 2, 7, 11 -> "2G"
                            3, 5, 6, 8, 9, 10, 12, 14, 15 -> "3G"
                            13 -> "4G"
                            else -> "UNKNOW"
                        }
                    }
                }
            } catch (e: Throwable) {
            }
            return type
        }

        // "0:0" without a secure lock screen, else "1:" and the newest modification time of the lock files
        @JvmStatic
        fun getScreenLockInfo(context: Context): String {
            try {
                if (!(context.getSystemService("keyguard") as KeyguardManager).isKeyguardSecure) {
                    return "0:0"
                }
                val paths = arrayOf("/data/system/password.key", "/data/system/gesture.key",
                    "/data/system/gatekeeper.password.key", "/data/system/gatekeeper.gesture.key",
                    "/data/system/gatekeeper.pattern.key")
                // Starting at 0 means the result is never negative even if every lookup throws.
                // Files that are missing give 0, so "1:0" is possible.
                var lastModified = 0L
                for (i in 0 until 5) {
                    val path = paths[i]
                    var modified = -1L
                    try {
                        modified = File(path).lastModified()
                    } catch (e: Throwable) {
                    }
                    lastModified = Math.max(modified, lastModified)
                }
                return "1:$lastModified"
            } catch (e: Throwable) {
                return ""
            }
        }

        // "<charging 1/0>:<level>"
        @JvmStatic
        fun getBatteryInfo(context: Context): String {
            try {
                val filter = IntentFilter("android.intent.action.BATTERY_CHANGED")
                val intent: Intent?
                if (Build.VERSION.SDK_INT >= 33) {
                    intent = context.registerReceiver(null, filter, 2)
                } else {
                    intent = context.registerReceiver(null, filter)
                }
                // A missing intent throws here and is reported as "". Status 2 and 5 both count as
                // charging, e.g. "1:85".
                val level = intent!!.getIntExtra("level", -1)
                val status = intent.getIntExtra("status", -1)
                val charging = status == 2 || status == 5
                return StringBuilder().append(if (charging) "1" else "0").append(":").append(level).toString()
            } catch (e: Throwable) {
                return ""
            }
        }

        @JvmStatic
        fun joinIds(records: Iterable<*>): String {
            val iterator = records.iterator()
            // Returns "" for no records. Otherwise it builds a quoted, comma-separated list, e.g.
            // ids a and b'c give 'a','b''c'.
            if (!iterator.hasNext()) {
                return ""
            }
            val builder = StringBuilder("'")
            builder.append(escapeQuotes((iterator.next() as i_2).a))
            builder.append("'")
            while (iterator.hasNext()) {
                builder.append(",'")
                builder.append(escapeQuotes((iterator.next() as i_2).a))
                builder.append("'")
            }
            return builder.toString()
        }

        // Doubles single quotes so an id stays inside its SQL string literal
        private fun escapeQuotes(value: String?): String? {
            return value?.replace("'", "''")
        }

        @JvmStatic
        fun isPermissionDenied(context: Context, permission: String): Boolean {
            // Any result other than 0 (granted) counts as denied.
            return !(context.packageManager.checkPermission(permission, context.packageName) == 0)
        }

        @JvmStatic
        fun getDataFreeSpace(): String {
            var size = 0L
            try {
                val fs = StatFs(Environment.getDataDirectory().path)
                val blockSize = fs.blockSize.toLong()
                // Available blocks times block size. For example, 1000 blocks of 4096 give
                // 4096000. A failure reports 0.
                size = fs.availableBlocks * blockSize
            } catch (e: Throwable) {
            }
            return android.support.v4.media.e.i(size, "")
        }

        @JvmStatic
        fun getSdcardFreeSpace(): String {
            var size = 0L
            try {
                val fs = StatFs("/sdcard")
                size = fs.blockSize.toLong() * fs.availableBlocks
            } catch (e: Throwable) {
            }
            return android.support.v4.media.e.i(size, "")
        }

        @JvmStatic
        fun getAirplaneMode(context: Context): String {
            var mode = 0
            try {
                mode = Settings.System.getInt(context.contentResolver, "airplane_mode_on", 0)
            } catch (e: Throwable) {
            }
            // Only the value 1 reports "1". Anything else, or a failure, gives "0".
            return if (mode == 1) "1" else "0"
        }

        @JvmStatic
        fun getAudioInfo(context: Context): String {
            val json = JSONObject()
            try {
                val audioManager = context.getSystemService("audio") as AudioManager
                // Ringer mode 0 is reported as silent (1). Stream indices 0 to 4 map to the keys
                // call, system, ring, music and alarm. A failure part way returns whatever keys
                // were already written.
                val silent = if (audioManager.ringerMode == 0) 1 else 0
                val callVolume = audioManager.getStreamVolume(0)
                val systemVolume = audioManager.getStreamVolume(1)
                val ringVolume = audioManager.getStreamVolume(2)
                val musicVolume = audioManager.getStreamVolume(3)
                val alarmVolume = audioManager.getStreamVolume(4)
                json.put("ringermode", "" + silent)
                json.put("call", "" + callVolume)
                json.put("system", "" + systemVolume)
                json.put("ring", "" + ringVolume)
                json.put("music", "" + musicVolume)
                json.put("alarm", "" + alarmVolume)
            } catch (e: Throwable) {
            }
            return json.toString()
        }

        // Uploads the stored records and deletes them once the server answers 200
        @JvmStatic
        fun reportBatch(list: ArrayList<i_2>) {
            var batch: List<i_2> = list
            if (list.isEmpty()) {
                return
            }
            // Lists longer than 30 send only a leading slice. The rest stay stored for a later
            // batch.
            if (list.size > 30) {
                batch = list.subList(0, 29)
            }
            val dataList = ArrayList<String>()
            for (record in batch) {
                dataList.add(record.c)
            }
            val pair: Pair<*, *> = try {
                val headers = HashMap<String, String>()
                headers["Atta-Type"] = "batch-report"
                val json = JSONObject()
                json.put("attaid", "YOUR_ATTA_ID").put("token", "YOUR_ATTA_TOKEN").put("type", "batch").put("version", "v1.0.0")
                val array = JSONArray()
                for (data in dataList) {
                    array.put(data)
                }
                json.put("datas", array)
                b0_2.c(json.toString(), headers)
            } catch (e: Throwable) {
                // Any failure is mapped to code -1, so no rows are deleted and they remain for a
                // retry.
                Pair(-1, e.message)
            }
            // Stored rows are deleted only when the response code is 200.
            if ((pair.first as Int) == 200) {
                deleteReported(batch)
            }
        }

        @JvmStatic
        fun deleteReported(list: List<*>) {
            if (list.isEmpty()) {
                return
            }
            try {
                // A failed delete is swallowed, and the rows stay stored.
                val where = "_id in (" + joinIds(list) + ")"
                t1_2.m().k("t_sla", where)
            } catch (e: Throwable) {
            }
        }
    }
}
