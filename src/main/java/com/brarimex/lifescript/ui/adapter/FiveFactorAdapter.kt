/*
 * Binds one row per Big Five score, driving three progress views, an icon, the score text and a
 * one-letter label from each BigFiveScore. Missing fields are logged and replaced with defaults
 * rather than skipped.
 */
package com.brarimex.lifescript.ui.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brarimex.data.network.response.model.BigFiveScore
import com.brarimex.lifescript.R
import com.brarimex.lifescript.ui.view.HorizontalProgressView
import com.brarimex.lifescript.ui.view.VerticalProgressView

/**
 * 五因子Adapter
 *
 */
class FiveFactorAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items = mutableListOf<BigFiveScore>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as FiveFactorHolder
        val item = items[position]

        // Only null values are logged. A non-numeric score passes silently and falls back below.
        if (item.score == null) {
            Log.w("FiveFactorAdapter", "onBindViewHolder(), position=$position, score is null, using default value 0")
        }
        if (item.enName == null) {
            Log.w("FiveFactorAdapter", "onBindViewHolder(), position=$position, enName is null, using empty string")
        }

        // Null or unparseable scores become 0f; for example, "72.5" gives 72.5f and "n/a" gives
        // 0f. The text below still shows the raw string.
        val scoreValue = item.score?.toFloatOrNull() ?: 0f
        // Both reversed flags are set on every bind, so a recycled holder never keeps a previous
        // row's direction. The top and bottom views differ only in this flag.
        h.topProgress.reversed = true
        h.topProgress.progress = scoreValue
        h.centerProgress.progress = scoreValue
        h.bottomProgress.reversed = false
        h.bottomProgress.progress = scoreValue

        Glide.with(h.itemView.context).load(item.icon).into(h.iconView)
        h.valueText.text = item.score ?: "0"
        // Shows the first character of enName, for example "Openness" gives "O". A null or empty
        // name gives an empty label.
        h.levelText.text = item.enName?.take(1) ?: ""
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FiveFactorHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_five_factor, parent, false)
        )
    }

    override fun getItemCount() = items.size

    class FiveFactorHolder(view: View) : RecyclerView.ViewHolder(view) {
        val topProgress: HorizontalProgressView = view.findViewById(R.id.pb_top)
        val centerProgress: VerticalProgressView = view.findViewById(R.id.pb_center)
        val bottomProgress: HorizontalProgressView = view.findViewById(R.id.pb_bottom)
        val iconView: AppCompatImageView = view.findViewById(R.id.iv_icon)
        val valueText: AppCompatTextView = view.findViewById(R.id.tv_value)
        val levelText: AppCompatTextView = view.findViewById(R.id.tv_level)
    }

    companion object
}
