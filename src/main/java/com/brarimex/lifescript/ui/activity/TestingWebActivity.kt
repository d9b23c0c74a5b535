/*
 * Hosts a WebView test page loaded from the app's assets and wires calls both ways between the
 * page and the app. The page can reach an AndroidBridge object registered under the name
 * AndroidBridge, while callJs and getJsReturnValue run JavaScript functions inside the page. Setup
 * happens in onCreated, which loads the page and must therefore run before either call. The back
 * key walks the web history before closing the screen.
 */
package com.brarimex.lifescript.ui.activity

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import com.brarimex.lifescript.databinding.ActivityTestingWebviewBinding
import com.brarimex.lifescript.viewmodel.WebViewModel
import com.brarimex.logger.interfaces.Logger
import javax.inject.Inject

class TestingWebActivity : Hilt_TestingWebActivity<ActivityTestingWebviewBinding>() {

    companion object {}

    @Inject
    lateinit var logger: Logger

    private val webView: WebView by lazy { binding.webView }
    val viewModel: WebViewModel by viewModels()

    override fun getViewBinding(): ActivityTestingWebviewBinding {
        return ActivityTestingWebviewBinding.inflate(layoutInflater)
    }

    override fun onCreated() {
        logger.v("initHeader()")
        binding.apply {
            tvTitle.text = "AndroidBrige 测试"

            ivBack.setOnClickListener { finish() }
        }
        webView.apply {
            // 支持JavaScript和DOM存储
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // 允许http和https混合内容
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

            // 设置WebViewClient和WebChromeClient
            webViewClient = WebViewClient()
            webChromeClient = WebChromeClient()

            // 添加JavaScript接口
            addJavascriptInterface(AndroidBridge(this@TestingWebActivity, this@TestingWebActivity), "AndroidBridge")

            // 加载包含JS代码的HTML文件
            loadUrl("file:///android_asset/test_webview.html")
        }
    }

    // 调用JS方法：显示一条消息
    fun callJs(view: View) {
        webView.evaluateJavascript("javascript:showMessage('你好，JS！')", null)
    }

    // 调用JS方法：获取时间
    fun getJsReturnValue(view: View) {
        // The result arrives JSON-encoded, so a string comes wrapped in double quotes. Every
        // double quote is stripped before the toast, e.g. "10:05" shows as 10:05.
        webView.evaluateJavascript("javascript:getTime()") { value ->
            runOnUiThread {
                showToast("${value.replace("\"", "")}")
            }
        }
    }

    // 处理返回键
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back returns to the previous web page while one exists, and only then leaves the
        // activity.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
