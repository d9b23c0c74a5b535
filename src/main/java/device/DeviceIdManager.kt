/*
 * Collects device identifiers and wires several small adapter interfaces into one singleton.
 * getInstance builds the singleton, then once starts a SqlWorkThread with its handler, a
 * SqlDatabase and the identifier support flag. queryIdentifier needs that handler: it posts a
 * request to it, blocks on the shared lock for up to two seconds, then reads and clears pendingId.
 * readSamsungOaid binds a device id service and reads the id through its binder, while fetchBucket
 * adds query parameters to a URL, fetches it and reports host, port and round-trip time. The
 * remaining overrides adapt media sources, stream reading, chat fetchers, listeners and push
 * registration logging.
 */
package device

import android.content.Context
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.HandlerThread
import android.os.Message
import android.os.SystemClock
import android.util.Log

import com.umeng.message.api.UPushRegisterCallback
import com.xiaomi.push.b3_2
import com.xiaomi.push.h4_2
import com.xiaomi.push.h_2
import com.xiaomi.push.w6_2
import com.xiaomi.push.x_2
import com.xiaomi.push.z0_2

import service.OaidServiceConnection

import database.SqlDatabase

import validation.Validator

import stage.SaveStageCoroutine

import source.SourceInputStream
import source.StageAdapterFactory

import parser.ValueParser

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.URL

import state.AddActionCoroutine
import state.SavedStateHolder
import state.StartListener

import logging.Logger2

import chat.BucketFetcherFactory
import chat.ChatMode
import chat.ChatModeConfig
import chat.IflytekAsrCallback

import deviceid.DeviceIdInterface
import deviceid.DeviceIdInterfaceFactory

import callback.LifecycleCallback

