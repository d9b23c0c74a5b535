package app.dispatch2

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.view.WindowManager
import androidx.core.content.FileProvider
import c2.e0
import c2.h0_2
import c2.j0_2
import c2.k0
import c2.w
import com.brarimex.data.ext.md5
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.lifescript.databinding.DialogAddTaskBinding
import com.brarimex.lifescript.ui.activity.AllPayPlanActivity
import com.brarimex.lifescript.ui.activity.EditTargetActivity
import com.brarimex.lifescript.ui.activity.LoginAction
import com.brarimex.lifescript.ui.activity.LoginCallback
import com.brarimex.lifescript.ui.activity.MessageRunnable
import com.brarimex.lifescript.ui.activity.TargetDetailActivity
import com.brarimex.lifescript.ui.fragment.RecordingFragment
import com.brarimex.lifescript.ui.view.OnDismissCallback
import com.brarimex.lifescript.ui.view.OnProgressCallback
import com.brarimex.lifescript.util.OaidUtil
import com.brarimex.lifescript.util.OneKeyLoginUtil
import com.brarimex.lifescript.util.SpeechRecognitionListener
import com.brarimex.lifescript.util.TokenFailedTask
import com.brarimex.lifescript.util.TokenLoginTask
import com.brarimex.lifescript.util.TokenSuccessTask
import com.luck.picture.lib.adapter.holder.PreviewVideoHolder
import com.luck.picture.lib.basic.PictureCommonFragment
import com.luck.picture.lib.service.ForegroundService
import com.umeng.commonsdk.listener.OnGetOaidListener
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.model.UMTokenRet
import com.xiaomi.push.service.x0_2
import dd.f
import e7.g
import app.dispatch2.a_2
import h6.i0_2
import h6.l0_2
import h6.o0_2
import j6.n_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayDeque
import java.util.Collections
import java.util.ConcurrentModificationException
import java.util.HashMap
import java.util.LinkedList
import kotlinx.coroutines.m0_2
import l2.k_2
import l2.m_2
import l5.z0_2
import o5.e
import o5.i_2
import o9.h_2
import app.runner.v_2
import w1.d_2
import w1.l_2
import app.picker.r_2

