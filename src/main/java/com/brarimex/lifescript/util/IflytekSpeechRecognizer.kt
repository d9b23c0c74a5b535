package com.brarimex.lifescript.util

import android.util.Base64
import android.util.Log
import com.brarimex.data.network.ServicePath
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.io.RandomAccessFile
import kotlinx.coroutines.Job
import okhttp3.WebSocket
import org.json.JSONObject
import session.IflytekAsrCallback

/**
 * iFlytek dictation over an OkHttp websocket (AsrWebSocketListener kind 1), used by the task
 * chat. When the socket opens the microphone (16 kHz mono PCM) is streamed in frames (status 0
 * first, 1 after, 2 to end) and written to recording_<ts>.wav; results go to the listener.
 */
class IflytekSpeechRecognizer {

    var listener: IflytekAsrCallback? = null
    var webSocket: WebSocket? = null

    var audioRecord: android.media.AudioRecord? = null
    @Volatile
    var isRecording = false
    /** Set false on release, when the capture stops. */
    var isListening = false
    var recordingJob: Job? = null
    val recordJob: Job? get() = recordingJob

    /** 0 before the first frame, 1 once audio is flowing. */
    var audioFrameStatus = 0

    var audioFile: File? = null
    var outputStream: FileOutputStream? = null
    var totalAudioBytes = 0L

    // Recognised text; sessionStartPos marks where the last replaceable chunk begins.
    val resultBuilder = StringBuilder()
    var sessionStartPos = 0

    @JvmName("assignListener")
    fun setListener(listener: IflytekAsrCallback) {
        this.listener = listener
    }

    /** Sends one audio frame (base64 PCM) with the current frame status. */
    fun sendAudioFrame(data: ByteArray) {
        val socket = webSocket ?: return
        val frame = JSONObject()
        if (audioFrameStatus == 0) {
            frame.put("common", JSONObject().put("app_id", APP_ID))
            frame.put("business", JSONObject().apply {
                put("language", "zh_cn")
                put("domain", "iat")
                put("accent", "mandarin")
                put("dwa", "wpgs")
            })
        }
        frame.put("data", JSONObject().apply {
            put("status", audioFrameStatus)
            put("format", "audio/L16;rate=16000")
            put("encoding", "raw")
            put("audio", Base64.encodeToString(data, Base64.NO_WRAP))
        })
        socket.send(frame.toString())
        audioFrameStatus = 1
    }

    fun writeAudioData(data: ByteArray) {
        try {
            outputStream?.write(data)
            totalAudioBytes += data.size
        } catch (e: Exception) {
            Log.e(TAG, "writeAudioData error: ${e.message}")
        }
    }

    fun closeAudioFile() {
        val stream = outputStream ?: return
        outputStream = null
        try {
            stream.close()
            audioFile?.let { RandomAccessFile(it, "rw").use { raf -> fixWavSizes(raf, totalAudioBytes) } }
        } catch (e: Exception) {
            Log.e(TAG, "closeAudioFile error: ${e.message}")
        }
    }

    /** Ends the utterance: stops the microphone and sends the last frame (status 2). */
    fun stopRecognition() {
        isRecording = false
        recordingJob?.cancel()
        webSocket?.let { socket ->
            val last = JSONObject().put("data", JSONObject().apply {
                put("status", 2)
                put("format", "audio/L16;rate=16000")
                put("encoding", "raw")
                put("audio", "")
            })
            socket.send(last.toString())
        }
        releaseRecorder()
    }

    fun releaseRecorder() {
        isRecording = false
        try {
            audioRecord?.stop()
        } catch (_: Exception) {
        }
        audioRecord?.release()
        audioRecord = null
        closeAudioFile()
    }

    companion object {
        private const val TAG = "IflytekWebSocket"
        private const val APP_ID = "lifescript"

        /** The dictation socket on the app's server (ServicePath), path as the iFlytek service. */
        fun buildRequestUrl(): String =
            ServicePath.serviceUrl.replaceFirst("http", "ws") + "v2/iat"

        /** A 44-byte PCM WAV header (16 kHz, mono, 16 bit) with sizes filled in on close. */
        fun writeWavHeader(out: OutputStream) {
            out.write(wavHeader(0))
        }

        fun fixWavSizes(raf: RandomAccessFile, dataBytes: Long) {
            raf.seek(0)
            raf.write(wavHeader(dataBytes))
        }

        private fun wavHeader(dataBytes: Long): ByteArray {
            val sampleRate = 16000
            val byteRate = sampleRate * 2
            val header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN)
            header.put("RIFF".toByteArray()).putInt((36 + dataBytes).toInt()).put("WAVE".toByteArray())
            header.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            header.putInt(sampleRate).putInt(byteRate).putShort(2).putShort(16)
            header.put("data".toByteArray()).putInt(dataBytes.toInt())
            return header.array()
        }
    }
}