class DeviceIdManager : UPushRegisterCallback, Validator, SaveStageCoroutine,
    SavedStateHolder, AddActionCoroutine, StageAdapterFactory, BucketFetcherFactory, LifecycleCallback {
    /**
     * True for null as well as for any String, so only non-null values of other types fail.
     */
    override fun isStringOrNull(`object`: Any?): Boolean {
        return `object` == null || `object` is String
    }

    /**
     * 获取三星Oaid
     */
    override fun readSamsungOaid(context: Context): String? {
        // Stays null unless the bind succeeds and the binder call returns a value.
        var oaid: String? = null
        val serviceConnection = OaidServiceConnection(1)
        val serviceIntent = Intent()
        serviceIntent.setClassName(
            "com.samsung.android.deviceidservice",
            "com.samsung.android.deviceidservice.DeviceIdService"
        )
        // When binding fails nothing is unbound and null is returned.
        val isBindSuccess = context.bindService(serviceIntent, serviceConnection, 1)
        if (isBindSuccess) {
            try {
                val stubInstance = DeviceIdInterfaceFactory.asInterface(serviceConnection.binder()) as DeviceIdInterface
                oaid = stubInstance.oaid()
            } catch (e: Exception) {
                // 获取失败时返回null
            } finally {
                // Unbinding in finally releases the connection whether the id was read or the call
                // threw.
                context.unbindService(serviceConnection)
            }
        }
        return oaid
    }

    override fun newFetcher(
        appSecret: IflytekAsrCallback,
        appos: ChatModeConfig?
    ): StageAdapterFactory {
        return ChatMode(appSecret, appos)
    }

    override fun defaultFetcher(): StageAdapterFactory {
        // Uses the DEFAULT callback with no config.
        return ChatMode(IflytekAsrCallback.DEFAULT, null)
    }

    override fun start2(starter: StartListener) {
        // The listener is started at once; stop below does nothing, so there is no matching
        // shutdown.
        starter.onStart()
    }

    override fun stop(stopper: StartListener) {}

    @Throws(IOException::class)
    override fun setDataSource(
        retriever: MediaExtractor,
        afd: Any?
    ) {
        // afd must be a non-null AssetFileDescriptor: null fails on !! and any other type fails
        // the cast.
        val afdObj = afd as AssetFileDescriptor?
        retriever.setDataSource(
            afdObj!!.fileDescriptor,
            afdObj.startOffset,
            afdObj.length
        )
    }

    @Throws(IOException::class)
    override fun readFirstLine(context: Uri?, open: SourceInputStream?): Any? {
        // Only the first line of the stream is read and parsed as JSON into a map; later lines are
        // ignored.
        return ValueParser.jsonToMap(BufferedReader(InputStreamReader(open)).readLine())
    }

    override fun setRetrieverSource(
        retriever: MediaMetadataRetriever,
        afd: Any?
    ) {
        // Passing the start offset and length limits the retriever to the asset's own span of a
        // shared file, as for the extractor above.
        val afdObj = afd as AssetFileDescriptor?
        retriever.setDataSource(
            afdObj!!.fileDescriptor,
            afdObj.startOffset,
            afdObj.length
        )
    }

    override fun onFailure(errCode: String, errDesc: String) {
        // Registration results are only logged, with no retry or state change.
        Log.e("UmengSdk", "register, onFailure(), code:$errCode,desc:$errDesc")
    }

    override fun onSuccess(deviceToken: String) {
        Log.i("UmengSdk", "register, onSuccess(), deviceToken:$deviceToken")
    }

    companion object {
        /**
         * Volatile so the unlocked null check in getInstance sees an instance published by another
         * thread.
         */
        @Volatile
        var instance: DeviceIdManager? = null

        var appContext: Context? = null
        var workThread: HandlerThread? = null
        /**
         * Set in getInstance; queryIdentifier fails with a NullPointerException if called before
         * it.
         */
        var workHandler: h_2? = null

        @Volatile
        var database: SqlDatabase? = null

        var idSupported = false
        var cachedId: String? = null
        /**
         * Monitor that queryIdentifier holds while posting its request and waits on for the reply.
         */
        val lock = Object()
        /**
         * Read and cleared by queryIdentifier after its wait; for type 0 it is copied into
         * cachedId.
         */
        var pendingId: String? = null
        private const val TYPE_OAID = 0
        private const val TYPE_VAID = 1
        private const val TYPE_AAID = 2
        /**
         * Used as the wait limit in milliseconds, so a query blocks for at most about two seconds.
         */
        private const val MSG_GET_ID_TIMEOUT = 2000
        var cache: DeviceIdCache? = null

        fun fetchBucket(url: String): String? {
            val uri = Uri.parse(url)
            val uriBuilder = uri.buildUpon()
            uriBuilder.appendQueryParameter("sdkver", "48")
            uriBuilder.appendQueryParameter("osver", Build.VERSION.SDK_INT.toString())
            uriBuilder.appendQueryParameter("os", h4_2.b(z0_2.J()))
            uriBuilder.appendQueryParameter("mi", w6_2.a().toString())
            val urlStr = uriBuilder.toString()
            Logger2.log("fetch bucket from : $urlStr")
            val u = URL(urlStr)
            val port = if (u.port == -1) 80 else u.port
            try {
                val start = System.currentTimeMillis()
                val result: String? = x_2.f(w6_2.a, u)
                // Round-trip time in milliseconds, measured around the fetch only.
                val rtt = (System.currentTimeMillis() - start).toInt()
                b3_2.e(
                    u.host.toString() + ":" + port,
                    rtt,
                    null
                )
                return result
            } catch (ioe: IOException) {
                // On failure the same host:port is reported with -1 and the exception, and the
                // exception is then rethrown to the caller.
                b3_2.e(u.host.toString() + ":" + port, -1, ioe)
                throw ioe
            }
        }

        fun getInstance(context: Context): DeviceIdManager? {
            if (null == instance) {
                synchronized(DeviceIdManager::class.java) {
                    // Only the application context is kept, so the static field does not hold an
                    // Activity.
                    appContext = context.applicationContext
                    if (null == instance) instance = DeviceIdManager()
                }
            }
            if (null == database) {
                synchronized(DeviceIdManager::class.java) {
                    // Another thread finished setup while this one waited for the lock, so setup
                    // is not repeated.
                    if (null != database) return instance
                    appContext = context.applicationContext
                    val thread = HandlerThread("SqlWorkThread")
                    workThread = thread
                    thread.start()
                    workHandler = h_2(thread.looper, 1)
                    val sqlDatabase = SqlDatabase()
                    sqlDatabase.context = appContext
                    database = sqlDatabase
                    // Support is checked once, right after the database is created.
                    checkSupported()
                }
            }
            return instance
        }

        /**
         * 查询身份标识符
         */
        fun queryIdentifier(idType: Int) {
            val msg: Message
            synchronized(lock) {
                // Requires getInstance to have run first.
                msg = workHandler!!.obtainMessage()
                msg.what = 11
                val bundle = Bundle()
                bundle.putInt("type", idType)
                if (idType == TYPE_VAID) {
                    bundle.putString("appid", null)
                } else if (idType == TYPE_AAID) {
                    bundle.putString("appid", null)
                }
                msg.data = bundle
                // The message is sent while lock is held; wait then releases lock so another
                // thread can take it and notify.
                workHandler!!.sendMessage(msg)

                val beforeWait: Long = SystemClock.uptimeMillis()
                try {
                    lock.wait(MSG_GET_ID_TIMEOUT.toLong())
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                val afterWait: Long = SystemClock.uptimeMillis()
                val delta = afterWait - beforeWait
                // Elapsed time under the limit counts as an answer: a wake-up after 350 ms gives
                // 350 < 2000 and the result is read, while a full 2000 ms wait is logged as a
                // timeout. An interrupt also returns early and is treated like an answer.
                if (delta < MSG_GET_ID_TIMEOUT) {
                    when (idType) {
                        TYPE_OAID -> {
                            // Only the type 0 result is kept in cachedId; the other types just
                            // clear pendingId.
                            cachedId = pendingId
                            pendingId = null
                        }
                        TYPE_VAID -> if (null == pendingId) {
                            Log.e(
                                "VMS_IDLG_SDK_Client",
                                "get vaid failed"
                            )
                        } else {
                            pendingId = null
                        }
                        TYPE_AAID -> if (null == pendingId) {
                            Log.e(
                                "VMS_IDLG_SDK_Client",
                                "get aaid failed"
                            )
                        } else {
                            pendingId = null
                        }
                        // Type 4 only clears pendingId; unknown types leave it unchanged.
                        4 -> pendingId = null
                        else -> {
                        }
                    }
                } else {
                    Log.d("VMS_IDLG_SDK_Client", "query timeout")
                }
            }
        }

        fun checkSupported() {
            // Starts as "0", so a reflection failure leaves idSupported false.
            var flag: String? = "0"
            try {
                val cls = Class.forName("android.os.SystemProperties")
                val method = cls.getMethod("get", String::class.java, String::class.java)
                // Calls the hidden SystemProperties.get through reflection, with "unknown" as the
                // default.
                flag = method.invoke(cls, "persist.sys.identifierid.supported", "unknown") as String?
            } catch (e: Exception) {
                e.printStackTrace()
            } catch (e: Throwable) {
            }
            // Only the exact value "1" enables support; "unknown", "0" or null all give false.
            idSupported = "1" == flag
        }
    }
}
