/*
 * Handles the picker's clear-image-cache callback by calling b_2 with the fragment's context, and
 * skips the call when fragment.d.g0 is null or ContextValidator rejects the context.
 */
package app.picker

import android.content.Context
import app.check.ContextValidator
import app.listener.PickerCallback
import app.listener.PickerListener
import com.bumptech.glide.b_2
import com.luck.picture.lib.PictureSelectorFragment

class ImageCacheClearer(@JvmField val fragment: PictureSelectorFragment) : PickerListener, PickerCallback {

    override fun clearImageCache() {
        val imageLoader = fragment.d.g0
        if (imageLoader != null) {
            // requireContext throws if the fragment is detached.
            val context: Context = fragment.requireContext()
            if (ContextValidator.isValid(context)) {
                b_2.e(context).l()
            }
        }
    }

}
