package com.brarimex.lifescript.util

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.brarimex.lifescript.R

/**
 * Clickable term in the theme green, without underline (the agreement links of setPrivacyText).
 */
class ThemeColorClickableSpan(
    private val listener: View.OnClickListener,
    private val context: Context
) : ClickableSpan() {

    override fun onClick(widget: View) {
        listener.onClick(widget)
    }

    // ClickableSpan draws the link colour with an underline; both are replaced here.
    override fun updateDrawState(ds: TextPaint) {
        ds.color = context.getColor(R.color.theme_green)
        ds.isUnderlineText = false
    }
}
