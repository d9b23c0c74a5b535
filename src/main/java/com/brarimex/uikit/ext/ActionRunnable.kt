package com.brarimex.uikit.ext

/**
 * Runs a callback when posted. kind is the case id of the merged lambda this stands for (2, the
 * only one used).
 */
class ActionRunnable(private val action: () -> Any?, private val kind: Int) : Runnable {
    override fun run() {
        action()
    }
}
