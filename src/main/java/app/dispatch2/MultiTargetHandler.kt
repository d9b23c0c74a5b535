/*
 * Routes events from several callback interfaces (dismiss, progress, speech recognition, OAID and
 * one-key token results) to whatever object is held in target. The fixed kind picks the receiver
 * type only where a callback has more than one possible receiver, as in onDismiss; every other
 * callback casts target to a single expected type. A target of the wrong type fails with
 * ClassCastException at that cast. The token callbacks launch coroutines on the login utility's
 * scope, then send the parsed result code to a cancel, login or failure path.
 */
package app.dispatch2

import android.util.Log
import android.util.SparseArray
import app.task.TaskDispatcher
import com.brarimex.data.ext.md5
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.lifescript.databinding.DialogAddTaskBinding
import com.brarimex.lifescript.ui.activity.AllPayPlanActivity
import com.brarimex.lifescript.ui.activity.DelayedTextAction
import com.brarimex.lifescript.ui.activity.EditTargetActivity
import com.brarimex.lifescript.ui.activity.FailureHandler
import com.brarimex.lifescript.ui.activity.LoginAction
import com.brarimex.lifescript.ui.activity.TargetDetailActivity
import com.brarimex.lifescript.ui.fragment.RecordingFragment
import com.brarimex.lifescript.ui.view.OnDismissCallback
import com.brarimex.lifescript.ui.view.OnProgressCallback
import com.brarimex.lifescript.util.OneKeyLoginUtil
import com.brarimex.lifescript.util.SpeechRecognitionListener
import com.brarimex.lifescript.util.TokenFailedTask
import com.brarimex.lifescript.util.TokenLoginTask
import com.brarimex.lifescript.util.TokenSuccessTask
import com.brarimex.lifescript.util.UiOaidUtil
import com.umeng.commonsdk.listener.OnGetOaidListener
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.model.UMTokenRet
import java.util.ArrayDeque
import java.util.LinkedList
import kotlinx.coroutines.launch

