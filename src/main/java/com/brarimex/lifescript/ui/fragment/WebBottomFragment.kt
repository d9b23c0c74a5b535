/*
 * Shows the URL passed to newInstance in a WebView inside a full-screen bottom sheet.
 * onViewCreated binds the views, enables JavaScript, DOM storage and zoom, attaches the clients,
 * bridge and listeners, and starts the load. onStart follows and runs again on every restart; it
 * resizes and expands the sheet and reattaches the fade callback. onDestroyView stops and destroys
 * the WebView. behavior, progressBar and webView are public lateinit fields, usable only after the
 * lifecycle step that sets them, and Back moves through page history before the sheet closes.
 */
package com.brarimex.lifescript.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.activity.addCallback
import androidx.core.view.WindowCompat
import com.brarimex.lifescript.R
import com.brarimex.lifescript.ui.activity.VoiceTouchListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.dialog.CommonWebChromeClient
import app.dialog.CommonWebViewClient

/**
 * WebBottomFragment：
 * 逻辑说明：展示网页内容的底部弹窗，支持下拉关闭。
 * 实现方式：BottomSheetDialogFragment+WebView。
 */
class WebBottomFragment : BottomSheetDialogFragment() {
    companion object {
        /**
         * 逻辑说明：创建带 URL 参数的 Fragment 实例。
         * 实现方式：构建 arguments 并返回实例。
         */
        fun newInstance(url: String): WebBottomFragment {
            // The URL travels in arguments rather than a constructor parameter, so it survives the
            // system recreating the fragment.
            val fragment = WebBottomFragment()
            // 传递 URL 参数
            val args = Bundle().apply { putString("key_url", url) }
            fragment.arguments = args
            return fragment
        }
    }

    // BottomSheet 行为，供外部控制抽屉
    lateinit var behavior: BottomSheetBehavior<View>
    /**
     * Kept so onStart can remove the previous callback before adding a new one; it is null until
     * the first onStart.
     */
    private var fadeCallback: BottomSheetBehavior.BottomSheetCallback? = null
    lateinit var progressBar: ProgressBar
    /**
     * progressBar and webView are set in onViewCreated; reading either before then throws.
     */
    lateinit var webView: WebView

    /**
     * 逻辑说明：设置弹窗主题。
     * 实现方式：返回自定义 BottomSheetDialogTheme。
     */
    override fun getTheme(): Int {
        return R.style.WebBottomSheetDialogTheme
    }

    /**
     * 逻辑说明：创建 WebFragment 布局。
     * 实现方式：inflate fragment_web_bottom.xml。
     */
    @Override
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_web_bottom, container, false)
    }

    /**
     * 逻辑说明：WebView 销毁清理。
     * 实现方式：loadUrl(about:blank) + clearHistory + removeAllViews + destroy。
     */
    override fun onDestroyView() {
        // 1. 停止加载
        webView.stopLoading()
        // 2. 加载空白页
        webView.loadUrl("about:blank")
        // 3. 清除历史
        webView.clearHistory()
        // 4. 移除所有子 View
        webView.removeAllViews()
        // 5. 销毁
        webView.destroy()
        // The WebView is torn down before super.onDestroyView releases the fragment's view.
        super.onDestroyView()
    }

    /**
     * 逻辑说明：在 onStart 中强制设置 BottomSheet 高度与行为，并透明状态栏。
     * 实现方式：设置 layoutParams.height=-1，STATE_EXPANDED+skipCollapsed，状态栏颜色透明。
     */
    @Override
    override fun onStart() {
        super.onStart()
        // super.onStart shows the dialog first, so the Material design_bottom_sheet container
        // exists when it is looked up here. The cast relies on the dialog being a
        // BottomSheetDialog.
        val dialog = dialog as BottomSheetDialog
        val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!

        // 强制 bottomSheet 的高度为全屏
        bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

        // 设置展开
        behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // 让内容延伸到状态栏下面，并把状态栏设为透明
        dialog.window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false) // 允许内容延伸到状态栏下
            window.statusBarColor = Color.TRANSPARENT // 状态栏透明
        }

        // 跳过折叠状态，允许隐藏
        behavior.skipCollapsed = true
        // With skipCollapsed, dragging down from expanded goes straight to hidden, which dismisses
        // the dialog.
        behavior.isHideable = true

        // onStart runs on every start, so each run replaces the previously added callback.
        fadeCallback?.let { behavior.removeBottomSheetCallback(it) }
        fadeCallback = BottomSheetFadeCallback(bottomSheet, this).also { behavior.addBottomSheetCallback(it) }
    }

    /**
     * 逻辑说明：初始化 WebView 设置、桥接和滚动联动。
     * 实现方式：设置 WebViewClient/Chrome/JS Bridge/ScrollListener，注册返回回调。
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        progressBar = view.findViewById(R.id.progressBar)
        webView = view.findViewById(R.id.webView)
        val statusBarSpace = view.findViewById<View>(R.id.status_bar_space)

        // 动态将占位 View 的高度设为真实的状态栏高度
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // A failed lookup (id 0) gives the spacer height 0. The spacer pads for the transparent
        // status bar that the content is drawn under.
        val height = if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
        statusBarSpace.layoutParams.height = height

        val webSettings = webView.settings
        // JavaScript must be on for the page to call the AndroidBridge interface added below.
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true // 支持 LocalStorage
        webSettings.setSupportZoom(true) // 支持缩放
        webSettings.builtInZoomControls = true
        // Pinch zoom stays active while the on-screen zoom buttons are hidden.
        webSettings.displayZoomControls = false
        // 设置页面加载与进度回调
        webView.webViewClient = CommonWebViewClient(this, 2)
        webView.webChromeClient = CommonWebChromeClient(this, 2)
        webView.overScrollMode = View.OVER_SCROLL_ALWAYS
        // 注入接口 (桥接)
        webView.addJavascriptInterface(WebBottomBridge(this), "AndroidBridge")

        // 监听滚动
        webView.setOnScrollChangeListener(BottomSheetScrollListener(this))

        webView.setOnTouchListener(VoiceTouchListener(this, 3))

        // 注册返回键回调
        // Back steps through the page history first, then closes the sheet.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { if (webView.canGoBack()) webView.goBack() else dismiss() }
        // The dialog window receives key events itself, so back is handled here too. Only a key-up
        // with history is consumed; otherwise false leaves the dialog's own back handling in
        // place.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && webView.canGoBack()) {
                webView.goBack()
                true
            } else false
        }

        val url = arguments?.getString("key_url")
        // A missing key_url falls back to an empty string rather than null.
        webView.loadUrl(url ?: "")
    }
}
