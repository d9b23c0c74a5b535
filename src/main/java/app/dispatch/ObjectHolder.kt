/*
 * Routes several unrelated callbacks (dialog dismiss, media-picker result, progress, pre-login
 * token) to whatever object sits in target, casting it to the type each callback expects. The kind
 * chosen at construction decides what target holds, so a holder must be built with the right
 * target for the callbacks it will receive, or the cast throws ClassCastException. Some
 * constructors fill target themselves with a collection, a latch, a DecimalFormat or an accessible
 * Field. getInstance hands out one shared holder with no target.
 */
package app.dispatch

import android.app.Activity
import android.util.Log
import com.brarimex.lifescript.databinding.DialogEditTaskBinding
import com.brarimex.lifescript.ui.activity.BaseBottomSlideActivity
import com.brarimex.lifescript.ui.activity.ShareTargetActivity
import com.brarimex.lifescript.ui.activity.TaskChatActivity
import com.brarimex.lifescript.ui.view.OnDialogDismissListener
import com.brarimex.lifescript.ui.view.OnProgressListener
import com.brarimex.lifescript.util.OneKeyLoginUtil
import com.brarimex.lifescript.util.TaggedLogger
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.umeng.umverify.listener.UMPreLoginResultListener
import toast.ToastUtil
import java.lang.reflect.Field
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch

class ObjectHolder : OnDialogDismissListener, OnResultCallbackListener<LocalMedia>, OnProgressListener,
    UMPreLoginResultListener {

    // Selects which role this holder plays; the type of target depends on it.
    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    /**
     * Kind 19 gets a CopyOnWriteArrayList, kind 25 a plain ArrayList, and every other kind a
     * CountDownLatch with a count of one.
     */
    constructor(marker: Byte, kind: Int) {
        this.kind = kind
        when (kind) {
            19 -> target = CopyOnWriteArrayList<Any>()
            25 -> target = ArrayList<Any>()
            else -> target = CountDownLatch(1)
        }
    }

    constructor(kind: Int, marker: Char) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Always kind 28; target becomes a grouped DecimalFormat built by applyDecimalPlaces.
     */
    constructor(decimalPlaces: Int) {
        this.kind = 28
        applyDecimalPlaces(decimalPlaces)
    }

    /**
     * Stores the field as target with kind 16 and turns off Java access checks on it once, up
     * front.
     */
    constructor(field: Field) {
        this.kind = 16
        this.target = field
        field.isAccessible = true
    }

    /**
     * Only the number of picked items is logged, under the tag of the TaggedLogger held in target.
     */
    override fun onResult(result: ArrayList<LocalMedia>) {
        Log.i((target as TaggedLogger).tag, "onResult:" + result.size)
    }

    /**
     * Target must be a TaskChatActivity; the error goes both to its logger and to a toast.
     */
    fun onSpeechError(errorMsg: String) {
        (target as TaskChatActivity).logger.e("Speech recognition error: $errorMsg")
        ToastUtil.show(errorMsg, false)
    }

    override fun onCancel() {
        Log.i((target as TaggedLogger).tag, "PictureSelector onCancel")
    }

    override fun onDismiss() {
        // Kind 9 treats target as a BaseBottomSlideActivity; any other kind assumes a
        // ShareTargetActivity.
        when (kind) {
            9 -> {
                val activity: Activity = target as BaseBottomSlideActivity<*>
                activity.finish()
                // Passing 0, 0 right after finishing suppresses the exit animation.
                activity.overridePendingTransition(0, 0)
            }

            else -> {
                val activity = target as ShareTargetActivity
                activity.finishNow()
                activity.overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * Target must be a OneKeyLoginUtil; the listener is released before onFail runs, and a null
     * onFail is skipped.
     */
    override fun onTokenFailed(vendor: String, ret: String) {
        Log.e("OneKeyLoginUtil", "onTokenFailed(), Prefetching failed, vendor: $vendor, ret: $ret")
        val util = target as OneKeyLoginUtil
        util.phoneNumberAuthHelper.releasePreLoginResultListener()
        util.onFail?.invoke()
    }

    override fun onTokenSuccess(vendor: String) {
        Log.i("OneKeyLoginUtil", "onTokenSuccess(), The pre-acquisition number was successful, vendor: $vendor")
        val util = target as OneKeyLoginUtil
        util.phoneNumberAuthHelper.releasePreLoginResultListener()
        util.onFail?.invoke()
    }

    /**
     * Builds the fraction part of the pattern: places 2 yields ".00", giving "###,###,###,##0.00";
     * zero or negative places add no decimal point at all.
     */
    fun applyDecimalPlaces(places: Int) {
        val buffer = StringBuffer()
        for (i in 0 until places) {
            if (i == 0) {
                buffer.append(".")
            }
            buffer.append("0")
        }
        target = DecimalFormat("###,###,###,##0" + buffer.toString())
    }

    /**
     * Target must be the edit-task dialog binding; a progress of 42 shows as "42%".
     */
    override fun onProgress(progress: Int) {
        (target as DialogEditTaskBinding).tvValue.text = "$progress%"
    }

    companion object {

        @JvmField
        var instance: ObjectHolder? = null

        /**
         * Creates the shared holder lazily with kind 0 and a null target, checking instance again
         * inside the lock so a caller that waited does not replace it.
         */
        @JvmStatic
        fun getInstance(): ObjectHolder {
            if (instance == null) {
                synchronized(ObjectHolder::class.java) {
                    if (instance == null) {
                        instance = ObjectHolder(0, '\u0000')
                    }
                }
            }
            return instance!!
        }
    }
}
