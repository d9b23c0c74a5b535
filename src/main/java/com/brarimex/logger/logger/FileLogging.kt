/*
 * Appends log lines to a text file under Unilumin/log in the public Downloads folder, and keeps
 * one FileWriter open between calls. init stores the context and tries to open the writer. If no
 * writer is open, log tries again, so a file that was unavailable at start-up can still be used
 * later. The open yields null when storage permission is missing or a folder can't be made, and
 * lines are then dropped without an error.
 */
package com.brarimex.logger.logger

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import androidx.core.content.ContextCompat
import com.brarimex.logger.interfaces.LogFiler
import com.brarimex.logger.interfaces.StartupInitializer
import com.brarimex.logger.util.LogUtil
import java.io.File
import java.io.FileWriter
import java.io.IOException

class FileLogging : LogFiler, StartupInitializer {

    private lateinit var _context: Context
    private var writer: FileWriter? = null

    override fun init(context: Context) {
        this._context = context
        writer = openWriter()
    }

    /**
     * Only the tag and message are written; priority and t are ignored. Example: tag "Net" with
     * message "ok" gives "<date-time>: Net: ok" and a newline, and a null tag prints as "null".
     * Flushing each line keeps the file current even without close.
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        try {
            val logWriter = openWriter().also { writer = it }
            logWriter?.apply {
                val line = String.format("%s: %s: %s\n", LogUtil.formattedDateTime(), tag, message)
                write(line)
                flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Clearing writer makes the next log open a new appending writer, asking LogUtil for the file
     * name again.
     */
    override fun close() {
        writer?.close()
        writer = null

    }

    /**
     * Returns the cached writer, or else opens the file in append mode. If log runs before init,
     * the unset context throws inside getLogFile. That exception is caught here, so null is
     * returned and the line is dropped.
     */
    private fun openWriter(): FileWriter? {
        var result: FileWriter? = null
        try {
            result = writer ?: run {
                val logFile = getLogFile(LogUtil.filename())
                logFile?.let { FileWriter(it, true) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Gives null when storage permission is not granted or either folder can't be found or
     * created.
     */
    private fun getLogFile(fileName: String): File? {
        var result: File? = null
        try {
            if (ContextCompat.checkSelfPermission(
                    _context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val folder = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    "Unilumin"
                )
                if ((folder.exists() || folder.mkdirs()).not()) return null
                val logFolder = File(folder, "log")
                if ((logFolder.exists() || logFolder.mkdirs()).not()) return null
                result = File(logFolder, fileName)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return result
    }
}
