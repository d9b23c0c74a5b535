package app.pay

import android.text.TextUtils
import android.webkit.WebView
import com.alipay.sdk.app.H5PayCallback
import com.alipay.sdk.util.H5PayResultModel

// Result of an H5 payment that PayTask intercepted: the page's return url is loaded in webView.
class InstanceHolder(val kind: Int, val target: Any?, val flag: Boolean, val webView: WebView?) : H5PayCallback {
    override fun onPayResult(result: H5PayResultModel) {
        val url = result.returnUrl
        // PayTask calls back off the main thread; the web view is touched on its own thread.
        if (!TextUtils.isEmpty(url)) {
            webView?.post { webView.loadUrl(url) }
        }
    }
}
