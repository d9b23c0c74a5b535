package common

import android.view.View

/**
 * Binds a click action to a view.
 */
object ViewClickBinder {
    @JvmStatic
    fun bind(view: View, onClick: () -> Unit) {
        view.setOnClickListener { onClick() }
    }
}
