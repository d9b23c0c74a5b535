/*
 * Subclasses the picture library's CompleteSelectView to inflate the app's own layout and attach
 * it to this view. Every constructor ends in the three-argument one, which applies
 * setCompleteSelectViewStyle once the superclass constructor has returned.
 */
package com.brarimex.lifescript.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.brarimex.lifescript.R
import com.luck.picture.lib.widget.CompleteSelectView

class CustomCompleteSelectView : CompleteSelectView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        setCompleteSelectViewStyle()
    }

    override fun inflateLayout() {
        LayoutInflater.from(context)
            .inflate(R.layout.ps_custom_complete_selected_layout, this)
    }
}
