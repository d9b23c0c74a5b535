/*
 * Lets the web bottom sheet be dragged only while its scrolled view sits at the very top.
 */
package com.brarimex.lifescript.ui.fragment

import android.view.View

class BottomSheetScrollListener(private val fragment: WebBottomFragment) :
    View.OnScrollChangeListener {
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        fragment.behavior.isDraggable = (scrollY == 0)
    }
}
