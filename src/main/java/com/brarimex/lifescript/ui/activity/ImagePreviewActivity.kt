/*
 * Shows one image full screen, taken from the "image_url" intent extra, and closes when the image
 * is tapped. The first creation and every later intent go through the same loader, so a new intent
 * replaces the picture on screen.
 */
package com.brarimex.lifescript.ui.activity

import android.content.Intent
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.brarimex.lifescript.databinding.ActivityPhotoViewerBinding
import com.brarimex.logger.interfaces.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ImagePreviewActivity : Hilt_ImagePreviewActivity<ActivityPhotoViewerBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @Inject
    lateinit var logger: Logger

    override fun getViewBinding(): ActivityPhotoViewerBinding =
        ActivityPhotoViewerBinding.inflate(layoutInflater)

    override fun onCreated() {
        loadImage(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // super.onNewIntent does not replace the activity's stored intent, so the new intent is
        // passed in directly to read its URL.
        loadImage(intent)
    }

    private fun loadImage(intent: Intent) {
        val imageUrl = intent.getStringExtra("image_url")
        logger.d("onCreated(), url=$imageUrl")
        Glide.with(this)
            .load(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(binding.photoView)
        binding.photoView.setOnClickListener { finish() }
    }

}
