/*
 * Shows app comments as rows with the author's avatar, nickname and comment text. All rows use one
 * layout and one holder, so binding can cast without checking. A tap on a row's comment block
 * builds a click listener from the code 21, this adapter and the tapped item. The adapter never
 * calls notify itself, so whoever replaces or edits comments must do so.
 */
package com.brarimex.lifescript.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.brarimex.data.network.response.model.AppCommentItem
import com.brarimex.lifescript.R
import com.brarimex.lifescript.ui.activity.AdapterClickListener as MultiClickListener
import com.brarimex.lifescript.ui.view.CircleImageView

import com.bumptech.glide.load.engine.DiskCacheStrategy

class VipCommentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Looks up every child view once when the row is inflated, so binding does no view searches.
     */
    class VipCommentHolder(view: View) : RecyclerView.ViewHolder(view) {
        val commentLayout: ConstraintLayout = itemView.findViewById(R.id.cl_comment)
        val bar: RatingBar = itemView.findViewById(R.id.rating_bar)
        val memberContent: AppCompatTextView = itemView.findViewById(R.id.tv_member_content)
        val avatar: CircleImageView = itemView.findViewById(R.id.iv_avatar)
        val nickname: AppCompatTextView = itemView.findViewById(R.id.tv_nickname)
    }

    /**
     * Index equals adapter position; getItemCount and onBindViewHolder both read it directly.
     */
    var comments: MutableList<AppCommentItem> = mutableListOf()

    val onItemClick: ((AppCommentItem) -> Unit)? = null

    override fun getItemCount(): Int = comments.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_item_comment, parent, false)
        return VipCommentHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns a VipCommentHolder for every view
        // type.
        val h = holder as VipCommentHolder
        val item = comments[position]
        val content = item.content
        h.memberContent.text = content
        val avatar = item.avatar
        val ivAvatar = h.avatar
        // Glide's AUTOMATIC disk strategy lets the library decide what to cache for each avatar
        // URL.
        Glide.with(h.itemView.context)
            .load(avatar)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(ivAvatar)

        val nickName = item.nickName
        h.nickname.text = nickName
        // The listener is rebuilt on each bind, so a recycled row reports the item it now shows.
        h.commentLayout.setOnClickListener(MultiClickListener(21, this, item))
    }

}
