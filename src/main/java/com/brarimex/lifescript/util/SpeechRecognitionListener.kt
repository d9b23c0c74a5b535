package com.brarimex.lifescript.util

// Events of a speech recognition session.
interface SpeechRecognitionListener {
    fun onRecognitionStart()
    fun onResult(text: String)
    fun onError(errorMsg: String)
    fun onRecognitionEnd()
}
