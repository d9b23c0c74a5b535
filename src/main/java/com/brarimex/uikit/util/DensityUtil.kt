package com.brarimex.uikit.util

import android.content.res.Resources

/**
 * dp/sp to px from the system display metrics, rounded to the nearest pixel.
 */
object DensityUtil {
    /** Text scale for elderly mode, Android's largest font-size setting. */
    private const val ELDER_SCALE = 1.3f

    /** dp to px. */
    @JvmStatic
    fun Div(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /** sp to px; follows the user's font-size setting. */
    @JvmStatic
    fun Dpi(sp: Int): Int = (sp * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()

    /** sp to px, enlarged for elderly mode. */
    @JvmStatic
    fun elderDpi(sp: Int): Int =
        (sp * ELDER_SCALE * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()
}
