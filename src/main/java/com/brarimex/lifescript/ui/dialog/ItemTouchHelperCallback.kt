/*
 * Lets the user reorder ProgressDetailDialog's stage list by long-press drag; swiping is turned
 * off. The row at currentStageIndex cannot be dragged, and no other row may cross it, so rows
 * above the current stage stay above it and rows below stay below. Each accepted move updates
 * adapter.stages in place, rewrites every stageIndex to match its list position, and then notifies
 * the adapter and its onItemMoved hook. While a row is dragged it is dimmed and the device gives a
 * short vibration; clearView restores the row.
 */
package com.brarimex.lifescript.ui.dialog

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView 拖拽排序回调
 */
class ItemTouchHelperCallback(private val dialog: ProgressDetailDialog) : ItemTouchHelper.Callback() {
    
    override fun isLongPressDragEnabled(): Boolean = true
    
    override fun isItemViewSwipeEnabled(): Boolean = false
    
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // A holder with no adapter position falls to the else branch and can still be dragged.
        val position = viewHolder.adapterPosition
        // 当前阶段不允许拖拽
        return if (position != RecyclerView.NO_POSITION && position == dialog.currentStageIndex) {
            makeMovementFlags(0, 0)
        } else {
            makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
        }
    }
    
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition
        
        // 检查位置有效性
        if (fromPosition == RecyclerView.NO_POSITION || toPosition == RecyclerView.NO_POSITION) {
            return false
        }
        
        // 不允许跨越当前阶段移动
        val currentStageIndex = dialog.currentStageIndex
        // Example with currentStageIndex 2: moves 0→2 and 3→2 are refused, while 0→1 and 3→4 are
        // allowed. Because the current stage never moves and no row crosses it, currentStageIndex
        // stays correct without being updated here.
        if ((fromPosition < currentStageIndex && toPosition >= currentStageIndex) ||
            (fromPosition > currentStageIndex && toPosition <= currentStageIndex)) {
            return false
        }
        
        Log.d("ProgressDetailDialog", "onMove() 移动项目: $fromPosition -> $toPosition")
        
        // 更新适配器中的数据顺序
        dialog.stageAdapter?.let { adapter ->
            val stages = adapter.stages
            Log.d("StageDetailAdapter", "onItemMove() 开始: $fromPosition -> $toPosition, stages.size: ${stages.size}")
            // removeAt followed by add shifts the rows in between. Moving 0→1 in [A,B,C,D] gives
            // [B,A,C,D].
            stages.add(toPosition, stages.removeAt(fromPosition))
            // 按新顺序重写 stage_index
            stages.forEachIndexed { index, stage ->
                Log.d(
                    "StageDetailAdapter",
                    "重新排序 stage_index: 位置 $index, 原stageIndex=${stage.stageIndex}, 新stageIndex=$index"
                )
                // The whole list is renumbered on every move, so stageIndex always equals the
                // row's position.
                stage.stageIndex = index
            }
            Log.d("StageDetailAdapter", "onItemMove() 完成移动, notifyItemMoved: $fromPosition -> $toPosition")
            // The adapter is notified only after the list has changed, so the moved rows bind to
            // the new order.
            adapter.notifyItemMoved(fromPosition, toPosition)
            adapter.onItemMoved?.invoke(fromPosition, toPosition)
            Log.d("StageDetailAdapter", "onItemMove() 结束")
        }
        
        // Returning true tells ItemTouchHelper that the move happened, so it keeps tracking the
        // drag from the new position.
        return true
    }
    
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // 不处理滑动
    }
    
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // The dimming and vibration run only when a drag starts. clearView undoes the alpha when
        // the drag ends.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            // 拖拽开始时显示反馈
            viewHolder?.itemView?.alpha = 0.7f
            
            // 震动反馈
            try {
                // A failed vibration is logged and caught, so it never interrupts the drag.
                val vibrator = dialog.context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
                vibrator?.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
            } catch (e: Exception) {
                Log.e("ProgressDetailDialog", "震动反馈失败", e)
            }
        }
    }
    
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.alpha = 1.0f
        
        Log.d("ProgressDetailDialog", "拖拽结束，等待对话框关闭时保存数据")
    }
}
