package common

import android.view.View
import android.widget.TextView

/**
 * Sets the text and makes the view visible.
 */
fun TextView.showText(text: CharSequence?) {
    this.text = text
    visibility = View.VISIBLE
}
