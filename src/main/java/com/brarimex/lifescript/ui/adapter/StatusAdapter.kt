/*
 * Renders a row of selectable status entries from `items`, each with an icon and a name. A
 * selected entry swaps to its selected icon, grows to 1.5x, drops its name by 4dp, and shows the
 * name bold in the item's group colour. Clicks go to a `MultiClickListener` that receives the
 * holder and this adapter. Callers fill `items` and notify the adapter themselves.
 */
package com.brarimex.lifescript.ui.adapter

import android.graphics.Typeface
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.brarimex.lifescript.R
import com.brarimex.lifescript.databinding.ItemEmotionStatusBinding
import com.brarimex.lifescript.ui.activity.AdapterClickListener as MultiClickListener
import app.ui.viewholder.StatusItem

class StatusAdapter(onItemSelected: (StatusItem) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public property, so code that holds the adapter can reach the selection callback.
     */
    val onItemSelected: (StatusItem) -> Unit = onItemSelected

    /**
     * Edits to this list are not announced automatically, so whoever changes it must call a notify
     * method.
     */
    val items = mutableListOf<StatusItem>()

    override fun getItemCount(): Int = items.size


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val binding = (holder as ViewHolder).binding

        // A recycled view may still be animating values for its previous item, and that animation
        // would overwrite the values set below, so it is cancelled first.
        binding.ivIcon.animate().cancel()
        binding.tvName.animate().cancel()

        // Every property is set on both branches, so a recycled holder never keeps selected
        // styling from an earlier item.
        val iconRes = if (item.isSelected) item.iconSelectedRes else item.iconRes
        binding.ivIcon.setImageResource(iconRes)
        binding.tvName.text = item.name

        val scale = if (item.isSelected) 1.5f else 1f
        binding.ivIcon.scaleX = scale

        binding.ivIcon.scaleY = scale

        // Converts 4dp to pixels; with a density of 2.0 this gives 8px.
        val dp4 = 4 * binding.root.context.resources.displayMetrics.density
        val translationY = if (item.isSelected) dp4 else 0f
        binding.tvName.translationY = translationY
        binding.tvName.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                if (item.isSelected) item.groupColorRes else R.color.text_black_color_6e
            )
        )
        // The custom font is loaded on every bind, and bold is derived from it with
        // `Typeface.create` instead of switching to another family.
        val simple = ResourcesCompat.getFont(binding.root.context, R.font.simple)

        binding.tvName.typeface = if (item.isSelected) {
            Typeface.create(simple, Typeface.BOLD)
        } else {
            simple
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemEmotionStatusBinding.inflate(
                android.view.LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class ViewHolder(val binding: ItemEmotionStatusBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Attached once when the holder is created, not on each bind; the listener gets the
            // holder and the adapter rather than a fixed position.
            binding.root.setOnClickListener(
                MultiClickListener(20, this, this@StatusAdapter)
            )
        }
    }
}
