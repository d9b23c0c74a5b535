package app.dialog

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.MimeTypeMap
import android.webkit.SslErrorHandler
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.localpay.LocalWebPayManager
import app.log.MspLog
import app.media.CommonUtils
import app.media.EventRecorder
import app.pay.InstanceHolder
import app.util.PriceFormatter
import com.alipay.sdk.app.PayTask
import com.alipay.sdk.m.b0.d_2
import com.alipay.sdk.m.b0.e
import com.brarimex.lifescript.alipay.H5AlipayActivity
import com.brarimex.lifescript.ui.activity.CommonWebViewActivity
import com.brarimex.lifescript.ui.fragment.WebBottomFragment
import java.io.File
import java.io.FileInputStream
import java.util.HashMap

// mode picks the host: 0 the Alipay SDK web view (e), 1 CommonWebViewActivity, 2 WebBottomFragment, 3 H5AlipayActivity
class CommonWebViewClient(
    val host: Any,
    val mode: Int,
) : WebViewClient() {

    override fun onReceivedError(
        webView: WebView?,
        errorCode: Int,
        description: String?,
        uri: String?,
    ) {
        when (mode) {
            0 -> {
                val ctx = host as e
                val client = ctx.h as d_2
                synchronized(client) {
                    client.h = true
                    CommonUtils.logTagged(
                        client.g_3,
                        "net",
                        "webError",
                        "onReceivedError:$errorCode|$uri"
                    )
                    ctx.refreshButton.visibility = View.VISIBLE
                }
                super.onReceivedError(webView, errorCode, description, uri)
            }

            else -> super.onReceivedError(webView, errorCode, description, uri)
        }
    }

    override fun onReceivedSslError(
        webView: WebView?,
        handler: SslErrorHandler?,
        error: SslError?,
    ) {
        when (mode) {
            0 -> {
                val ctx = host as e
                val client = ctx.h as d_2
                synchronized(client) {
                    val activity = client.a
                    if (activity != null) {
                        CommonUtils.logTagged(
                            client.g_3,
                            "net",
                            "SSLError",
                            "2-$error"
                        )
                        // The handler is passed to the UI thread, and the decision on it is made
                        // there.
                        activity.runOnUiThread(TaskRunnable(client, 0, activity, handler))
                    }
                }
            }

            1 -> {
                Log.w(
                    "CommonWebView",
                    "onReceivedSslError(), error=${error!!.primaryError}, url=${error.url}"
                )
                // In mode 1 every certificate error cancels the load.
                handler!!.cancel()
            }

            else -> super.onReceivedSslError(webView, handler, error)
        }
    }

    override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
        return when (mode) {
            0 -> {
                val ctx = host as e
                val client = ctx.h as d_2
                synchronized(client) {
                    // A null or empty url gets the default handling.
                    if (TextUtils.isEmpty(url)) {
                        return@synchronized super.shouldOverrideUrlLoading(webView, url)
                    }
                    // With no activity the load is consumed and nothing opens.
                    val activity = client.a ?: return@synchronized true
                    if (PriceFormatter.handleUrl(activity, url, client.g_3)) {
                        return@synchronized true
                    }

                    if (url!!.startsWith("alipayjsbridge://")) {
                        client.f(url.substring(17))
                    } else if (TextUtils.equals(url, "sdklite://h5quit")) {
                        client.d(false)
                    } else if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        try {
                            val intent =
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(url)
                                )
                            activity.startActivity(intent)
                        } catch (th: Throwable) {
                            val tracker = client.g_3
                            if (tracker != null) {
                                tracker.recorder.recordError("biz", th.javaClass.simpleName, EventRecorder.describe(th))
                            }
                        }
                    } else {
                        client.j.b(url)
                    }
                    // Every branch that gets here consumes the load. WebView never navigates on
                    // its own; http(s) goes through client.j.b instead.
                    true
                }
            }

            3 -> {
                // In mode 3 an http(s) url goes to PayTask first and is loaded only if PayTask
                // does not intercept it. Any other url returns true without loading.
                val isHttp = url!!.startsWith("http") || url.startsWith("https")
                if (isHttp) {
                    val intercepted = PayTask(host as H5AlipayActivity)
                        .payInterceptorWithUrl(url, true, InstanceHolder(5, this, false, webView))
                    if (!intercepted) {
                        webView!!.loadUrl(url)
                    }
                }
                true
            }

            else -> super.shouldOverrideUrlLoading(webView, url)
        }
    }

    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        return when (mode) {
            0 -> {
                val ctx = host as e
                // fails fast unless h holds a d_2
                ctx.h as d_2
                val localPayManager = LocalWebPayManager.instance
                var response: WebResourceResponse? = null
                if (localPayManager.isAvailable()) {
                    val filePath = if (localPayManager.isAvailable()) {
                        val paramStart = url?.indexOf('?') ?: -1
                        val bareUrl = if (!TextUtils.isEmpty(url) && paramStart != -1) {
                            url!!.substring(0, paramStart)
                        } else {
                            url
                        }
                        // No entry gives "", which skips the file step and returns null, so
                        // WebView fetches the url itself.
                        val localName = localPayManager.localFiles[bareUrl] as String?
                        if (TextUtils.isEmpty(localName)) {
                            MspLog.log(
                                "LocalWebPayManager",
                                "getLocalFilePath get null, url：$url"
                            )
                            ""
                        } else {
                            "${localPayManager.rootDir}/$localName"
                        }
                    } else {
                        ""
                    }
                    MspLog.log("LocalWebPayManager", "getLocalFilePath result:$filePath")
                    if (!TextUtils.isEmpty(filePath)) {
                        val file = File(filePath)
                        if (file.exists()) {
                            try {
                                val stream = FileInputStream(file)
                                val mime = MimeTypeMap.getSingleton()
                                    .getMimeTypeFromExtension(
                                        filePath.substring(filePath.lastIndexOf(".") + 1)
                                    )
                                val encoding = "UTF-8"
                                val headers = HashMap<String, String>().also {
                                    // The wildcard header lets a page of any origin read the
                                    // locally served file.
                                    it["Access-Control-Allow-Origin"] = "*"
                                }
                                // The stream goes into the response unclosed, and WebView reads
                                // the body from it.
                                response = WebResourceResponse(mime, encoding, stream)
                                response.setResponseHeaders(headers)
                            } catch (th: Throwable) {
                                MspLog.logError(th)
                            }
                        }
                    }
                    if (response != null) {
                        MspLog.log("mspl", "shouldInterceptRequest return not null, url=$url")
                    }
                }
                response
            }

            else -> super.shouldInterceptRequest(view, url)
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        when (mode) {
            0 -> {
                val ctx = host as e
                val client = ctx.h as d_2
                synchronized(client) {
                    CommonUtils.logEvent(
                        client.g_3,
                        "biz",
                        "h5ld",
                        "${SystemClock.elapsedRealtime()}|${PriceFormatter.format(url)}"
                    )
                    if (!TextUtils.isEmpty(url)) {
                        // Urls ending in ".apk" skip the client.j() call made for other pages.
                        if (url?.endsWith(".apk") != true) {
                            client.j()
                        }
                    }
                }
                super.onPageFinished(view, url)
            }

            1 -> {
                val activity = host as CommonWebViewActivity
                // Progress is reset to 0 before the bar is shown, so it does not start from the
                // previous page's value.
                activity.binding.progressBar.progress = 0
                activity.binding.progressBar.visibility = View.VISIBLE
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
            0 -> {
                val ctx = host as e
                val client = ctx.h as d_2
                synchronized(client) {
                    CommonUtils.logEvent(
                        client.g_3,
                        "biz",
                        "h5ldd",
                        "${SystemClock.elapsedRealtime()}|${PriceFormatter.format(url)}"
                    )
                    client.j()
                    // The refresh button is shown after every finished load, not only after
                    // errors.
                    ctx.refreshButton.visibility = View.VISIBLE
                }
            }

            1 -> {
                val activity = host as CommonWebViewActivity
                activity.binding.progressBar.visibility = View.GONE
            }

            2 -> {
                val fragment = host as WebBottomFragment
                fragment.progressBar.visibility = View.GONE
            }

            else -> super.onPageFinished(view, url)
        }
    }
}
