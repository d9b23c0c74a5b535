package com.brarimex.lifescript.util

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.util.Log
import com.brarimex.data.network.ServicePath
import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okio.ByteString.Companion.toByteString
import org.json.JSONObject

/**
 * Aliyun realtime speech recognition over an OkHttp websocket (AsrWebSocketListener kind 0).
 * startListening sends run-task when the socket opens; on task-started the microphone (16 kHz mono
 * PCM) is streamed in 20 ms frames and also written to a WAV file (audioFile); stopping sends
 * finish-task. Recognised text reaches the listener as the whole text so far.
 */
open class SpeechStreamRecorder {

    var context: Context? = null
    var listener: SpeechRecognitionListener? = null

    var webSocket: WebSocket? = null
    var taskId: String = ""
    var taskStarted = false

    var audioRecord: AudioRecord? = null
    @Volatile
    var isRecording = false
    private var recordJob: Job? = null

    /** The WAV file of the last recording, kept after stopping for upload. */
    var audioFile: File? = null
    private var outputStream: FileOutputStream? = null
    private var totalAudioBytes = 0L

    // Recognised text: finished sentences plus the sentence still being recognised.
    var finalText = StringBuilder()
    var partialText = ""
    var lastIndex = -1

    @JvmName("assignListener")
    fun setListener(listener: SpeechRecognitionListener) {
        this.listener = listener
    }

    /** Hands each recognised text (the whole text so far) to onResult. */
    fun setListener(onResult: (String) -> Unit) {
        listener = object : SpeechRecognitionListener {
            override fun onRecognitionStart() {}
            override fun onResult(text: String) = onResult(text)
            override fun onError(errorMsg: String) {
                Log.e(TAG, "recognition error: $errorMsg")
            }
            override fun onRecognitionEnd() {}
        }
    }

    /** Opens the recognition socket; false when it cannot be opened. */
    fun startListening(): Boolean {
        return try {
            resetSession()
            val request = Request.Builder().url(buildRequestUrl()).build()
            webSocket = OkHttpClient.Builder().build().newWebSocket(request, AsrWebSocketListener(this, 0))
            true
        } catch (e: Exception) {
            Log.e(TAG, "startListening error: ${e.message}")
            false
        }
    }

    fun startListening2(): Boolean = startListening()

    /** Stops the microphone and asks the server to finish; the last result still arrives. */
    fun stopListening() {
        isRecording = false
        recordJob?.cancel()
        if (taskStarted) {
            val finishTask = JSONObject().apply {
                put("header", JSONObject().apply {
                    put("action", "finish-task")
                    put("task_id", taskId)
                    put("streaming", "duplex")
                })
                put("payload", JSONObject().apply { put("input", JSONObject()) })
            }
            webSocket?.send(finishTask.toString())
        }
    }

    fun stopListening2() = stopListening()

    /** Called on task-started: starts the microphone and the frame loop. */
    @SuppressLint("MissingPermission")
    fun startRecording() {
        val bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        audioRecord = AudioRecord(
            MediaRecorder.AudioSource.MIC,
            SAMPLE_RATE,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            bufferSize
        )
        audioRecord?.startRecording()
        isRecording = true
        openAudioFile()
        recordJob = CoroutineScope(Dispatchers.IO).launch { recordingLoopTask(this@SpeechStreamRecorder) }
    }

    fun sendAudioFrame(data: ByteArray, frameIndex: Int) {
        if (taskStarted) webSocket?.send(data.toByteString())
    }

    private fun openAudioFile() {
        try {
            val dir = context?.cacheDir ?: File(System.getProperty("java.io.tmpdir") ?: ".")
            audioFile = File(dir, "recording_${System.currentTimeMillis()}.wav")
            totalAudioBytes = 0
            outputStream = FileOutputStream(audioFile).also { IflytekSpeechRecognizer.writeWavHeader(it) }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to create audio file: ${e.message}")
        }
    }

    fun writeAudioData(data: ByteArray) {
        try {
            outputStream?.write(data)
            totalAudioBytes += data.size
        } catch (e: Exception) {
            Log.e(TAG, "writeAudioData error: ${e.message}")
        }
    }

    /** Closes the WAV file and writes the final sizes into its header. */
    fun closeAudioFile() {
        val stream = outputStream ?: return
        outputStream = null
        try {
            stream.close()
            audioFile?.let { RandomAccessFile(it, "rw").use { raf -> IflytekSpeechRecognizer.fixWavSizes(raf, totalAudioBytes) } }
        } catch (e: Exception) {
            Log.e(TAG, "closeAudioFile error: ${e.message}")
        }
    }

    fun flushPartial() {
        if (partialText.isNotEmpty()) {
            finalText.append(partialText)
            partialText = ""
        }
    }

    fun getFullText(): String = finalText.toString() + partialText

    fun releaseAudioRecord() {
        isRecording = false
        recordJob?.cancel()
        try {
            audioRecord?.stop()
        } catch (_: Exception) {
        }
        audioRecord?.release()
        audioRecord = null
        closeAudioFile()
    }

    /** Ends the session: stops the microphone and closes the socket. */
    fun releaseSession() {
        releaseAudioRecord()
        webSocket?.close(1000, "release")
        webSocket = null
        taskStarted = false
    }

    fun release() = releaseSession()

    /** Clears the recognised text for the next press. */
    fun resetSession() {
        finalText = StringBuilder()
        partialText = ""
        lastIndex = -1
        taskStarted = false
    }

    companion object {
        private const val TAG = "AliyunWebSocket"
        const val SAMPLE_RATE = 16000

        /** The recognition socket on the app's server (ServicePath), path as the Aliyun service. */
        fun buildRequestUrl(): String =
            ServicePath.serviceUrl.replaceFirst("http", "ws") + "api-ws/v1/inference"
    }
}
