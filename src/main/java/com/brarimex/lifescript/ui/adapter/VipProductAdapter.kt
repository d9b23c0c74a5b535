/*
 * Lists purchasable VIP products, using a single-product layout when there is exactly one item and
 * a member-plan layout otherwise. getItemViewType picks the type from the list size alone, and
 * onCreateViewHolder turns type 0 or 1 into a VipForeverHolder or a VipMemberHolder.
 * onBindViewHolder fills both kinds the same way: selection state, optional tips, name,
 * description, formatted price and a struck-through second price. Only the tap code differs, 5 for
 * the single product and 4 for a member plan. Taps go through ActionClickListener built with this
 * adapter, the item and the holder.
 */
package com.brarimex.lifescript.ui.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brarimex.lifescript.R
import com.brarimex.lifescript.ui.activity.ActionClickListener
import com.brarimex.lifescript.ui.activity.AllPayPlanCallback

import app.ui.viewholder.VipForeverHolder
import app.ui.viewholder.VipMemberHolder
import app.ui.viewholder.VipProductItem

import util.PriceFormatter

class VipProductAdapter(
    val onItemClick: AllPayPlanCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled from outside; its size decides the layout of every row, so going to or from one item
     * changes every row's view type.
     */
    val items = mutableListOf<VipProductItem>()

    override fun getItemCount(): Int = items.size

    /**
     * Every row gets the same type: a list of one gives 0, any other size gives 1.
     */
    override fun getItemViewType(position: Int): Int {
        val count = items.size
        return if (count == 1) {
            0
        } else {
            1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            val view =
                inflater.inflate(R.layout.adapter_item_pay_final, parent, false)
            VipForeverHolder(this, view)
        } else {
            val view =
                inflater.inflate(R.layout.adapter_item_pay_member, parent, false)
            VipMemberHolder(this, view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = items[position]
        // The branch follows the holder class, which follows the view type, so a single-item list
        // always takes the first branch.
        val isSelectedItem = holder is VipForeverHolder

        val isPayFinal = isSelectedItem
        val financeData = currentItem.item

        if (isPayFinal) {
            val isSelected = currentItem.isSelected
            val viewHolder = holder as VipForeverHolder
            // Reflects currentItem.isSelected on the row; the state is read fresh on every bind.
            viewHolder.payMember.setSelected(isSelected)
            val isTipsEmpty = financeData.productTips
            // The star and tips line show only for non-null, non-empty tips; null or empty hides
            // the star.
            val isTipsVisibility =
                if (isTipsEmpty != null && isTipsEmpty.length != 0) View.VISIBLE else View.GONE
            viewHolder.memberStar.setVisibility(isTipsVisibility)
            viewHolder.memberTitle.setText(isTipsEmpty)
            val productName = financeData.productName
            viewHolder.memberName.setText(productName)
            val productDesc = financeData.productDesc
            viewHolder.memberContent.setText(productDesc)
            // The main price goes through PriceFormatter, while cosprice below is shown with plain
            // toString.
            val price = PriceFormatter.formatPrice(financeData.price)
            viewHolder.coinNumber.setText(price)
            // A cosprice of 0 or below hides the struck-through price; a positive value such as
            // 99.0 is shown as "99.0".
            val priceVisibility = if (financeData.cosprice > 0.0f) View.VISIBLE else View.GONE
            val original = viewHolder.originalPrice
            original.setVisibility(priceVisibility)
            original.setText(financeData.cosprice.toString())
            // The flag is ORed into the existing paint flags, so the other flags stay set and
            // adding it again on rebind changes nothing.
            original.setPaintFlags(original.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
            val foreverContainer = viewHolder.foreverContainer
            // Code 5 marks taps on the single-product card; the member branch passes 4.
            val actionListener = ActionClickListener(viewHolder.adapter, 5, currentItem, viewHolder)
            foreverContainer.setOnClickListener(actionListener)

        } else {
            // Only a VipMemberHolder is bound here; no other holder class reaches this branch from
            // onCreateViewHolder.
            val isMemberItem = holder is VipMemberHolder
            if (isMemberItem) {
                val isContentSelectedState = currentItem.isSelected
                val viewHolder = holder as VipMemberHolder
                viewHolder.payMember.setSelected(isContentSelectedState)
                val packageTitle = financeData.productTips
                val titleVisibility =
                    if (packageTitle != null && packageTitle.length != 0) View.VISIBLE else View.GONE
                viewHolder.memberStar.setVisibility(titleVisibility)
                viewHolder.memberTitle.setText(packageTitle)
                val packageName = financeData.productName
                viewHolder.memberName.setText(packageName)
                val packageContent = financeData.productDesc
                viewHolder.memberContent.setText(packageContent)
                val originalPrice = PriceFormatter.formatPrice(financeData.price)
                viewHolder.coinNumber.setText(originalPrice)
                val priceVisibility = if (financeData.cosprice > 0.0f) View.VISIBLE else View.GONE
                val original = viewHolder.originalPrice
                original.setVisibility(priceVisibility)
                original.setText(financeData.cosprice.toString())
                original.setPaintFlags(original.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
                val payContainer = viewHolder.payContainer
                // Taps on a member plan report code 4 with the item and holder, which the shared
                // listener can use to update selection.
                val actionListener = ActionClickListener(viewHolder.adapter, 4, currentItem, viewHolder)
                payContainer.setOnClickListener(actionListener)
            }
        }
    }
}
