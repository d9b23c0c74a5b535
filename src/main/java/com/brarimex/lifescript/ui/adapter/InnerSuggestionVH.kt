/*
 * Holds one row of a SuggestionAdapter, finding its tv_suggestion text view once when the holder
 * is created instead of on every bind.
 */
package com.brarimex.lifescript.ui.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.viewholder.SuggestionAdapter
import com.brarimex.lifescript.R

class InnerSuggestionVH(val adapter: SuggestionAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val suggestionView: AppCompatTextView = itemView.findViewById(R.id.tv_suggestion)
}
