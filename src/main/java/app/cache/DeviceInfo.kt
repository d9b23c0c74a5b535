/*
 * Bundles four unrelated callback interfaces into one object in which each callback casts the
 * shared target field to the type it expects, so a caller must pair the right constructor and
 * target with the callback it registers. The speech callbacks update an AIChatActivity, onDismiss
 * closes one of two activities chosen by kind, the share-SDK callbacks log and run a stored
 * function, and the token callbacks drive a OneKeyLoginUtil. The companion object holds stateless
 * probes that report CPU, locale, time zone, boot time, network, lock screen, battery, storage,
 * airplane mode and audio state as strings. Every probe except isPermissionDenied catches any
 * Throwable and returns a fallback value instead of throwing.
 */
package app.cache

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.SystemClock
import android.provider.Settings
import android.util.Log
import app.media.MediaHelper
import app.task.TaskDispatcher
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.lifescript.ui.activity.AIChatActivity
import com.brarimex.lifescript.ui.activity.CommonWebViewActivity
import com.brarimex.lifescript.ui.activity.UserInfoTargetActivity
import com.brarimex.lifescript.ui.view.DismissListener
import com.brarimex.lifescript.util.OneKeyLoginUtil
import com.brarimex.lifescript.util.SpeechRecognitionListener
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.model.UMTokenRet
import com.xingin.xhssharesdk.callback.XhsShareRegisterCallback
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.Reader
import java.lang.ref.SoftReference
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.Locale
import java.util.TimeZone
import org.json.JSONObject

/**
 * Multi-purpose callback holder: [kind] selects the behaviour and [target] holds the object it works on.
 */
