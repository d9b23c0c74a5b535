/*
 * Runnable that puts a view at x and centers it vertically on the ivFreeWriting icon.
 */
package com.brarimex.lifescript.ui.fragment

import android.widget.LinearLayout

class ActionViewPositioner(
    val view: LinearLayout,
    val x: Int,
    val anchorLocation: IntArray,
    val fragment: ActionFragment,
    val parentLocation: IntArray
) : Runnable {
    override fun run() {
        view.x = x.toFloat()
        // Anchor y 500, icon 80, parent y 100, view 60 gives 500+40-100-30 = 410, in parent
        // coordinates.
        view.y = (anchorLocation[1] + (fragment.binding!!.ivFreeWriting.getHeight() / 2) - parentLocation[1] - view.height / 2).toFloat()
    }
}
