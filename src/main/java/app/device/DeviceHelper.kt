/*
 * Implements many unrelated callback and provider interfaces in one class, most of them with a
 * fixed answer or an empty body. The real work is the device id lookup, routed by the
 * constructor's type: type 4 binds to an external identifier service and reads one string over
 * Binder, while any other type calls a reflective method held by IdentifierManager. The companion
 * adds permission checks, a permission request for the camera activity and a lazily created shared
 * instance of type 0.
 */
package app.device

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.Parcel
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.binder.BinderServiceConnection
import app.cache.DigestUpdater
import app.callback.OptionalCallbackClickListener
import app.codec.CodecListProvider
import app.extractor.BaseDialog2
import app.extractor.EmptyTrackOutput
import app.extractor.IflytekAsrCallback
import app.extractor.TrackOutput
import app.identifier.IdentifierManager
import app.identity.DeviceIdProvider
import app.loader.LoadStartCallback
import app.payment.PaymentHandler
import app.permission.PermissionResultCallback
import app.predicate.TypePredicate
import com.luck.lib.camerax.PictureCameraActivity
import com.umeng.umverify.listener.UMTokenResultListener
import com.xiaomi.push.n_2
import java.security.MessageDigest
import okio.internal.i_2

class DeviceHelper(@JvmField val type: Int) : UMTokenResultListener, n_2, DeviceIdProvider, OptionalCallbackClickListener, DigestUpdater, IflytekAsrCallback, LoadStartCallback, TypePredicate, CodecListProvider {

    override fun isStringOrNull(o:Any?): Boolean {
        return o is String || o == null
    }

    override fun getFallbackId(): String? {
        return null
    }

    /**
     * Errors inside the Binder call or the reflective call are caught and turned into a null
     * result; a null context with type 4 throws at the bind call instead.
     */
    override fun fetchDeviceId(context: Context?): String? {
        when (type) {
            4 -> {
                var result: String? = null
                val sc = BinderServiceConnection(0)
                val serviceIntent = Intent("com.uodis.opendevice.OPENIDS_SERVICE")
                serviceIntent.setPackage("com.huawei.hwid")

                // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it is not
                // running; when bindService returns false nothing is unbound and null is returned.
                if (context!!.bindService(serviceIntent, sc, 1)) {
                    try {
                        val aidl = sc.awaitBinder()
                        val data = Parcel.obtain()
                        val reply = Parcel.obtain()

                        try {
                            data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService")

                            // Code 1 with flags 0 is a normal two-way call, so reply holds the
                            // answer once transact returns.
                            aidl.transact(1, data, reply, 0)

                            // readException rethrows an error written by the service; that lands
                            // in the outer catch and leaves result null.
                            reply.readException()
                            result = reply.readString()

                        } finally {
                            reply.recycle()
                            data.recycle()
                        }
                    } catch (e: Exception) {
                        // Ошибка при работе с Binder
                    } finally {
                        // Runs after success or failure, so every successful bind is matched by an
                        // unbind.
                        context.unbindService(sc)
                    }
                }

                return result
            }
            else -> {
                var deviceId: String? = null
                // The class, the instance and the method must all be present; if any is missing,
                // null is returned without a log entry.
                if (context != null && IdentifierManager.providerClass != null) {
                    // Проверяем, что объект и метод не null
                    if (IdentifierManager.provider != null && IdentifierManager.idMethod != null) {
                        try {
                            val result = IdentifierManager.idMethod!!.invoke(IdentifierManager.provider, context)
                            if (result != null) {
                                // A non-String result makes the cast throw, which the catch logs,
                                // leaving deviceId null.
                                deviceId = result as String
                            }
                        } catch (e: Exception) {
                            Log.e("IdentifierManager", "invoke exception!", e)
                        }
                    }
                }
                return deviceId
            }
        }
    }

    override fun getCodecCount(): Int {
        return MediaCodecList.getCodecCount()
    }

    override fun isFormatSupported(mime: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean {
        // No format counts as supported, whatever the arguments; isFallbackEnabled and isSupported
        // likewise always return false.
        return false
    }

    override fun update(bytes: ByteArray?, enc: Any?, md: MessageDigest?) {

    }

    override fun isSecurePlaybackSupported(name: String?, mime: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean {
        // True only for the exact pair, feature secure-playback with video/avc; for example
        // video/hevc or a null name gives false.
        return "secure-playback" == name && "video/avc" == mime
    }

    override fun createSampleQueue(trackId: Int, trackType: Int): TrackOutput? {
        return EmptyTrackOutput()
    }

    override fun getCodecInfo(index: Int): MediaCodecInfo {
        // An index outside 0 until getCodecCount makes the platform call throw
        // IllegalArgumentException.
        return MediaCodecList.getCodecInfoAt(index)
    }

    override fun isFallbackEnabled(): Boolean {
        return false
    }

    override fun onTokenSuccess(s: String) {
        Log.i("UmengSdk", "UMVerify, onTokenSuccess()")
    }

    override fun onTokenFailed(s: String) {
        Log.e("UmengSdk", "UMVerify, onTokenFailed(): $s")
    }

    override fun isSupported(): Boolean {
        return false
    }

    companion object {
        @JvmField
        var instance: DeviceHelper? = null

        @JvmStatic
        fun hasAllPermissions(context: Context?, permissions: Array<String?>?): Boolean {
            // An empty array returns true; a null array, context or entry throws through !!. The
            // first denied permission stops the loop with false.
            for (permission in permissions!!) {
                if (ContextCompat.checkSelfPermission(context!!.applicationContext!!, permission!!) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun requestPermissionsIfNeeded(
            activity: Activity?,
            permissions: Array<String?>?,
            listener: PermissionResultCallback?
        ) {
            // Only a PictureCameraActivity is handled below; for any other activity, or null, the
            // method returns without calling the listener.
            val permissionList = ArrayList<Array<String?>?>()
            permissionList.add(permissions)

            // Handle specific activity types

                if (activity is PictureCameraActivity) {
                    val deniedPermissions = ArrayList<String?>()

                    // Check each permission group
                    for (permGroup in permissionList) {
                        for (perm in permGroup!!) {
                            if (ContextCompat.checkSelfPermission(activity, perm!!) != PackageManager.PERMISSION_GRANTED) {
                                deniedPermissions.add(perm)
                            }
                        }
                    }

                    // On any denial the listener is stored on the activity and the request is sent
                    // with code 10086, which comes back with the result; with no denial onGranted
                    // runs at once, and a null listener then throws.
                    if (deniedPermissions.size > 0) {
                        activity.a_6 = listener
                        ActivityCompat.requestPermissions(activity, deniedPermissions.toTypedArray(), 10086)
                    } else {
                        // All permissions granted
                        listener!!.onGranted()
                    }
                }

        }

        @JvmStatic
        fun getInstance(): DeviceHelper? {
            // Double-checked locking for thread safety
            if (instance == null) {
                // The inner check stops two threads that both saw null from each creating one; the
                // instance has type 0, so it takes the reflective id route.
                synchronized(DeviceHelper::class.java) {
                    if (instance == null) {
                        instance = DeviceHelper(0)
                    }
                }
            }
            return instance
        }

        @JvmStatic
        fun hasNonBlankValue(args: PaymentHandler?): Boolean {
            val cached = i_2.e
            // Throws if args is null; true only when value() has a non-whitespace character, so "
            // " gives false and " a" gives true.
            return !args!!.value().isBlank()
        }
    }

    override fun finish() {

    }

    override fun onEvent(dialog: BaseDialog2?) {

    }

    override fun reset() {

    }
}
