/*
 * Shows a list of image paths, loading each one with Glide into the row's image view and passing
 * the path to onClick when the row is tapped. Callers fill the public items list directly, and the
 * adapter sends no change notifications of its own, so whoever edits items must notify it.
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

class ImageGrowthDetailAdapter(val onClick: (String) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Typed as Any, but onBindViewHolder casts every entry to String, so putting any other type
     * here throws ClassCastException at bind time.
     */
    val items = arrayListOf<Any>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.adapter_item_image_detail,
                parent, false
            )
        return ImageHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as ImageHolder) {
            val path = items[position] as String
            // RESOURCE keeps only the decoded, transformed image on disk, not the original source
            // data.
            Glide.with(itemView.context).load(path)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(imageView)
            // The listener is set again on every bind, so a recycled row reports the path it now
            // shows rather than the path of an earlier item.
            itemView.setOnClickListener {
                onClick(path)
            }
        }
    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ShapeableImageView = view.findViewById(R.id.siv_image)
    }
}
