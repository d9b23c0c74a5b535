/*
 * Animates a row of dot characters on the main thread. startDots and resetDots set a running flag
 * and post their work to the view, and a coroutine loop then redraws the dots through the shared
 * dotText and dotIndex fields. Detaching cancels the loop but keeps the flag, so reattaching
 * resumes it.
 */
package com.brarimex.lifescript.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.camera.core.impl.DispatchRunnable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DotLoadingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    private val scope = CoroutineScope(Dispatchers.Main)
    private var animationJob: Job? = null
    private var dotsRunning = false
    internal var dotText = "·"
    internal var dotIndex = 0

    fun startDots(dot: String = "·") {
        dotText = dot
        dotsRunning = true
        if (animationJob == null || !animationJob!!.isActive) {
            post {
                // The flag and job are checked again when the post runs: if resetDots was called
                // since then, or an earlier queued start has already launched the loop, this one
                // does nothing.
                if (!dotsRunning || animationJob?.isActive == true) return@post
                // dotIndex becomes the number of dots that fit the row (none before layout); every
                // 100 ms the loop then shows one more, up to that many, then none, until the job is
                // cancelled.
                DispatchRunnable(this, 26).run()
                animationJob = scope.launch { DotLoadingAnimationLoop(this@DotLoadingTextView, 100).run(this) }
            }
        }
    }

    fun resetDots(dot: String = "·") {
        dotText = dot
        dotsRunning = false
        animationJob?.cancel()
        post {
            // Posted so the plain dot lands after any start already in the queue, which will see
            // the cleared flag and exit.
            text = dotText
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (dotsRunning) startDots(dotText)
    }

    override fun onDetachedFromWindow() {
        animationJob?.cancel()
        super.onDetachedFromWindow()
    }

    init {
        gravity = Gravity.CENTER_VERTICAL
        includeFontPadding = false
    }
}