// One handler type for many callbacks; `kind` selects the behaviour and `target` holds the receiver.
class MultiTargetHandler :
    h_2, w, d_2, j0_2, OnDismissCallback, OnProgressCallback, SpeechRecognitionListener, OnGetOaidListener,
    UMTokenResultListener, n9.c, fb.d_2, bb.c, h6.j0_2, n_2, m_2, z0_2 {

    /**
     * Each method casts target to the type for its own kind. Calling it on a handler of another
     * kind throws ClassCastException.
     */
    val kind: Int
    var target: Any? = null

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Gives each kind its default target. Kind 18 leaves target null, and unlisted kinds get an
     * empty LinkedList.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> target = h0_2(7)
            15 -> target = g(1)
            16 -> target = SparseArray<Any>()
            18 -> {}
            20 -> target = ArrayDeque<Any>(20)
            else -> target = LinkedList<Any>()
        }
    }

    /**
     * Copies the map before wrapping it, so later changes to source.b do not show through.
     */
    constructor(source: a2.c) {
        kind = 7
        target = Collections.unmodifiableMap(HashMap(source.b as HashMap<*, *>))
    }

    constructor(context: Context) {
        kind = 1
        target = x0_2(context, 1)
    }

    companion object {
        @Volatile
        @JvmField
        var singleton: MultiTargetHandler? = null

        @JvmField
        var defaultHandler: MultiTargetHandler? = null

        @JvmStatic
        fun getInstance(): MultiTargetHandler {
            if (singleton == null) {
                synchronized(MultiTargetHandler::class.java) {
                    if (singleton == null) {
                        singleton = MultiTargetHandler(0)
                    }
                }
            }
            return singleton!!
        }
    }

    /**
     * Needs target to be the ArrayDeque made for kind 20. A pooled key is reused when one is
     * available, otherwise a new one is made. Its fields are overwritten either way.
     */
    fun obtainKey(arrayClass: Class<*>, size: Int): f {
        var key = (target as ArrayDeque<*>).poll() as f?
        if (key == null) {
            key = f(this)
        }
        key.b = size
        key.c = arrayClass
        return key
    }

    /**
     * The fresh a_2 returned for an empty list is not added to it.
     */
    fun getLastOrNew(): a_2 {
        val configs = target as LinkedList<*>
        return if (configs.size > 0) configs.getLast() as a_2 else a_2()
    }

    fun handleValue(value: Int, enabled: Boolean) {
        val handler = target as g
        if (enabled) {
            handler.a(value)
        }
    }

    /**
     * Kinds other than 8 and 9 must hold a TargetDetailActivity. overridePendingTransition(0, 0)
     * after finish() suppresses the exit animation.
     */
    override fun onDismiss() {
        when (kind) {
            8 -> (target as AllPayPlanActivity).handleDialogDismiss()
            9 -> {
                val activity = target as EditTargetActivity
                activity.finish()
                activity.overridePendingTransition(0, 0)
            }
            else -> {
                val activity = target as TargetDetailActivity
                activity.finish()
                activity.overridePendingTransition(0, 0)
            }
        }
    }

    override fun onError(errorMsg: String) {
        val message = "语音识别错误: $errorMsg"
        val fragment = target as RecordingFragment
        RecordingFragment.showError(fragment, message)
        UserActionLogger.log(message)
        // errorMsg is posted to the UI thread because the listener may run off it.
        fragment.requireActivity().runOnUiThread(MessageRunnable(errorMsg, 1))
    }

    override fun onResult(text: String) {
        val fragment = target as RecordingFragment
        // recognizedText is set before posting, so it is already current when the UI runnable
        // runs.
        fragment.recognizedText = text
        fragment.requireActivity().runOnUiThread(aa.b_2(18, fragment, text))
    }

    /**
     * Only the first OAID is delivered, guarded by OaidUtil.callbackInvoked while locked on this
     * instance. The callback gets the md5 form, or the raw value when that is null.
     */
    override fun onGetOaid(oaid: String) {
        val callback = target as (String) -> Unit
        synchronized(this) {
            if (!OaidUtil.callbackInvoked) {
                Log.d("OaidUtil", "UMConfigure.getOaid() success: $oaid")
                val encryptedOaid = oaid.md5()
                Log.d("OaidUtil", "Encrypted OAID: $encryptedOaid")
                OaidUtil.callbackInvoked = true
                callback.invoke(encryptedOaid ?: oaid)
            } else {
                Log.w("OaidUtil", "Callback already invoked, ignoring duplicate OAID: $oaid")
            }
        }
    }

    /**
     * TokenFailedTask is launched before parsing, so it runs even if ret is not valid JSON. Codes
     * 700000 and 700001 both count as a cancel. Any other code is parsed as an Int. A non-numeric
     * code or a parse failure is caught and reported as -259.
     */
    override fun onTokenFailed(ret: String) {
        Log.w("OneKeyLoginUtil", "Failed to get the token, ret: $ret")
        val loginUtil = target as OneKeyLoginUtil
        m0_2.k(loginUtil.scope, null, null, TokenFailedTask(loginUtil, null), 3)
        try {
            val jsonObject = UMTokenRet.fromJson(ret)
            val code = jsonObject.code
            val msg = jsonObject.msg
            Log.d("OneKeyLoginUtil", "onTokenFailed(), code:$code, msg:$msg")
            if (code == "700001") {
                loginUtil.handleCancel()
            } else if (code == "700000") {
                Log.d("OneKeyLoginUtil", "用户取消一键登录")
                loginUtil.handleCancel()
            } else {
                OneKeyLoginUtil.handleFailure(loginUtil, code.toInt(), msg)
            }
        } catch (e: Exception) {
            Log.e("OneKeyLoginUtil", "onTokenFailed(), e:" + e.message, e)
            OneKeyLoginUtil.handleFailure(loginUtil, -259, e.message.toString())
        }
    }

    /**
     * Code 600001 means the authorization page is shown, and 600000 carries the token that starts
     * the login task. Other codes and parse errors go to handleFailure, and exceptions are
     * reported as -259.
     */
    override fun onTokenSuccess(ret: String) {
        val loginUtil = target as OneKeyLoginUtil
        m0_2.k(loginUtil.scope, null, null, TokenSuccessTask(loginUtil, null), 3)
        try {
            val jsonObject = UMTokenRet.fromJson(ret)
            val code = jsonObject.code
            val msg = jsonObject.msg
            when (code) {
                "600001" -> {
                    Log.i("OneKeyLoginUtil", "The authorization page is recalled, ret: $ret")
                    UserActionLogger.log("[一键登录] 授权页已打开")
                    loginUtil.onAuthPageShown?.invoke()
                }
                "600000" -> {
                    Log.i("OneKeyLoginUtil", "Get the token successfully")
                    val token = jsonObject.token
                    Log.d("OneKeyLoginUtil", "onTokenSuccess(), token received")
                    loginUtil.prepareLogin()
                    val loginAction = LoginAction(loginUtil, 17)
                    val loginCallback = LoginCallback(loginUtil, 12)
                    val loginTask = TokenLoginTask(token, loginUtil, loginCallback, loginAction, null)
                    m0_2.k(loginUtil.scope, null, null, loginTask, 3)
                }
                else -> {
                    OneKeyLoginUtil.handleFailure(loginUtil, code.toInt(), msg)
                }
            }
        } catch (e: Exception) {
            Log.e("OneKeyLoginUtil", "onTokenSuccess(), e:" + e.message, e)
            OneKeyLoginUtil.handleFailure(loginUtil, -259, e.message.toString())
        }
    }

    override fun b(view: com.google.android.material.navigation.a_2) {
        view.d((target as WindowManager).defaultDisplay)
    }

    override fun t() {
        val permissions = n9.b_2.b
        (target as PictureCommonFragment).l(permissions)
    }

    /**
     * Does nothing if the activity check fails or no app handles ACTION_IMAGE_CAPTURE.
     */
    override fun e() {
        val pictureCommonFragment = target as PictureCommonFragment
        if (ma.a_2.i(pictureCommonFragment.activity)) {
            return
        }
        pictureCommonFragment.y()
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (cameraIntent.resolveActivity(pictureCommonFragment.activity!!.packageManager) != null) {
            pictureCommonFragment.i()
            val foregroundTag = ForegroundService.a
            val context = pictureCommonFragment.i()
            val selectorConfig = pictureCommonFragment.d
            // Example: C = "photo.jpg" gives "<current millis>_photo.jpg". An empty C leaves the
            // name empty.
            val cameraFileName = if (TextUtils.isEmpty(selectorConfig.C)) {
                ""
            } else {
                System.currentTimeMillis().toString() + "_" + selectorConfig.C
            }
            val outputImageUri: Uri?
            if (v_2.x() && TextUtils.isEmpty(selectorConfig.F)) {
                val mimeType = selectorConfig.d
                val applicationContext = context.applicationContext
                val uris = arrayOf<Uri?>(null)
                val externalStorageState = Environment.getExternalStorageState()
                val dateTaken = com.bumptech.glide.c.l(System.currentTimeMillis())
                val values = ContentValues(3)
                if (TextUtils.isEmpty(cameraFileName)) {
                    values.put("_display_name", r9.a_2.c("IMG_"))
                } else if (cameraFileName.lastIndexOf(".") == -1) {
                    values.put("_display_name", r9.a_2.c("IMG_"))
                } else {
                    val suffix = cameraFileName.substring(cameraFileName.lastIndexOf("."))
                    values.put("_display_name", cameraFileName.replace(Regex(suffix), ""))
                }
                // An empty or video mime type is stored as image/jpeg, because this intent
                // captures a still image.
                values.put(
                    "mime_type",
                    if (TextUtils.isEmpty(mimeType) || mimeType.startsWith("video")) "image/jpeg" else mimeType
                )
                if (v_2.x()) {
                    values.put("datetaken", dateTaken)
                    values.put("relative_path", "DCIM/Camera")
                }
                // Uses external storage only when it is mounted, otherwise the internal images
                // table.
                if (externalStorageState == "mounted") {
                    uris[0] = applicationContext.contentResolver
                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                } else {
                    uris[0] = applicationContext.contentResolver
                        .insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, values)
                }
                outputImageUri = uris[0]
                // Records the output location, or an empty string when the insert returned null.
                selectorConfig.I = if (outputImageUri != null) outputImageUri.toString() else ""
            } else {
                val imageFile = r0.g.l(context, cameraFileName, selectorConfig.b, 1, selectorConfig.F)
                selectorConfig.I = imageFile.absolutePath
                outputImageUri = FileProvider.getUriForFile(context, context.packageName + ".luckProvider", imageFile)
            }
            // The camera is launched only when an output Uri exists, with request code 909.
            outputImageUri?.let { uri ->
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                pictureCommonFragment.startActivityForResult(cameraIntent, 909)
            }
        }
    }

    /**
     * Copies the stream into file in 64 KiB chunks from the pool. Returns true only if every read
     * and write and the close succeed. An IOException is logged at DEBUG and gives false. The
     * finally block closes the stream a second time, ignoring errors, and always returns the
     * buffer to the pool.
     */
    override fun h(o: Any, file: File, options: l_2): Boolean {
        val stream = o as InputStream
        val arrayPool = target as dd.g
        val buffer = arrayPool.c(ByteArray::class.java, 65536) as ByteArray
        var success = false
        var outputStream: OutputStream? = null
        try {
            outputStream = FileOutputStream(file)
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) break
                outputStream.write(buffer, 0, read)
            }
            outputStream.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close()
                } catch (ignored: IOException) {
                }
            }
            arrayPool.i(buffer)
        }
        return success
    }

    override fun p() {
        val listener = (target as PreviewVideoHolder).g
        if (listener != null) {
            (listener as r_2).a()
        }
    }

    override fun onRecognitionEnd() {
        RecordingFragment.showStatus(target as RecordingFragment, "语音识别结束")
        UserActionLogger.log("语音识别结束")
    }

    override fun onRecognitionStart() {
        RecordingFragment.showStatus(target as RecordingFragment, "语音识别开始")
        UserActionLogger.log("语音识别开始")
    }

    override fun onProgressChanged(progress: Int) {
        (target as DialogAddTaskBinding).progressText.text = "$progress%"
    }

    override fun unregister() {
    }

    override fun toString(): String {
        return when (kind) {
            26 -> super.toString() + "{fragment=" + (target as k_2) + "}"
            else -> super.toString()
        }
    }

    override fun D(loadable: l0_2, elapsedRealtimeMs: Long, loadDurationMs: Long, error: IOException, errorCount: Int): i0_2 {
        val callback = target as e?
        if (callback != null) {
            val mediaSource: i_2 = callback.a
            i6.a_2.v("DashMediaSource", "Failed to resolve time offset.", error)
            mediaSource.x(true)
        }
        // Returned whether or not a callback is set.
        return o0_2.e_3
    }

    override fun q(loadable: l0_2, elapsedRealtimeMs: Long, loadDurationMs: Long) {
        val callback = target as e?
        if (callback != null) {
            // Reads the flag under the lock it is guarded by. If it is unset, this is treated as
            // the same failure path as D().
            val initialized = synchronized(i6.a_2.i) {
                i6.a_2.j
            }
            if (!initialized) {
                val error = IOException(ConcurrentModificationException())
                val mediaSource: i_2 = callback.a
                i6.a_2.v("DashMediaSource", "Failed to resolve time offset.", error)
                mediaSource.x(true)
            } else {
                callback.a()
            }
        }
    }

    override fun l(uri: Uri): com.bumptech.glide.load.data.e {
        return com.bumptech.glide.load.data.n_2(1, uri, target as ContentResolver)
    }

    override fun n(loadable: l0_2, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) {
    }

    /**
     * Kind 3 expects the h0_2 from the kind-only constructor, and kind 4 needs a Resources target.
     */
    override fun u(factory: e0): c2.v_2 {
        return when (kind) {
            3 -> {
                val cache = target as h0_2
                c2.c(cache, 1)
            }
            4 -> {
                val unitLoader = c2.i0_2.b
                val resources = target as Resources
                c2.b_2(resources, unitLoader)
            }
            else -> k0(this)
        }
    }

    override fun A(positionUs: Long) {
        for (loader in target as Array<z0_2>) {
            loader.A(positionUs)
        }
    }

    /**
     * True as soon as any loader reports true, and false for an empty array.
     */
    override fun i(): Boolean {
        for (loader in target as Array<z0_2>) {
            if (loader.i()) return true
        }
        return false
    }

    /**
     * Long.MIN_VALUE from a loader means it has nothing more to report, so it is skipped. The
     * result is the minimum of the rest, and MIN_VALUE only when every loader (or an empty array)
     * reported it. Example: 5000, MIN_VALUE, 3000 gives 3000.
     */
    override fun z(): Long {
        var minPosition: Long = Long.MAX_VALUE
        for (loader in target as Array<z0_2>) {
            val bufferedPosition = loader.z()
            if (bufferedPosition != Long.MIN_VALUE) {
                minPosition = Math.min(minPosition, bufferedPosition)
            }
        }
        return if (minPosition == Long.MAX_VALUE) Long.MIN_VALUE else minPosition
    }

    /**
     * Same reduction as z(), but over the next load positions. The loop in v() relies on MIN_VALUE
     * meaning no loader has more to load.
     */
    override fun c(): Long {
        var minPosition: Long = Long.MAX_VALUE
        for (loader in target as Array<z0_2>) {
            val nextPosition = loader.c()
            if (nextPosition != Long.MIN_VALUE) {
                minPosition = Math.min(minPosition, nextPosition)
            }
        }
        return if (minPosition == Long.MAX_VALUE) Long.MIN_VALUE else minPosition
    }

    /**
     * Repeats until a round makes no progress. Each round advances every loader whose next load
     * position equals the overall earliest one, or is already at or before positionUs. A load
     * started in one round can move a loader's next position, so one pass is not enough. Returns
     * true if any round made progress.
     */
    override fun v(positionUs: Long): Boolean {
        var madeProgress = false
        while (true) {
            val nextPosition = c()
            if (nextPosition == Long.MIN_VALUE) break
            var madeProgressThisRound = false
            for (loader in target as Array<z0_2>) {
                val loaderNextPosition = loader.c()
                if (loaderNextPosition == nextPosition || (loaderNextPosition != Long.MIN_VALUE && loaderNextPosition <= positionUs)) {
                    madeProgressThisRound = madeProgressThisRound or loader.v(positionUs)
                }
            }
            madeProgress = madeProgress or madeProgressThisRound
            if (!madeProgressThisRound) break
        }
        return madeProgress
    }
}
