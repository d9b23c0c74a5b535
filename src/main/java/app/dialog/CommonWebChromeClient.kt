/*
 * Passes a WebView's load progress and JavaScript console output to the host it is given, casting
 * the host according to mode. In mode 1 the activity's progress bar tracks the percentage and
 * hides itself outside 1..99, and console messages are logged under the CommonWebView tag and
 * marked handled. Any other mode is treated as the fragment host: its bar gets only the value, and
 * console messages go to the default handler.
 */
package app.dialog

import android.util.Log
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.brarimex.lifescript.ui.activity.CommonWebViewActivity
import com.brarimex.lifescript.ui.fragment.WebBottomFragment

// mode picks the host: 1 CommonWebViewActivity, 2 WebBottomFragment
class CommonWebChromeClient(
    val host: Any,
    val mode: Int,
) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        when (mode) {
            1 -> {
                val activity = host as CommonWebViewActivity
                activity.binding.progressBar?.progress = newProgress
                // The bar is hidden at 0 and at 100, so a load that has not started or has
                // finished shows no bar, while 50 shows it.
                activity.binding.progressBar?.visibility = if (newProgress in 1..99) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            else -> {
                // Every mode other than 1 lands here, so the host must be a WebBottomFragment or
                // the cast throws ClassCastException.
                val fragment = host as WebBottomFragment
                fragment.progressBar.progress = newProgress
            }
        }
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        return when (mode) {
            1 -> {
                val msg = consoleMessage!!.message()
                val source = consoleMessage.sourceId()
                val line = consoleMessage.lineNumber()
                val level = consoleMessage.messageLevel()
                val priority = when (level) {
                    ConsoleMessage.MessageLevel.ERROR -> Log.ERROR
                    ConsoleMessage.MessageLevel.WARNING -> Log.WARN
                    ConsoleMessage.MessageLevel.DEBUG -> Log.DEBUG
                    else -> Log.INFO
                }
                Log.println(priority, "CommonWebView", "[H5-$level] $msg  (source=$source:$line)")
                // Returning true marks the message as handled by this client.
                true
            }

            else -> super.onConsoleMessage(consoleMessage)
        }
    }
}
