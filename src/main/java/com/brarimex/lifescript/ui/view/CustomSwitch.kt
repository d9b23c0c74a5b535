/*
 * Keeps a single checked-change listener, and each call to setOnCheckedChangeListener replaces
 * whichever one was stored before.
 */
package com.brarimex.lifescript.ui.view

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout

// 父类以 null Context 构造
class CustomSwitch protected constructor() : ConstraintLayout(Context::class.java.cast(null)) {
    private var checkedListener: ((Boolean) -> Unit)? = null

    fun setOnCheckedChangeListener(listener: (Boolean) -> Unit) {
        checkedListener = listener
    }
}
