package com.brarimex.lifescript.util

/**
 * The recording overlay's name for the Aliyun realtime recogniser (SpeechStreamRecorder).
 */
typealias AliyunAsrClient = SpeechStreamRecorder
