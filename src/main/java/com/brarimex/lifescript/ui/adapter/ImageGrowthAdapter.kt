/*
 * Shows a list of image URLs as tappable thumbnails loaded with Glide, and reports the tapped URL
 * to onClick.
 */
package com.brarimex.lifescript.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brarimex.lifescript.R
import com.google.android.material.imageview.ShapeableImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * 成长镜像的图片列表
 *
 */
class ImageGrowthAdapter(val onClick: (String) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The owner sets this list and must call notifyDataSetChanged afterwards; GrowthLensAdapter
     * does this on each bind.
     */
    var images: MutableList<String> = mutableListOf()

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as ImageHolder
        val imgUrl = images[position]

        // Caches the decoded, resized image.
        Glide.with(h.itemView.context)
            .load(imgUrl)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(h.imageView)
        // The listener is reset on every bind, so a recycled row reports the URL it now shows
        // rather than an earlier one.
        h.itemView.setOnClickListener { onClick(imgUrl) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every row inflates the same layout, since the adapter has only one view type.
        return ImageHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_image, parent, false)
        )
    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ShapeableImageView = view.findViewById(R.id.siv_image)
    }
}
