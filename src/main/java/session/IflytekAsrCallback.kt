package session

/**
 * Events of an iFlytek dictation session (IflytekSpeechRecognizer.listener).
 */
interface IflytekAsrCallback {
    fun onRecognitionError(errorMsg: String)
}
