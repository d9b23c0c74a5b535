package com.brarimex.lifescript.ui.view

// Progress (0-100) of a dialog's running task.
interface OnProgressCallback {
    fun onProgressChanged(progress: Int)
}

interface OnProgressListener {
    fun onProgress(progress: Int)
}
