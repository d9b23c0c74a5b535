/*
 * Subclasses the picture library's PreviewTitleBar without changes, and the shorter constructors
 * pass null attributes and style 0 on to the superclass.
 */
package com.brarimex.lifescript.ui.view

import android.content.Context
import android.util.AttributeSet
import com.luck.picture.lib.widget.PreviewTitleBar

class CustomPreviewTitleBar : PreviewTitleBar {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)
}
