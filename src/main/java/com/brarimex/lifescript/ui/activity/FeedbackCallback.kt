/*
 * Handles two kinds of result for the feedback screen, chosen by mode: mode 0 takes a list of
 * picked media and previews its first item, and any other mode takes the Boolean outcome of a
 * feedback submit.
 */
package com.brarimex.lifescript.ui.activity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.brarimex.lifescript.R
import com.luck.picture.lib.entity.LocalMedia
import app.media.MediaHelper
import java.io.File

class FeedbackCallback(val activity: FeedbackActivity, val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        if (mode == 0) {
            val mediaList = p1 as List<*>
            // An empty list leaves the previous imageFile and its preview untouched.
            if (!mediaList.isEmpty()) {
                val path = (mediaList[0] as LocalMedia).realPath
                activity.imageFile = File(path)
                // DiskCacheStrategy.NONE keeps this preview out of Glide's disk cache.
                Glide.with(activity).load(activity.imageFile).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(activity.binding.ivUpload)
            }
        } else {
            val success = p1 as Boolean
            activity.loadingDialog.dismiss()
            MediaHelper.showToast3(if (success) R.string.submit_feedback_success else R.string.submit_feedback_fail, false)
            // The screen closes only on success, so a failed submit keeps what the user entered.
            if (success) {
                activity.finish()
            }
        }
    }
}
