/*
 * Shows a bottom dialog with the given title and a vertical RecyclerView of actions. Taps on a
 * row, and on a row's add control, go to the two constructor callbacks. A separate add icon calls
 * onAddButtonClick and then closes the dialog. The adapter is only built in onCreated, so reading
 * it before then throws.
 */
package com.brarimex.lifescript.ui.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.brarimex.data.network.response.ActionItemResponse as ActionResponse
import com.brarimex.lifescript.databinding.DialogAddActionBinding
import com.brarimex.lifescript.ui.adapter.ActionListAdapter

class AddActionDialog(
    context: Context,
    private val title: String,
    internal val onItemClick: (ActionResponse) -> Unit,
    internal val onAddClick: (ActionResponse) -> Unit,
    private val onAddButtonClick: () -> Unit
) : BottomDialog<ViewBinding>(context) {
    
    lateinit var adapter: ActionListAdapter
    
    override fun getViewBinding(): ViewBinding {
        return DialogAddActionBinding.inflate(layoutInflater)
    }

    override fun onCreated() {
        bindDismissOnTouch()
        (binding as DialogAddActionBinding).tvTitle.text = title
        
        adapter = ActionListAdapter(
            { action ->
                // 点击行动项
                onItemClick(action)
            },
            { action ->
                // 点击行动项的新增
                onAddClick(action)
            }
        )
        (binding as DialogAddActionBinding).rvActionList.apply {
            layoutManager = LinearLayoutManager(context) // 垂直布局
            // The qualified this is needed because inside apply a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@AddActionDialog.adapter
        }

        (binding as DialogAddActionBinding).ivAddAction.setOnClickListener { // 新增行动
            onAddButtonClick()
            dismiss()
        }
    }
}
