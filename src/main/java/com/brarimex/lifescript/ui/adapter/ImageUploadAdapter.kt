/*
 * Backs an image picker list in which each ImageUpload is either a chosen image file or an upload
 * tile, told apart by isUpload. Upload tiles show only the upload frame, and tapping it calls add.
 * Image entries show the picture and a delete icon that removes the entry from images and animates
 * the removal. Callers change the public images list directly and must notify the adapter
 * themselves for anything other than deletion.
 */
package com.brarimex.lifescript.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brarimex.lifescript.R
import com.google.android.material.imageview.ShapeableImageView
import app.ui.viewholder.ImageUpload
import com.bumptech.glide.load.engine.DiskCacheStrategy

class ImageUploadAdapter(private val add: () -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val maxImages = 5
    /**
     * The list starts with a single upload tile that has no file, so an empty picker still shows
     * one tappable add entry.
     */
    var images: MutableList<ImageUpload> = mutableListOf(ImageUpload(null, true))

    override fun getItemCount(): Int = images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_image_upload, parent, false)
        return ImageFileHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as ImageFileHolder) {
            val item = images[position]
            uploadLayout.isVisible = item.isUpload
            imageView.isVisible = !item.isUpload
            deleteIcon.isVisible = !item.isUpload
            // Only entries with a file are loaded; an upload tile has a null file and its image
            // view is hidden above, so its view is left untouched.
            item.file?.let {
                // NONE skips Glide's disk cache, so the local file is decoded again on every bind.
                Glide.with(itemView.context).load(it).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView)
            }
            val imageClick = View.OnClickListener {
                add()
            }
            uploadLayout.setOnClickListener(imageClick)
            deleteIcon.setOnClickListener {
                // The position is read when the icon is tapped rather than captured at bind time,
                // because earlier deletions shift indices. For example, after removing index 1
                // from [a, b, c, tile], c moves to index 1. NO_POSITION means the row is being
                // removed or laid out, and the tap is ignored.
                val index = bindingAdapterPosition
                if (index != RecyclerView.NO_POSITION) {
                    images.removeAt(index)
                    notifyItemRemoved(index)
                }
            }
        }
    }

    class ImageFileHolder(view: View) : RecyclerView.ViewHolder(view) {
        val uploadLayout: FrameLayout = view.findViewById(R.id.fl_upload)
        val imageView: ShapeableImageView = view.findViewById(R.id.siv_image)
        val deleteIcon: AppCompatImageView = view.findViewById(R.id.iv_delete)
    }
}
