/*
 * Plays an APNG or animated WebP asset in an ImageView, using the animation library's drawables
 * loaded through an asset stream loader. Each function puts the drawable on the view, sets its
 * loop limit and optionally registers an end callback. Playback starts last, so the callback is
 * already registered before any frame runs.
 */
package com.brarimex.uikit.ext

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.webp.WebPDrawable
import com.github.penfeizhou.animation.loader.AssetStreamLoader

@JvmOverloads
fun ImageView.apng(assetName: String, loopLimit: Int, a: (() -> Unit)? = null) {
    // assets : xxx.apng
    val apngDrawable = APNGDrawable(AssetStreamLoader(context, assetName))
    setImageDrawable(apngDrawable)
    apngDrawable.setLoopLimit(loopLimit)
    // The callback is registered only when a is non-null, and a is invoked from onAnimationEnd.
    a?.let {
        apngDrawable.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable?) {
                a()
            }
        })
    }
    apngDrawable.start()
}

@JvmOverloads
fun ImageView.webp(assetName: String, loopLimit: Int, a: (() -> Unit)? = null) {
    // assets : xxx.webp
    val webPDrawable = WebPDrawable(AssetStreamLoader(context, assetName))
    setImageDrawable(webPDrawable)
    webPDrawable.setLoopLimit(loopLimit)
    a?.let {
        webPDrawable.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable?) {
                a()
            }
        })
    }
    webPDrawable.start()
}
