/*
 * Reads the microphone in 1024-byte chunks while r.isRecording and the scope stay active. Each
 * chunk is sent with an increasing frame index (0, 1, 2, …) and a copy is written to the audio
 * file, with a 20 ms pause after each read that returned data.
 */
package com.brarimex.lifescript.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.recordingLoopTask(r: SpeechStreamRecorder) {
    try {
      val buffer = ByteArray(1024)
      var frameIndex = 0
      while (r.isRecording && isActive) {
        // 从麦克风读取音频数据
        val readBytes = r.audioRecord?.read(buffer, 0, buffer.size) ?: 0
        if (readBytes > 0) {
          val d = buffer.copyOf(readBytes)
          r.sendAudioFrame(d, frameIndex++)
          r.writeAudioData(buffer.copyOf(readBytes))

          // 节流：每 20ms 发送一次音频帧
          delay(20)
        }
      }
    } finally {
      r.closeAudioFile()
      // Whichever way the loop ends, the file is closed first and then the receiving scope is
      // cancelled.
      cancel()
    }
  }
