/*
 * Pairs a finance item with a mutable flag for its selection state.
 */
package app.ui.viewholder

import com.brarimex.data.network.response.model.FinanceItem

data class VipProductItem(val item: FinanceItem, var isSelected: Boolean)
