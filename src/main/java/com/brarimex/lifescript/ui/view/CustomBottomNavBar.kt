/*
 * Subclasses the picture library's BottomNavBar and supplies the app's own layout through
 * inflateLayout. All three constructors end in the three-argument one, so handleLayoutUI runs once
 * per instance, after the superclass constructor has finished.
 */
package com.brarimex.lifescript.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.brarimex.lifescript.R
import com.luck.picture.lib.widget.BottomNavBar

/**
 * Only the layout inflated by inflateLayout is replaced.
 */
class CustomBottomNavBar : BottomNavBar, View.OnClickListener {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        handleLayoutUI()
    }

    override fun inflateLayout() {
        inflate(context, R.layout.ps_custom_bottom_nav_bar, this)
    }
}
