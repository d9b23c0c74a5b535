package com.brarimex.uikit.base

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding
import com.brarimex.uikit.R
import com.brarimex.uikit.dialog.LoadingDialog
import com.brarimex.uikit.util.ActivityCollector

/**
 * Base activity: inflates the binding from getViewBinding, styles the status bar, then calls
 * onCreated. Every instance is tracked in ActivityCollector while it is alive.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * Inflated once, on first access, from getViewBinding.
     */
    @get:JvmName("binding")
    val binding: VB by lazy { getViewBinding() }

    val loadingDialog: LoadingDialog by lazy { createLoadingDialog(this) }

    fun getBinding(): VB = binding

    protected abstract fun getViewBinding(): VB

    /**
     * Runs at the end of onCreate, after the content view is set.
     */
    protected abstract fun onCreated()

    /**
     * Status bar colour resource; null leaves the status bar as the theme sets it.
     */
    protected open fun statusBarColorRes(): Int? = R.color.theme_color

    /**
     * 0: light style with dark status bar icons; 1: dark style with light icons.
     */
    protected open fun themeStyle(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityCollector.add(this)
        setContentView(binding.root)
        statusBarColorRes()?.let { window.statusBarColor = ContextCompat.getColor(this, it) }
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars =
            themeStyle() == 0
        onCreated()
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityCollector.remove(this)
    }

    /**
     * True when the system is in night mode.
     */
    fun isDarkTheme(): Boolean =
        resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    /**
     * Finishes with the given transition; by default the page just fades out.
     */
    fun finishWithAnim(enterAnim: Int = 0, exitAnim: Int = R.anim.fade_out) {
        finish()
        overridePendingTransition(enterAnim, exitAnim)
    }

    /**
     * Restarts the app from its launcher activity on a cleared task, which leads to the login
     * flow once the session is gone.
     */
    fun startLogin() {
        val intent = packageManager.getLaunchIntentForPackage(packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        @JvmStatic
        fun createLoadingDialog(activity: BaseActivity<*>): LoadingDialog = LoadingDialog(activity)
    }
}
