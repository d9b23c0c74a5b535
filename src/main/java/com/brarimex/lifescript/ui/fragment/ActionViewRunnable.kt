/*
 * Runs one of three view jobs, picked by the constructor that built it and kept in mode, with the
 * other fields reused under different types per mode. Mode 2 measures the host on screen, sizes a
 * FrameLayout to the space left between an anchor and the right screen edge, then posts
 * ActionViewPositioner to place the LinearLayout. Mode 1 resets the progress bubble to 0 and swaps
 * the fragment's countdown timer for a new ProgressCountdownTimer. Mode 0 only reposts an
 * equivalent mode-1 runnable on the host view, which delays that work by one message-loop turn.
 */
package com.brarimex.lifescript.ui.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatTextView

class ActionViewRunnable : Runnable {
    /**
     * Selects the branch in run(); run() casts each field back to the type its constructor stored,
     * so a field reused with a different type would throw ClassCastException there.
     */
    private val mode: Int
    private val fragment: ActionFragment
    private val hostView: View
    private val contentView: View
    private val followView: View
    /**
     * Holds the anchor's IntArray screen location in mode 2 and a second text view in modes 0 and
     * 1.
     */
    private val extra: Any

    constructor(viewGroup: ViewGroup, actionFragment: ActionFragment, anchorLocation: IntArray, frameLayout: FrameLayout, linearLayout: LinearLayout) {
        mode = 2
        fragment = actionFragment
        hostView = viewGroup
        contentView = frameLayout
        followView = linearLayout
        extra = anchorLocation
    }

    constructor(actionFragment: ActionFragment, progressBar: ProgressBar, textView: AppCompatTextView, actionView: View, textView2: AppCompatTextView) {
        mode = 1
        fragment = actionFragment
        hostView = textView
        contentView = progressBar
        followView = actionView
        extra = textView2
    }

    /**
     * Fields are filled so that run() can pass them straight into the mode-1 constructor in that
     * constructor's parameter order.
     */
    constructor(actionView: AppCompatTextView, actionFragment: ActionFragment, progressBar: ProgressBar, actionView2: View, countdownTv: AppCompatTextView) {
        mode = 0
        fragment = actionFragment
        hostView = actionView
        contentView = progressBar
        followView = actionView2
        extra = countdownTv
    }

    override fun run() {
        val actionFragment: ActionFragment
        when (mode) {
            2 -> {
                val location = IntArray(2)
                (hostView as ViewGroup).getLocationOnScreen(location)
                actionFragment = fragment
                val screenWidth = actionFragment.resources.displayMetrics.widthPixels
                // 50dp and 8dp converted to pixels by density; at density 3 these are 150 and 24.
                val intrinsicSizeInPixels = (actionFragment.resources.displayMetrics.density * 50).toInt()
                val horizontalMargin = (actionFragment.resources.displayMetrics.density * 8).toInt()
                val anchorRight = (extra as IntArray)[0] + actionFragment.binding!!.ivFreeWriting.width
                val hostLeft = location[0]
                // Worked example at density 3: anchor x 100 and ivFreeWriting width 60 give
                // anchorRight 160; with host left 0, startX is 24 + 160 = 184.
                val startX = horizontalMargin + (anchorRight - hostLeft)
                // Continuing the example on a 1080-pixel screen: 1080 - 184 - 150 - 24 = 722
                // pixels.
                val width = screenWidth - startX - intrinsicSizeInPixels - horizontalMargin
                val container = contentView as FrameLayout
                container.getLayoutParams().width = width
                container.requestLayout()
                val linearLayout = followView as LinearLayout
                // Posted after requestLayout so the positioner runs after the new width has been
                // laid out.
                linearLayout.post(ActionViewPositioner(linearLayout, startX, extra, fragment, location))
            }
            1 -> {
                actionFragment = fragment
                actionFragment.updateProgressBubble(contentView as ProgressBar, hostView as AppCompatTextView, followView, 0)
                // The old timer is cancelled before being replaced, so two timers do not drive the
                // same views at once.
                actionFragment.countDownTimer?.cancel()
                actionFragment.countDownTimer = ProgressCountdownTimer(actionFragment, contentView as ProgressBar, hostView as AppCompatTextView, followView, extra as AppCompatTextView).start()
            }
            else -> {
                hostView.post(ActionViewRunnable(fragment, (contentView as ProgressBar), (hostView as AppCompatTextView), followView, (extra as AppCompatTextView)))
            }
        }
    }
}
