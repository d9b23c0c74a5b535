/*
 * One OkHttp WebSocketListener serves two recognizer types, chosen by kind: 0 casts target to
 * SpeechStreamRecorder, and any other value casts it to IflytekSpeechRecognizer. For kind 0,
 * onOpen only sends a run-task command, and audio starts once the server answers with
 * task-started; results are then merged per sentence_id. For other kinds, onOpen starts the
 * microphone and a WAV file at once and streams reads from an IO coroutine. In that case onMessage
 * rebuilds the text from the pgs markers and hands it to TaskChatActivity. Failure and close both
 * release the target's recording resources.
 */
package com.brarimex.lifescript.util

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.util.Log
import callback.ActivityCallback
import com.brarimex.lifescript.ui.activity.TaskChatActivity
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import app.task.TaskDispatcher as ActivityRunnable

/**
 * WebSocket 监听器。
 *
 * 构造时传入 outer 对象，回调内用 outer 的字段/方法。
 */
class AsrWebSocketListener(
  val target: Any,
  /** 判别分支类型：0 = SpeechStreamRecorder，其他 = IflytekSpeechRecognizer */
  val kind: Int
) : WebSocketListener() {

  /**
   * Fields set here on the target (taskId, audioRecord, outputStream, recordingJob) are read later
   * by onMessage, onFailure, onClosed and by the target's own methods.
   */
  override fun onOpen(webSocket: WebSocket, response: Response) {
    when (kind) {
      0 -> {
        val recorder = target as SpeechStreamRecorder
        Log.d("AliyunWebSocket", "WebSocket onOpen")
        recorder.listener?.onRecognitionStart()
        try {
          val taskIdRandom = UUID.randomUUID().toString()
          // Removing the dashes turns the 36-character UUID string into a 32-character id, which
          // the header below reuses.
          recorder.taskId = taskIdRandom.replace("-", "")
          val runTaskCommand = JSONObject().apply {
            put("header", JSONObject().apply {
              put("action", "run-task")
              put("task_id", recorder.taskId)
              put("streaming", "duplex")
            })
            put("payload", JSONObject().apply {
              put("task_group", "audio")
              put("task", "asr")
              put("function", "recognition")
              put("model", "fun-asr-realtime-2026-02-28")
              put("parameters", JSONObject().apply {
                put("format", "wav")
                put("sample_rate", 16000)
              })
              put("input", JSONObject())
            })
          }
          // If recorder.webSocket is still null, nothing is sent, so no task-started reply arrives
          // and recording never begins.
          recorder.webSocket?.send(runTaskCommand.toString())
          Log.d("AliyunWebSocket", "sendRunTaskCommand(), sent: $runTaskCommand")
        } catch (e: Exception) {
          // A failure here is only logged, although the listener has already received
          // onRecognitionStart.
          Log.e("AliyunWebSocket", "Failed to send run-task command: ${e.message}")
        }
      }
      else -> {
        val r = target as IflytekSpeechRecognizer
        Log.d("IflytekWebSocket", "WebSocket onOpen")
        val listener = r.listener
        // The listener must be an ActivityCallback whose owner is a TaskChatActivity; otherwise
        // the cast throws out of onOpen before recording starts.
        if (listener != null) {
          ((listener as ActivityCallback).owner as TaskChatActivity).logger.d("Speech recognition started")
        }
        // The minimum buffer for 16 kHz mono 16-bit PCM sizes AudioRecord's internal buffer, while
        // the loop below reads through its own 1024-byte array.
        val bufferSize = AudioRecord.getMinBufferSize(
          16000,
          AudioFormat.CHANNEL_IN_MONO,
          AudioFormat.ENCODING_PCM_16BIT
        )
        r.audioRecord = AudioRecord(
          MediaRecorder.AudioSource.MIC,
          16000,
          AudioFormat.CHANNEL_IN_MONO,
          AudioFormat.ENCODING_PCM_16BIT,
          bufferSize
        )
        r.audioRecord?.startRecording()
        // isRecording must be true before the coroutine launches, because the loop checks it
        // first; audioFrameStatus starts at 0, the same value onMessage restores after a final
        // result.
        r.isRecording = true
        r.audioFrameStatus = 0
        try {
          val timestamp =
            java.text.SimpleDateFormat("yyyyMMddHHmmss", java.util.Locale.getDefault())
              .format(java.util.Date())
          // The file goes in the activity's private filesDir and is named recording_ plus a
          // 14-digit local timestamp.
          r.audioFile = File(((r.listener as ActivityCallback).owner as TaskChatActivity).filesDir, "recording_$timestamp.wav")
          // The byte count restarts at 0, so it covers only the PCM written after this session's
          // header.
          r.totalAudioBytes = 0
          r.outputStream = FileOutputStream(r.audioFile)
          IflytekSpeechRecognizer.writeWavHeader(r.outputStream!!)
          Log.d(
            "IflytekWebSocket",
            "Audio file created: ${r.audioFile?.absolutePath}"
          )
        } catch (e: Exception) {
          // Only this is logged; the recording loop below still starts.
          Log.e("IflytekWebSocket", "Failed to create audio file: ${e.message}")
        }
        r.recordingJob =
          CoroutineScope(Dispatchers.IO)
            .launch {
              // 1024 bytes hold 512 16-bit samples, which is 32 ms of 16 kHz mono audio per full
              // read.
              val buffer = ByteArray(1024)
              try {
                while (r.isRecording && coroutineContext.isActive) {
                  val readBytes = r.audioRecord?.read(buffer, 0, buffer.size) ?: 0
                  if (readBytes > 0) {
                    // The sender and the file writer each get their own copy, so neither shares
                    // the buffer that the next read overwrites.
                    val data = buffer.copyOf(readBytes)
                    r.sendAudioFrame(data)
                    r.writeAudioData(buffer.copyOf(readBytes))
                    // The pause follows only a read that returned data.
                    kotlinx.coroutines.delay(20) // 每 20ms 约 640 字节
                  }
                }
              } finally {
                // The file is closed however the loop ends: isRecording cleared, cancellation or
                // an exception.
                r.closeAudioFile()
              }
            }
      }
    }
  }

  override fun onMessage(webSocket: WebSocket, text: String) {
    when (kind) {
      0 -> {
        val r = target as SpeechStreamRecorder
        try {
          Log.d("AliyunWebSocket", "parseResult(), Received JSON: $text")
          val json = JSONObject(text)
          val header = json.optJSONObject("header")
          if (header != null) {
            // A header without an event yields an empty string and lands in the logging-only
            // branch; a message with no header is ignored entirely.
            val event = header.optString("event", "")
            Log.d("AliyunWebSocket", "parseResult(), event='$event'")
            when (event) {
              "task-started" -> {
                r.taskStarted = true
                Log.d("AliyunWebSocket", "parseResult(), task-started event received, starting audio recording")
                // Audio starts only after the server acknowledges the task.
                r.startRecording()
              }
              "result-generated" -> {
                Log.d("AliyunWebSocket", "parseResult(), result-generated event received")
                // A missing payload, output or sentence returns from onMessage without notifying
                // the listener.
                val payload = json.optJSONObject("payload") ?: return
                val output = payload.optJSONObject("output") ?: return
                val sentence = output.optJSONObject("sentence") ?: return
                val text = sentence.optString("text", "")
                val isSentenceEnd = sentence.optBoolean("sentence_end", false)
                val sentenceId = sentence.optInt("sentence_id", -1)
                // An absent sentence_id reads as -1 and the update is dropped.
                if (sentenceId < 0) {
                  Log.w("AliyunWebSocket", "parseResult(), no sentence_id, skip")
                  return
                }
                // With lastIndex 2 and sentenceId 3, the pending partial text of sentence 2 is
                // flushed and lastIndex becomes 3; later updates carrying id 3 only replace
                // partialText.
                if (sentenceId != r.lastIndex) {
                  r.flushPartial()
                  r.lastIndex = sentenceId
                }
                // Empty text keeps the previous partial text rather than erasing it.
                if (text.isNotEmpty()) {
                  r.partialText = text
                }
                // sentence_end flushes at once instead of waiting for the next id.
                if (isSentenceEnd) {
                  r.flushPartial()
                }
                val displayText = r.getFullText()
                Log.d("AliyunWebSocket", "parseResult(), sentenceId=$sentenceId, text='$text', sentenceEnd=$isSentenceEnd, display='$displayText'")
                // The listener receives the full accumulated display text each time, not just this
                // sentence.
                r.listener?.onResult(displayText)
                val usage = payload.optJSONObject("usage")
                if (usage != null) {
                  val duration = usage.optInt("duration", 0)
                  Log.d("AliyunWebSocket", "parseResult(), usage duration=$duration seconds")
                }
              }
              "task-finished" -> {
                r.taskStarted = false
                val displayText = r.getFullText()
                Log.d("AliyunWebSocket", "parseResult(), task-finished event received, display='$displayText'")
                if (displayText.isNotEmpty()) {
                  r.listener?.onResult(displayText)
                }
                // All accumulators are reset, and lastIndex goes back to -1, so the next task's
                // first sentence_id always differs and starts fresh.
                r.finalText = StringBuilder()
                r.lastIndex = -1
                r.partialText = ""
                Log.d("AliyunWebSocket", "parseResult(), 任务完成，已清空累积文字")
              }
              "task-failed" -> {
                // Only taskStarted is cleared here; audio resources are released by onFailure or
                // onClosed.
                r.taskStarted = false
                val errorCode = header.optString("error_code", "UNKNOWN")
                val errorMessage = header.optString("error_message", "Unknown error")
                Log.e("AliyunWebSocket", "parseResult(), task-failed: code=$errorCode, message=$errorMessage")
                r.listener?.onError("任务失败: $errorMessage")
              }
              else -> {
                Log.d("AliyunWebSocket", "parseResult(), unknown event: $event")
              }
            }
          }
        } catch (e: Exception) {
          // Invalid JSON and any other parsing error end up here and are only logged.
          Log.e("AliyunWebSocket", "parseResult error: ${e.message}, json: $text")
        }
      }
      else -> {
        val r = target as IflytekSpeechRecognizer
        try {
          val json = JSONObject(text)
          // A missing code reads as -1 and is reported as an error like any other non-zero code.
          val code = json.optInt("code", -1)
          if (code != 0) {
            val errorMsg = "错误码: $code"
            r.listener?.onRecognitionError(errorMsg)
            return@onMessage
          }

          val data = json.optJSONObject("data") ?: return@onMessage
          val result = data.optJSONObject("result") ?: return@onMessage
          val wsArray = result.optJSONArray("ws") ?: return@onMessage

          // Each ws entry contributes the w of its first cw candidate; entries with no or empty cw
          // add nothing.
          val newText = buildString {
            for (i in 0 until wsArray.length()) {
              val ws = wsArray.getJSONObject(i)
              val cwArray = ws.optJSONArray("cw") ?: continue
              if (cwArray.length() > 0) {
                append(cwArray.getJSONObject(0).optString("w", ""))
              }
            }
          }

          val pgs = result.optString("pgs", "")
          val status = data.optInt("status", 0)
          // Only status 2 marks the last result of an utterance.
          val isLast = status == 2

          Log.d("IflytekWebSocket", "parseResult(), pgs='$pgs', status=$status, isLast=$isLast, sessionStartPos=" + r.sessionStartPos + ", newText='$newText', currentResult='" + r.resultBuilder + "'")

          // Starting from "hello " with sessionStartPos 0, an apd carrying "world" sets
          // sessionStartPos to 6 and gives "hello world"; a following rpl carrying "word"
          // truncates to 6 and gives "hello word".
          if (pgs == "apd") {
            Log.d("IflytekWebSocket", "parseResult(), pgs=apd, updating sessionStartPos from ${r.sessionStartPos} to ${r.resultBuilder.length} before append")
            r.sessionStartPos = r.resultBuilder.length
            r.resultBuilder.append(newText)
          } else if (pgs == "rpl") {
            Log.d("IflytekWebSocket", "parseResult(), pgs=rpl, truncating from ${r.resultBuilder.length} to ${r.sessionStartPos}")
            r.resultBuilder.setLength(r.sessionStartPos)
            r.resultBuilder.append(newText)
          } else {
            r.resultBuilder.append(newText)
          }
          Log.d("IflytekWebSocket", "parseResult(), after append, resultBuilder='" + r.resultBuilder + "'")

          val listener = r.listener
          if (listener != null) {
            val resultText = r.resultBuilder.toString()
            val activity = (listener as ActivityCallback).owner as TaskChatActivity
            // pendingText is set on this socket thread before the UI task carrying the same text
            // is posted.
            activity.pendingText = resultText
            activity.runOnUiThread(ActivityRunnable(14, activity, resultText))
          }

          if (isLast) {
            Log.d("IflytekWebSocket", "parseResult(), isLast=true, updating sessionStartPos from ${r.sessionStartPos} to ${r.resultBuilder.length}, resetting audioFrameStatus to 0")
            // Moving sessionStartPos to the end protects this finished text from being truncated
            // by a later rpl.
            r.sessionStartPos = r.resultBuilder.length
            r.audioFrameStatus = 0
          }
        } catch (e: Exception) {
          Log.e("IflytekWebSocket", "parseResult error: ${e.message}")
        }
      }
    }
  }

  override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
    // The pair selects the log tag and the target; kind 0 is cast strictly here, while for other
    // kinds the nullable result is cast again below.
    val (tag, listenerError) = when (kind) {
      0 -> "AliyunWebSocket" to (target as SpeechStreamRecorder)
      else -> "IflytekWebSocket" to target as? IflytekSpeechRecognizer
    }
    Log.e(tag, "WebSocket onFailure: ${t.message}")
    when (kind) {
      0 -> {
        val r = listenerError!! as SpeechStreamRecorder
        // A Throwable without a message falls back to a fixed connection-failed text.
        r.listener?.onError(t.message ?: "连接失败")
        // Releasing here keeps the microphone from staying open after a failed connection.
        r.releaseAudioRecord()
      }
      else -> {
        val r = listenerError as IflytekSpeechRecognizer
        r.listener?.onRecognitionError(t.message ?: "连接失败")
        r.releaseRecorder()
      }
    }
  }

  override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
    when (kind) {
      0 -> {
        val r = target as SpeechStreamRecorder
        Log.d("AliyunWebSocket", "WebSocket onClosed: $reason")
        // Kind 0 tells its listener the recognition ended; the other branch only writes to the
        // activity's logger.
        r.listener?.onRecognitionEnd()
        r.releaseAudioRecord()
      }
      else -> {
        val r = target as IflytekSpeechRecognizer
        Log.d("IflytekWebSocket", "WebSocket onClosed: $reason")
        val listener = r.listener
        if (listener != null) {
          ((listener as ActivityCallback).owner as TaskChatActivity).logger.d("Speech recognition ended")
        }
        r.releaseRecorder()
      }
    }
  }
}
