package com.brarimex.lifescript.ui.activity

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows one H5 page full screen: the url comes from EXTRA_URL and the window title from
 * EXTRA_TITLE. Back goes back in the page history first.
 */
class WebActivity : AppCompatActivity() {

    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = WebViewClient()
            webChromeClient = WebChromeClient()
        }
        setContentView(webView)
        title = intent.getStringExtra(EXTRA_TITLE) ?: DEFAULT_TITLE
        intent.getStringExtra(EXTRA_URL)?.let { webView.loadUrl(it) }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (webView.canGoBack()) webView.goBack() else finish()
            }
        })
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_URL = "params_web_url"
        const val EXTRA_TITLE = "params_title"
        const val DEFAULT_TITLE = ""

        /**
         * The intent that opens url in this screen.
         */
        @JvmStatic
        fun packWebUrlIntentParams(url: String?, title: String = DEFAULT_TITLE): Intent =
            Intent().setComponent(ComponentName("com.brarimex.lifescript", WebActivity::class.java.name))
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title)
    }
}
