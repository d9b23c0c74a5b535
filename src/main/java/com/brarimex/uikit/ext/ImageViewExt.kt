package com.brarimex.uikit.ext

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.webp.WebPDrawable
import com.xiaomi.push.o4_2

/**
 * loopLimit is written onto the drawable before start(), so the first run already obeys it. The
 * callback, if given, fires from onAnimationEnd.
 */
@JvmOverloads
fun ImageView.apng(assetName: String, loopLimit: Int, a: (() -> Unit)? = null) {
    // assets : xxx.apng
    val apngDrawable = APNGDrawable(o4_2(context, assetName))
    setImageDrawable(apngDrawable)
    apngDrawable.b.f_3 = loopLimit
    a?.let {
        apngDrawable.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable?) {
                a()
            }
        })
    }
    apngDrawable.start()
}

/**
 * Same flow as apng, but for a WebP asset.
 */
@JvmOverloads
fun ImageView.webp(assetName: String, loopLimit: Int, a: (() -> Unit)? = null) {
    // assets : xxx.webp
    val webPDrawable = WebPDrawable(o4_2(context, assetName))
    setImageDrawable(webPDrawable)
    webPDrawable.b.f_3 = loopLimit
    a?.let {
        webPDrawable.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable?) {
                a()
            }
        })
    }
    webPDrawable.start()
}
