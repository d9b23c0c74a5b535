package com.brarimex.uikit.ext

import android.view.View

/**
 * End action of alphaGone: hides the view once its fade-out ends. kind is the case id of the
 * merged lambda this stands for (1, the only one used).
 */
class HideOnEndAction(private val kind: Int, private val view: View) : Runnable {
    override fun run() {
        view.visibility = View.GONE
    }
}
