/*
 * Subclasses the picture library's TitleBar to inflate the app's own title bar layout into this
 * view. getTitleCancelView hands back tvCancel, a field inherited from TitleBar rather than
 * declared here, and the shorter constructors pass null attributes and style 0 on.
 */
package com.brarimex.lifescript.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.brarimex.lifescript.R
import com.luck.picture.lib.widget.TitleBar

class CustomTitleBar : TitleBar, View.OnClickListener {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun inflateLayout() {
        inflate(context, R.layout.ps_custom_title_bar, this)
    }

    override fun getTitleCancelView(): TextView {
        return tvCancel
    }
}
