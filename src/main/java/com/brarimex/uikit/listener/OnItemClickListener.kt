/*
 * Callback contract delivering a clicked item's view, position and data.
 */
package com.brarimex.uikit.listener

import android.view.View

interface OnItemClickListener<T> {
    fun onItemClick(itemView: View, position: Int, data: T)
}
