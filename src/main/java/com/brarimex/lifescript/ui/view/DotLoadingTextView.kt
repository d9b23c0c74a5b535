package com.brarimex.lifescript.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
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
        // A new loop starts only when none is active. Otherwise only dotText changes, and the
        // running loop shows it within 100 ms.
        if (animationJob == null || !animationJob!!.isActive) {
            post {
                // The job is created inside post, so it is assigned on the main thread after the
                // view's pending messages.
                if (!dotsRunning || animationJob?.isActive == true) return@post
                animationJob = scope.launch {
                    while (isActive) {
                        // Every 100 ms one more dot shows, from one to three, then one again,
                        // until the job is cancelled.
                        text = dotText.repeat(dotIndex % 3 + 1)
                        dotIndex++
                        delay(100)
                    }
                }
            }
        }
    }

    fun resetDots(dot: String = "·") {
        dotText = dot
        dotsRunning = false
        // Cancels any running loop first, so it cannot overwrite the text set below.
        animationJob?.cancel()
        post {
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
        // Removes the extra font padding at the top and bottom.
        includeFontPadding = false
    }
}
