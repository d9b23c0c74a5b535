/*
 * Hosts a web page in a rounded card that can be swiped away. onCreated sets a full-screen layout
 * and the dismiss handlers, then initWebView reads the URL and flags from the intent, appends a
 * light or dark theme parameter, configures the WebView and attaches one of two JavaScript
 * bridges. The page-facing suspend methods each delegate to a small helper object built around
 * this activity. Configuration changes can push a night flag back into the loaded page.
 */
package com.brarimex.lifescript.ui.activity

import android.content.res.Configuration
import android.graphics.Outline
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.brarimex.data.network.response.model.Coach
import com.brarimex.data.util.DataUtils
import com.brarimex.lifescript.R
import com.brarimex.lifescript.databinding.ActivityWebviewBinding
import com.brarimex.lifescript.viewmodel.WebViewModel
import com.brarimex.logger.interfaces.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import session.AppSessionClearer
import app.dialog.CommonWebChromeClient
import app.dialog.CommonWebViewClient

//网页容器界面
@AndroidEntryPoint
class CommonWebViewActivity :
    Hilt_CommonWebViewActivity<ActivityWebviewBinding>() {

    @Inject
    lateinit var logger: Logger

    /**
     * Lazy, so binding is read on first use rather than at construction.
     */
    val webView by lazy { binding.webView }
    val viewModel: WebViewModel by viewModels()
    override fun getViewBinding() = ActivityWebviewBinding.inflate(layoutInflater)


    /**
     * Returns 1 when isDarkTheme() is true and 0 otherwise.
     */
    override fun themeStyle(): Int = if (isDarkTheme()) 1 else 0

    private val allowSystemBack = true

    /**
     * Registered as a property because the Activity Result API requires registration before the
     * activity starts; the result callback does nothing.
     */
    val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun onCreated() {
        //设置沉浸式布局
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // Tapping the dimmed area finishes with the default animation, while a swipe dismiss below
        // slides out right and fades.
        binding.viewDim.setOnClickListener {
            finishWithAnim()
        }

        binding.swipe.setContentView(binding.cardRoot)

        binding.swipe.setOnDismissListener {
            this.finishWithAnim(R.anim.slide_out_right, R.anim.fade_out)
        }

        initWebView()
    }

    private fun initWebView() {
        Log.d("CommonWebView", "initWebView() called")
        // 16dp 圆角
        val radius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16f,
            resources.displayMetrics
        )
        // Together with clipToOutline, this clips the page to a rounded rectangle of the view's
        // current size.
        webView.outlineProvider = RoundedOutlineProvider(radius)
        webView.clipToOutline = true

        val hideTitle = intent.getBooleanExtra("params_hide_title", false)
        val enableJs = intent.getBooleanExtra("params_js_bridge", false)
        val webUrl = intent.getStringExtra("params_web_url")
        Log.d("CommonWebView", "initWebView(), webUrl=$webUrl")
        // With no URL the activity finishes, but the session observer below is still registered.
        if (null == webUrl) {
            Log.e("CommonWebView", "initWebView(), webUrl is null, finishing activity")
            finish()
        } else {
            // Char plus String builds "/help/", so a URL such as /app/help/faq counts as a help
            // page and gets WebThemeBridge instead of CommonWebJsBridge under the same bridge
            // name.
            val isHelp = '/' + "help" + '/' in webUrl
            // Setting 1 forces light and 0 forces dark; 2 and any other value follow
            // isDarkTheme().
            var dark = when (DataUtils.getDarkMode()) {
                2 -> isDarkTheme()
                1 -> false
                0 -> true
                else -> isDarkTheme()
            }
            Log.d("CommonWebView", "darkMode=${DataUtils.getDarkMode()}, isDarkTheme=${isDarkTheme()}, dark=$dark")
            val theme = if (dark) "dark" else "light"
            // For example, page?id=3 becomes page?id=3&theme=dark, and page becomes
            // page?theme=light.
            val newWebUrl = if (webUrl.contains("?")) {
                "$webUrl&theme=$theme"
            } else {
                "$webUrl?theme=$theme"
            }
            logger.v("onCreated(), \nhideTitle: $hideTitle, \nwebUrl: $webUrl, \ndark: $dark, \nisHelp: $isHelp, \nnewWebUrl: $newWebUrl, \njsBridge: $enableJs")

            // This switch is static, so it applies to every WebView in the process.
            WebView.setWebContentsDebuggingEnabled(false)

            webView.settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true                 // 网页代码存储DOM
                javaScriptCanOpenWindowsAutomatically = true  // 允许JS打开新窗口
                cacheMode = WebSettings.LOAD_DEFAULT     // 设置缓存模式
                // 允许加载http与https混合的图片等内容，不允许混合脚本
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }

            webView.apply {
                webViewClient = CommonWebViewClient(this@CommonWebViewActivity, 1)
                webChromeClient = CommonWebChromeClient(this@CommonWebViewActivity, 1)
                if (isHelp) {
                    addJavascriptInterface(WebThemeBridge(), "AndroidBridge")
                } else {
                    addJavascriptInterface(CommonWebJsBridge(this@CommonWebViewActivity), "AndroidBridge")
                }
                loadUrl(newWebUrl)
                Log.d("CommonWebView", "OpenWebView:$newWebUrl")
            }
        }

        // Bound to this activity's lifecycle; only a true emission sends the user to login.
        AppSessionClearer.sessionLiveData.observe(this) { logout ->
            if (logout) {
                startLogin()
            }
        }
    }

    /** 网页请求关闭：带结果返回上一页 */
    suspend fun switchBack() = CloseH5PageTask(this).run()

    /**
     * A new helper is created on every call, so no fetched state is kept between calls.
     */
    suspend fun fetchCoach(): Coach? = CommonWebViewCoachFetcher(this).fetch()

    suspend fun fetchUserAvatar(): String? = CommonWebViewFetchCoroutine(this).invoke()

    suspend fun fetchTargetCount(): Int = CommonWebViewCountCoroutine(this).invoke()

    /** 网页请求购买 VIP：打开套餐页 */
    fun openPayPlan(source: String) {
        // source is only logged here; openPayPlanCoroutine is called without it.
        logger.d("openPayPlan(), source: $source")
        openPayPlanCoroutine()
    }

    override fun onBackPressed() {
        if (allowSystemBack) {
            super.onBackPressed()
        } else if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only setting 2 follows later system changes; with any other setting the page keeps the
        // theme it was loaded with.
        if (DataUtils.getDarkMode() != 2) return
        // The infix and binds tighter than ==, so only the night bits of uiMode are compared.
        val isNightMode = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

        // Calls the page's setTheme with true or false; the returned value is only logged.
        webView.evaluateJavascript("javascript:setTheme($isNightMode)") { value ->
            logger.d("JavaScript returned: $value")
        }
    }

    companion object {
    }
}


/**
 * Radius is in pixels; the outline is recomputed from the view's width and height each time it is
 * requested.
 */
class RoundedOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