class DeviceInfo :
    SpeechRecognitionListener,
    DismissListener,
    XhsShareRegisterCallback,
    UMTokenResultListener {

    /**
     * Only onDismiss and the one-argument constructor read kind: onDismiss branches on 8 versus
     * anything else, and the constructor uses it to pick a default target.
     */
    @JvmField var kind: Int = 0
    /**
     * Each callback casts this slot to its own expected type, so a null or mismatched target makes
     * the cast throw when that callback fires.
     */
    @JvmField var target: Any? = null

    /**
     * Leaves target null, so on such an instance only the three-argument onError is usable, since
     * every other callback reads target.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Holds the activity only softly, so the garbage collector may reclaim it under memory
     * pressure while this object is still alive.
     */
    constructor(activity: Activity) {
        kind = 18
        target = SoftReference(activity)
        SoftReference<Any?>(null)
    }

    constructor(kind: Int) {
        this.kind = kind
        // The kinds listed here get the object their callbacks cast target to. Any other kind
        // gets an empty ArrayDeque.
        target = when (kind) {
            6 -> HashMap<Any?, Any?>()
            16 -> SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.US)
            25 -> ArrayList<Any?>()
            else -> ArrayDeque<Any?>()
        }
    }

    /**
     * Handles a share-SDK registration failure by logging the SDK code and message and then
     * showing a short toast; it touches neither kind nor target.
     */
    override fun onError(errorCode: Int, errorMessage: String, error: Exception?) {
        Log.e("ShareTarget", "re-register SDK fail: $errorCode $errorMessage", error)
        MediaHelper.showToast("SDK\u6ce8\u518c\u5931\u8d25", false)
    }

    /**
     * Logs through the activity's own logger and then shows the raw recognizer message to the user
     * as a toast.
     */
    override fun onError(errorMsg: String) {
        (target as AIChatActivity).logger.e("Speech recognition error: $errorMsg")
        MediaHelper.showToast(errorMsg, false)
    }

    override fun onRecognitionEnd() {
        (target as AIChatActivity).logger.d("Speech recognition ended")
    }

    /**
     * Stores the wall-clock start time in epoch milliseconds on the activity.
     */
    override fun onRecognitionStart() {
        val activity = target as AIChatActivity
        activity.logger.d("Speech recognition started")
        activity.speechStartTime = System.currentTimeMillis()
    }

    /**
     * overridePendingTransition(0, 0) is called right after finish() so the closing activity
     * leaves without an exit animation.
     */
    override fun onDismiss() {
        when (kind) {
            8 -> {
                val activity: Activity = target as CommonWebViewActivity
                activity.finish()
                activity.overridePendingTransition(0, 0)
            }
            else -> {
                // Any kind other than 8 lands here, so the target must be a UserInfoTargetActivity
                // or the cast throws.
                val activity: Activity = target as UserInfoTargetActivity
                activity.finish()
                activity.overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * The text is stored on the activity before the UI task is queued, so it is already set when
     * the task runs; runOnUiThread runs the task at once if the caller is already on the UI
     * thread.
     */
    override fun onResult(text: String) {
        val activity = target as AIChatActivity
        activity.recognizedText = text
        activity.runOnUiThread(TaskDispatcher(11, activity, text))
    }

    /**
     * The target must be a no-argument function; it runs on the thread that delivered the
     * callback, because nothing here switches threads.
     */
    override fun onSuccess() {
        Log.d("ShareTarget", "re-register SDK success")
        (target as Function0<*>).invoke()
    }

    /**
     * The JSON is parsed only to add an extra log entry for code 600007, and a parse failure is
     * only logged. Either way the environment is then marked unavailable and onEnvCheckFailed is
     * called if it is set. For example, ret "abc" throws JSONException, which is caught, and the
     * method still reaches the last two lines.
     */
    override fun onTokenFailed(ret: String) {
        val helper = target as OneKeyLoginUtil
        Log.w("OneKeyLoginUtil", "onTokenFailed(), ret=$ret")
        val logger = UserActionLogger
        logger.log("[\u4e00\u952e\u767b\u5f55] SDK\u73af\u5883\u68c0\u67e5\u5931\u8d25", ret)
        try {
            val json = JSONObject(ret)
            if (json.has("code") && json.getString("code") == "600007") {
                Log.w("OneKeyLoginUtil", "onTokenFailed(), SIM\u5361\u65e0\u6cd5\u68c0\u6d4b")
                logger.log("[\u4e00\u952e\u767b\u5f55] SIM\u5361\u65e0\u6cd5\u68c0\u6d4b")
            }
        } catch (e: Exception) {
            Log.e("OneKeyLoginUtil", "onTokenFailed(), parse json failed, e:" + e.message, e)
        }
        helper.isEnvAvailable = false
        helper.onEnvCheckFailed?.invoke()
    }

    /**
     * Only code "600024" goes on to accelerateLoginPage with a 5000 timeout and the helper's
     * listener. Any other code, or a parse failure, calls onEnvCheckFailed, and isEnvAvailable is
     * left unchanged here.
     */
    override fun onTokenSuccess(ret: String) {
        val helper = target as OneKeyLoginUtil
        Log.i("OneKeyLoginUtil", "onTokenSuccess(), ret=$ret")
        val logger = UserActionLogger
        logger.log("[\u4e00\u952e\u767b\u5f55] SDK\u73af\u5883\u68c0\u67e5\u6210\u529f", ret)
        try {
            val tokenRet = UMTokenRet.fromJson(ret)
            Log.d("OneKeyLoginUtil",
                "onTokenSuccess(), pTokenRet code=" + tokenRet.code + ", msg=" + tokenRet.msg)
            // With the constant on the left, a null code compares false instead of throwing.
            if ("600024" == tokenRet.code) {
                logger.log("[\u4e00\u952e\u767b\u5f55] \u5f00\u59cb\u9884\u53d6\u53f7")
                helper.phoneNumberAuthHelper.accelerateLoginPage(5000, helper.preLoginResultListener)
            } else {
                logger.log("[\u4e00\u952e\u767b\u5f55] \u73af\u5883\u68c0\u67e5\u8fd4\u56de\u975e\u6210\u529f\u7801",
                    "code=" + tokenRet.code)
                helper.onEnvCheckFailed?.invoke()
            }
        } catch (e: Exception) {
            Log.e("OneKeyLoginUtil", "onTokenSuccess(), e:" + e.message, e)
            UserActionLogger.log("[\u4e00\u952e\u767b\u5f55] \u89e3\u6790\u73af\u5883\u68c0\u67e5\u7ed3\u679c\u5931\u8d25",
                "error=" + e.message)
            helper.onEnvCheckFailed?.invoke()
        }
    }

    companion object {
        /**
         * Shared instance built with kind 19 and a null target.
         */
        @JvmField
        val INSTANCE = DeviceInfo(19, false)

        // Value of the first line of /proc/cpuinfo
        @JvmStatic
        fun getCpuName(): String {
            // Both readers are kept in variables outside the try so that finally can close
            // whichever of them was opened.
            var reader: Reader? = null
            var bufferedReader: BufferedReader? = null
            try {
                reader = FileReader("/proc/cpuinfo")
                bufferedReader = BufferedReader(reader)
                // An empty file returns "" at once.
                val line = bufferedReader.readLine() ?: return ""
                // The split happens at the first colon followed by whitespace, and the limit of 2
                // keeps any later colons inside the value. For example, "Processor\t: AArch64 rev
                // 4" yields "AArch64 rev 4", while a line without such a separator falls through
                // to "".
                val parts = line.split(Regex(":\\s+"), 2)
                if (parts.size > 1) {
                    return parts[1]
                }
            } catch (e: Throwable) {
            } finally {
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
                // Gives the locale's toString form, such as "en_US".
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
                // Gives the short, non-daylight name of the default zone.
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
                // Wall-clock now minus the time elapsed since boot, so changing the device clock
                // shifts the result. For example, 1000005678 minus 5000 is 1000000678, which
                // becomes "1000000000" after subtracting 678.
                val millis = System.currentTimeMillis() - SystemClock.elapsedRealtime()
                bootTime = "" + (millis - millis % 1000L)
            } catch (e: Throwable) {
            }
            return bootTime
        }

        @JvmStatic
        fun getNetworkType(context: Context): String? {
            // Without the permission the result is "", whereas no active network or an unmatched
            // type returns null.
            if (isPermissionDenied(context, "android.permission.ACCESS_NETWORK_STATE")) {
                return ""
            }
            var type: String? = null
            try {
                val activeNetworkInfo: NetworkInfo? = (context.getSystemService("connectivity") as ConnectivityManager)
                    .activeNetworkInfo
                if (activeNetworkInfo != null) {
                    // Type 1 is reported as WIFI, and type 0 is graded by subtype into the groups
                    // listed. Any other network type leaves null. For example, subtype 13 gives
                    // "4G" and subtype 20 gives "UNKNOW".
                    if (activeNetworkInfo.type == 1) {
                        type = "WIFI"
                    } else if (activeNetworkInfo.type == 0) {
                        type = when (activeNetworkInfo.subtype) {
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
                // Without a secure keyguard the method returns "0:0" and never touches the files.
                if (!(context.getSystemService("keyguard") as KeyguardManager).isKeyguardSecure) {
                    return "0:0"
                }
                val paths = arrayOf("/data/system/password.key", "/data/system/gesture.key",
                    "/data/system/gatekeeper.password.key", "/data/system/gatekeeper.gesture.key",
                    "/data/system/gatekeeper.pattern.key")
                var lastModified = 0L
                // The bound 5 matches the array length. File.lastModified returns 0 for a missing
                // or unreadable file, so if none can be read the result is "1:0". Taking the
                // maximum keeps the newest time.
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
                    // On API 33 and above the overload that takes flags is required. A null
                    // receiver registers nothing and just returns the current sticky battery
                    // broadcast.
                    intent = context.registerReceiver(null, filter, 2)
                } else {
                    intent = context.registerReceiver(null, filter)
                }
                // A null intent makes !! throw, which is caught and turned into "". A missing
                // level yields -1. For example, status 2 with level 80 gives "1:80".
                val level = intent!!.getIntExtra("level", -1)
                val status = intent.getIntExtra("status", -1)
                val charging = status == 2 || status == 5
                return StringBuilder().append(if (charging) "1" else "0").append(":").append(level).toString()
            } catch (e: Throwable) {
                return ""
            }
        }

        // Doubles single quotes so an id stays inside its SQL string literal
        private fun escapeQuotes(value: String?): String? {
            return value?.replace("'", "''")
        }

        @JvmStatic
        fun isPermissionDenied(context: Context, permission: String): Boolean {
            // Any result other than 0 (PERMISSION_GRANTED) counts as denied. This method has no
            // try, so any exception from the package manager reaches the caller.
            return !(context.packageManager.checkPermission(permission, context.packageName) == 0)
        }

        @JvmStatic
        fun getDataFreeSpace(): String {
            var size = 0L
            try {
                val fs = StatFs(Environment.getDataDirectory().path)
                // The block size is widened to Long before multiplying, so large volumes do not
                // overflow Int. For example, 4096 × 1000000 gives 4096000000 bytes.
                val blockSize = fs.blockSize.toLong()
                size = fs.availableBlocks * blockSize
            } catch (e: Throwable) {
            }
            return "" + size
        }

        @JvmStatic
        fun getSdcardFreeSpace(): String {
            var size = 0L
            try {
                // Uses the fixed path "/sdcard"; if StatFs fails there, for instance because the
                // path is missing, the result is "0".
                val fs = StatFs("/sdcard")
                size = fs.blockSize.toLong() * fs.availableBlocks
            } catch (e: Throwable) {
            }
            return "" + size
        }

        @JvmStatic
        fun getAirplaneMode(context: Context): String {
            var mode = 0
            try {
                // Any stored value other than 1, as well as a read failure, is reported as "0".
                mode = Settings.System.getInt(context.contentResolver, "airplane_mode_on", 0)
            } catch (e: Throwable) {
            }
            return if (mode == 1) "1" else "0"
        }

        @JvmStatic
        fun getAudioInfo(context: Context): String {
            val json = JSONObject()
            try {
                val audioManager = context.getSystemService("audio") as AudioManager
                // ringermode is 1 when the ringer mode is 0 and 0 otherwise. The five volumes are
                // raw stream levels for stream indices 0 to 4, each stored as a string.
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
            // If an exception occurs partway, the keys written so far are kept, so the result can
            // be "{}" or a partial object.
            return json.toString()
        }
    }
}
