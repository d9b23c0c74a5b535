/*
 * Handles a WebView's navigation events according to the host mode. In modes 1 and 2 the host's
 * progress bar is shown when a page starts and hidden when it finishes. Mode 1 also logs and
 * cancels any load that hits an SSL error. Mode 3 passes each URL starting with http to Alipay's
 * PayTask interceptor before loading it. Every other mode and event pair falls back to the
 * WebViewClient defaults, and the chrome client's progress callback moves the mode-1 bar between
 * start and finish.
 */
package app.dialog

import android.app.Activity
import android.graphics.Bitmap
import android.net.http.SslError
import android.util.Log
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import app.pay.InstanceHolder
import com.alipay.sdk.app.PayTask
import com.brarimex.lifescript.ui.activity.CommonWebViewActivity
import com.brarimex.lifescript.ui.fragment.WebBottomFragment

// mode picks the host: 1 CommonWebViewActivity, 2 WebBottomFragment, 3 the H5 pay activity
class CommonWebViewClient(
    val host: Any,
    val mode: Int,
) : WebViewClient() {

    override fun onReceivedSslError(
        webView: WebView?,
        handler: SslErrorHandler?,
        error: SslError?,
    ) {
        when (mode) {
            1 -> {
                Log.w(
                    "CommonWebView",
                    "onReceivedSslError(), error=${error!!.primaryError}, url=${error.url}"
                )
                // Cancelling stops the load of the page that has the certificate error instead of
                // letting it continue.
                handler!!.cancel()
            }

            else -> super.onReceivedSslError(webView, handler, error)
        }
    }

    override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
        return when (mode) {
            3 -> {
                val isHttp = url!!.startsWith("http") || url.startsWith("https")
                if (isHttp) {
                    // PayTask takes the hosting activity (H5AlipayActivity, not in the tree).
                    val intercepted = PayTask(host as Activity)
                        .payInterceptorWithUrl(url, true, InstanceHolder(5, this, false, webView))
                    // When the interceptor returns false, the URL is loaded in this same WebView;
                    // when it returns true, nothing more is done here.
                    if (!intercepted) {
                        webView!!.loadUrl(url)
                    }
                }
                // Mode 3 always returns true, so the WebView never navigates on its own, and a URL
                // that does not start with http is not loaded at all.
                true
            }

            else -> super.shouldOverrideUrlLoading(webView, url)
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        when (mode) {
            1 -> {
                val activity = host as CommonWebViewActivity
                // The bar is reset to 0 so it does not show the previous page's final value before
                // the first progress callback arrives.
                activity.binding.progressBar?.progress = 0
                activity.binding.progressBar?.visibility = View.VISIBLE
            }

            2 -> {
                val fragment = host as WebBottomFragment
                fragment.progressBar.visibility = View.VISIBLE
            }

            else -> super.onPageStarted(view, url, favicon)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        when (mode) {
            1 -> {
                val activity = host as CommonWebViewActivity
                activity.binding.progressBar?.visibility = View.GONE
            }

            2 -> {
                val fragment = host as WebBottomFragment
                fragment.progressBar.visibility = View.GONE
            }

            else -> super.onPageFinished(view, url)
        }
    }
}
