package com.brarimex.lifescript.util

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * Clickable span with its own colour, optional bold, underline and text size in pixels
 * (setClickableSpan). A null callback leaves the span styled but without an action.
 */
class StyledClickableSpan(
    private val callback: (() -> Unit)?,
    private val color: Int,
    private val bold: Boolean,
    private val underline: Boolean,
    private val textSize: Float?
) : ClickableSpan() {

    override fun onClick(widget: View) {
        callback?.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = underline
        if (bold) {
            ds.typeface = Typeface.DEFAULT_BOLD
        }
        textSize?.let { ds.textSize = it }
    }
}
