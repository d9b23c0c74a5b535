/*
 * Lists suggestion strings in a nested RecyclerView with one InnerSuggestionVH per entry. Rows are
 * inflated through the chat adapter's layoutInflater, and each row's click is wired to a
 * SuggestionClickListener.
 */
package app.ui.viewholder

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarimex.lifescript.R
import com.brarimex.lifescript.ui.adapter.AIChatMessageAdapter
import com.brarimex.lifescript.ui.adapter.InnerSuggestionVH

class SuggestionAdapter(
    val adapter: AIChatMessageAdapter,
    val items: List<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Only InnerSuggestionVH holders are created in onCreateViewHolder, so this cast holds.
        val vh = holder as InnerSuggestionVH
        val item = items[position]
        vh.suggestionView.text = item

        // A fresh listener on each bind replaces the old one, so a recycled row clicks with its
        // current text.
        vh.suggestionView.setOnClickListener(SuggestionClickListener(vh.adapter.adapter, item, 0))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = adapter.layoutInflater.inflate(
            R.layout.adapter_item_suggestion_item, parent, false
        )
        return InnerSuggestionVH(this, view)
    }

}
