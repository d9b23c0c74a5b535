/*
 * Converts between dp, sp and pixels, and measures the status bar, the navigation bar and the
 * screen from system dimension resources and display metrics. hasNavigationBar decides whether a
 * navigation bar is shown. It starts from a nonzero bar dimension, lets three
 * manufacturer-specific settings flags rule the bar out, and gives the final say to a comparison
 * of real and app display metrics. navigationBarCurrentHeight turns that decision into a height,
 * and screenWidth and rejectedNavHeight subtract it from real screen sizes.
 */
package com.brarimex.uikit.ext

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager

/**
 * Adds 0.5 so that a caller who truncates with toInt gets the nearest value: density 2.75 and 10f
 * give 28.0f, where 27.5 alone would truncate to 27.
 */
fun Float.dp2px(context: Context): Float {
    return context.resources.displayMetrics.density * this + 0.5f
}

fun Float.px2dp(context: Context): Float {
    return this / context.resources.displayMetrics.density + 0.5f
}

/**
 * Uses scaledDensity, so the result follows the user's font scale as well as the screen density.
 */
fun Float.sp2px(context: Context): Float {
    return context.resources.displayMetrics.scaledDensity * this + 0.5f
}

fun Float.px2sp(context: Context): Float {
    return this / context.resources.displayMetrics.scaledDensity + 0.5f
}

@SuppressLint("InternalInsetResource", "DiscouragedApi")
fun Context.statusBarHeight(): Int {
    val resources = resources
    // Looks up the system dimension by name; an id of 0 means the dimension is absent, and the
    // height is then reported as 0.
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) {
        resources.getDimensionPixelSize(resourceId)
    } else 0
}

fun View.statusBarHeight(): Int = context.applicationContext.statusBarHeight()

fun Context.hasNavigationBar(): Boolean {
    val navigationHeight = navigationBarHeight()

    // Each later check runs only while the flag is still true, so a zero bar dimension skips every
    // settings read and the metrics comparison.
    var hasNavBar: Boolean = navigationHeight != 0
    if (hasNavBar && checkIsHuaweiRom()) {
        hasNavBar = hasNavBar && !isHuaWeiHideNav()
    }
    if (hasNavBar && checkIsMiuiRom()) {
        hasNavBar = hasNavBar && !isMiuiFullScreen()
    }
    if (hasNavBar && checkIsVivoRom()) {
        hasNavBar = hasNavBar && !isVivoFullScreen()
    }
    hasNavBar = hasNavBar && isHasNavigationBar()

    return hasNavBar
}

fun Context.isVivoFullScreen(): Boolean {
    // The settings read defaults to 0, so a missing key counts as the flag being off and the bar
    // stays counted as present; the two other flag readers below behave the same way.
    return Settings.Secure.getInt(contentResolver, "navigation_gesture_on", 0) != 0
}

fun Context.isScreenOn(): Boolean {
    val pm: PowerManager = this.getSystemService(Context.POWER_SERVICE) as PowerManager
    return pm.isScreenOn
}

fun Context.isHuaWeiHideNav(): Boolean {
    return Settings.Global.getInt(contentResolver, "navigationbar_is_min", 0) != 0
}

fun Context.isMiuiFullScreen(): Boolean {
    return Settings.Global.getInt(contentResolver, "force_fsg_nav_bar", 0) != 0
}

fun Context.isHasNavigationBar(): Boolean {
    val wm = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = wm.defaultDisplay
    val outPoint = DisplayMetrics()
    display.getRealMetrics(outPoint)
    val physicsHeight = outPoint.heightPixels
    val physicsWidth = outPoint.widthPixels
    val outPointDefault = DisplayMetrics()
    display.getMetrics(outPointDefault)
    val def_height = outPointDefault.heightPixels
    val def_width = outPointDefault.widthPixels

    // The app metrics leave out system decorations that the real metrics include. With real height
    // 2400 and a 130-pixel bar, an app height of 2400 gives 2530 > 2400, so no bar fits and the
    // result is false. An app height of 2200 gives 2330, which fits, and the 200-pixel height gap
    // then returns true.
    if (def_height + navigationBarHeight() > physicsHeight) {
        return false
    } else if (physicsWidth - def_width > 0) {
        return true
    } else if (physicsHeight - def_height > 0) {
        return true
    }
    return false
}

fun Context.screenHeight(): Int {
    return screenSize().y
}

fun Context.screenWidth(): Int {
    val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager

    val outMetric = DisplayMetrics()
    windowManager.defaultDisplay.getRealMetrics(outMetric)

    val width: Int = outMetric.widthPixels
    // In portrait the full real width is returned. Otherwise the bar is taken to sit at the side,
    // so a real width of 2400 with a shown 130-pixel bar gives 2270.
    if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
        return width
    }
    return width - navigationBarCurrentHeight()
}

fun Context.screenSize(): Point {

    val point = Point()
    val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    run {
        windowManager.defaultDisplay.getRealSize(point)
    }
    return point
}

fun Context.rejectedNavHeight(): Int {
    val size = screenSize()
    val width = size.x
    val height = size.y
    return when {
        // Landscape keeps the full real height; portrait removes the bar height, which is 0
        // whenever hasNavigationBar is false.
        width > height -> height
        else -> height - navigationBarCurrentHeight()
    }
}

fun Context.navigationBarCurrentHeight(): Int {
    return if (hasNavigationBar()) navigationBarHeight() else 0
}

@SuppressLint("InternalInsetResource", "DiscouragedApi")
fun Context.navigationBarHeight(): Int {
    val resources: Resources = resources
    var heightResourceId = 0
    heightResourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (heightResourceId > 0) {
        resources.getDimensionPixelSize(heightResourceId)
    } else 0
}

// Vendor ROM checks by manufacturer name.
fun checkIsHuaweiRom(): Boolean = Build.MANUFACTURER.equals("HUAWEI", ignoreCase = true)

fun checkIsMiuiRom(): Boolean = Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)

fun checkIsVivoRom(): Boolean = Build.MANUFACTURER.equals("vivo", ignoreCase = true)
