package textstyle

import android.widget.TextView
import androidx.core.text.HtmlCompat

/**
 * Shows a string resource that carries simple HTML markup (bold, colour, links) as styled text.
 */
fun TextView.setStyledText(text: String) {
    this.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
