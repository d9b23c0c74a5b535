/*
 * Holds the discount offer row of the AI chat list. It looks up the row's name, discount, current
 * price, original price, claim, all-plan and free-use text views once, when the holder is created.
 */
package app.ui.viewholder

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.brarimex.lifescript.R
import com.brarimex.lifescript.ui.adapter.AIChatMessageAdapter

/**
 * Keeps the adapter as a public property. The views are only found here, not filled.
 */
class DiscountHolder(val adapter: AIChatMessageAdapter, itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    val discountName: AppCompatTextView = itemView.findViewById(R.id.tv_discount_name)
    val discountNum: AppCompatTextView = itemView.findViewById(R.id.tv_discount_num)
    val currentPrice: AppCompatTextView = itemView.findViewById(R.id.tv_current_price)
    val originalPrice: AppCompatTextView = itemView.findViewById(R.id.tv_original_price)
    val claimDiscount: AppCompatTextView = itemView.findViewById(R.id.tv_claim_discount)
    val allPlan: AppCompatTextView = itemView.findViewById(R.id.tv_all_plan)
    val freeUse: AppCompatTextView = itemView.findViewById(R.id.tv_free_use)
}