// One handler type for many callbacks; `kind` selects the behaviour and `target` holds the receiver.
class MultiTargetHandler :
    OnDismissCallback, OnProgressCallback, SpeechRecognitionListener, OnGetOaidListener, UMTokenResultListener {

    val kind: Int
    /**
     * Mutable, so the receiver can be set or replaced after construction; every callback reads it
     * at call time.
     */
    var target: Any? = null

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 16 gets a SparseArray, kind 20 an ArrayDeque with initial capacity 20, and kind 18
        // leaves target null. Any other kind, including the 0 used by getInstance, gets a
        // LinkedList.
        when (kind) {
            16 -> target = SparseArray<Any>()
            18 -> {}
            20 -> target = ArrayDeque<Any>(20)
            else -> target = LinkedList<Any>()
        }
    }

    companion object {
        @Volatile
        @JvmField
        var singleton: MultiTargetHandler? = null

        @JvmField
        var defaultHandler: MultiTargetHandler? = null

        @JvmStatic
        fun getInstance(): MultiTargetHandler {
            // Double-checked locking: the unsynchronized null check skips the lock once the
            // singleton exists, and @Volatile makes the fully built instance visible to other
            // threads.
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

    override fun onDismiss() {
        // Kind 8 and kind 9 have their own receiver types; any other kind, such as 0, is treated
        // as a TargetDetailActivity.
        when (kind) {
            8 -> (target as AllPayPlanActivity).handleDismiss2()
            9 -> {
                val activity = target as EditTargetActivity
                activity.finish()
                // Passing 0, 0 right after finish() closes the activity with no exit animation.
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
        fragment.logError(message)
        UserActionLogger.log(message)
        // The UI update is posted with runOnUiThread, so it runs on the activity's main thread
        // whichever thread delivered the error.
        fragment.requireActivity().runOnUiThread(DelayedTextAction(errorMsg, 1))
    }

    override fun onResult(text: String) {
        val fragment = target as RecordingFragment
        fragment.recognizedText = text
        // The text is stored on the fragment before the task is posted, so the UI-thread task can
        // rely on the field being set.
        fragment.requireActivity().runOnUiThread(TaskDispatcher(18, fragment, text))
    }

    /**
     * Only the first OAID is delivered, guarded by UiOaidUtil.oaidRequested while locked on this
     * instance. The callback gets the md5 form, or the raw value when that is null.
     */
    override fun onGetOaid(oaid: String) {
        // Unchecked cast: the caller must store a (String) -> Unit in target, otherwise the call
        // fails at the first invoke.
        val callback = target as (String) -> Unit
        synchronized(this) {
            if (!UiOaidUtil.oaidRequested) {
                Log.d("OaidUtil", "UMConfigure.getOaid() success: $oaid")
                val encryptedOaid = oaid.md5()
                Log.d("OaidUtil", "Encrypted OAID: $encryptedOaid")
                UiOaidUtil.oaidRequested = true
                callback.invoke(encryptedOaid ?: oaid)
            } else {
                Log.w("OaidUtil", "Callback already invoked, ignoring duplicate OAID: $oaid")
            }
        }
    }

    override fun onTokenFailed(ret: String) {
        Log.w("OneKeyLoginUtil", "Failed to get the token, ret: $ret")
        val loginUtil = target as OneKeyLoginUtil
        // This task is launched before the result is parsed, so it runs for every failure,
        // including malformed JSON.
        loginUtil.scope.launch(block = TokenFailedTask(loginUtil, null))
        try {
            val jsonObject = UMTokenRet.fromJson(ret)
            val code = jsonObject.code
            val msg = jsonObject.msg
            Log.d("OneKeyLoginUtil", "onTokenFailed(), code:$code, msg:$msg")
            // Codes 700001 and 700000 both end in handleCancel. Any other code goes through
            // toInt(), so a code of "abc" throws, the catch below takes it, and handleFailure
            // receives -259.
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
            // If the exception has no message, e.message.toString() passes the literal text
            // "null".
            OneKeyLoginUtil.handleFailure(loginUtil, -259, e.message.toString())
        }
    }

    override fun onTokenSuccess(ret: String) {
        val loginUtil = target as OneKeyLoginUtil
        // As in onTokenFailed, this task is launched before the code is checked and runs for every
        // success callback.
        loginUtil.scope.launch(block = TokenSuccessTask(loginUtil, null))
        try {
            val jsonObject = UMTokenRet.fromJson(ret)
            val code = jsonObject.code
            val msg = jsonObject.msg
            when (code) {
                "600001" -> {
                    Log.i("OneKeyLoginUtil", "The authorization page is recalled, ret: $ret")
                    UserActionLogger.log("[一键登录] 授权页已打开")
                    // The safe call means a utility with no onAuthPageShown handler just skips
                    // this step.
                    loginUtil.onAuthPageShown?.invoke()
                }
                "600000" -> {
                    Log.i("OneKeyLoginUtil", "Get the token successfully")
                    val token = jsonObject.token
                    Log.d("OneKeyLoginUtil", "onTokenSuccess(), token received")
                    // prepareLogin runs before the login coroutine starts. The launched task then
                    // receives the token together with the success action and the failure handler.
                    loginUtil.prepareLogin()
                    val loginAction = LoginAction(loginUtil, 17)
                    val loginCallback = FailureHandler(loginUtil, 12)
                    val loginTask = TokenLoginTask(token, loginUtil, loginCallback, loginAction, null)
                    loginUtil.scope.launch(block = loginTask)
                }
                else -> {
                    // Any code other than the two handled above is treated as a failure, with the
                    // same toInt and -259 fallback as onTokenFailed.
                    OneKeyLoginUtil.handleFailure(loginUtil, code.toInt(), msg)
                }
            }
        } catch (e: Exception) {
            Log.e("OneKeyLoginUtil", "onTokenSuccess(), e:" + e.message, e)
            OneKeyLoginUtil.handleFailure(loginUtil, -259, e.message.toString())
        }
    }

    override fun onRecognitionEnd() {
        (target as RecordingFragment).logDebug("语音识别结束")
        UserActionLogger.log("语音识别结束")
    }

    override fun onRecognitionStart() {
        (target as RecordingFragment).logDebug("语音识别开始")
        UserActionLogger.log("语音识别开始")
    }

    /**
     * The progress value is shown as given with a percent sign, for example 42 becomes "42%". No
     * clamping is applied.
     */
    override fun onProgressChanged(progress: Int) {
        (target as DialogAddTaskBinding).tvValue.text = "$progress%"
    }
}
