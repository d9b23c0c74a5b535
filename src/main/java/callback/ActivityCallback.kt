package callback

import app.media.MediaHelper
import com.brarimex.lifescript.ui.activity.TaskChatActivity
import session.IflytekAsrCallback

/**
 * The task chat's dictation listener: owner is the TaskChatActivity whose preview the recognised
 * text goes to (AsrWebSocketListener reads owner); kind 11 is that screen. Errors are logged and
 * shown as a toast.
 */
class ActivityCallback(val owner: Any, val kind: Int) : IflytekAsrCallback {
    override fun onRecognitionError(errorMsg: String) {
        (owner as TaskChatActivity).logger.e("Speech recognition error: $errorMsg")
        MediaHelper.showToast(errorMsg, false)
    }
}
