package app.dialog

import android.util.Log
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.JsPromptResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.alipay.sdk.m.b0.d_2
import com.alipay.sdk.m.b0.e
import com.brarimex.lifescript.ui.activity.CommonWebViewActivity
import com.brarimex.lifescript.ui.fragment.WebBottomFragment

// mode picks the host: 0 the Alipay SDK web view (e), 1 CommonWebViewActivity, 2 WebBottomFragment
class CommonWebChromeClient(
    val host: Any,
    val mode: Int,
) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        when (mode) {
            0 -> {
                val ctx = host as e

                if (ctx.f.b) {
                    // Above 90 the bar is hidden instead of updated, so it never visibly reaches
                    // the end. Below that it is shown again only if an earlier update over 90 hid
                    // it.
                    if (newProgress > 90) {
                        ctx.d.visibility = View.INVISIBLE
                    } else {
                        if (ctx.d.visibility == View.INVISIBLE) {
                            ctx.d.visibility = View.VISIBLE
                        }

                        ctx.d.progress = newProgress
                    }
                } else {
                    ctx.d.visibility = View.GONE
                }
            }

            1 -> {
                val activity = host as CommonWebViewActivity
                activity.binding.progressBar.progress = newProgress
                // Shown only from 1 to 99. A report of 0 (not started) or 100 (done) hides the
                // bar.
                activity.binding.progressBar.visibility = if (newProgress in 1..99) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            else -> {
                // Mode 2 and any unlisted mode land here. The cast throws unless host is a
                // WebBottomFragment.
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
                // Returning true marks the message as handled, so WebView does not log it again.
                true
            }

            else -> super.onConsoleMessage(consoleMessage)
        }
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        when (mode) {
            0 -> {
                val ctx = host as e
                val client = ctx.g as d_2
                synchronized(client) {
                    // A title starting with "http", or one the current url ends with, is an
                    // address rather than a page title, so the header keeps its old text. A null
                    // title throws here.
                    if (!title!!.startsWith("http") && !ctx.url.endsWith(title)) {
                        client.j.title.text = title
                    }
                }
            }

            else -> Unit
        }
    }

    override fun onJsPrompt(
        view: WebView?,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: JsPromptResult?,
    ): Boolean {
        return when (mode) {
            0 -> {
                val nativeClient = (host as e).g as d_2
                synchronized(nativeClient) {
                    // Only a prompt whose message starts with "<head>" and contains
                    // "sdk_result_code:" posts the result handling to the UI thread. Every prompt
                    // is cancelled and true is returned, so mode 0 never shows a prompt dialog.
                    if (message!!.startsWith("<head>")) {
                        if (message.contains("sdk_result_code:")) {
                            nativeClient.a.runOnUiThread(SavedStateHolder(nativeClient, 0))
                        }
                    }
                    result!!.cancel()
                }
                true
            }

            else -> super.onJsPrompt(view, url, message, defaultValue, result)
        }
    }
}
