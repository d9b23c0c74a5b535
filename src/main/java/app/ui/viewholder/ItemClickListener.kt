/*
 * One click listener serves three adapters, chosen by mode. Mode 0 moves the color picker
 * selection and reports the color, mode 1 closes a swiped GrowthLens row and deletes it, and any
 * other value moves the single checked stage. The adapter is cast to the class each mode expects,
 * so a mismatched mode throws ClassCastException.
 */
package app.ui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brarimex.data.network.response.model.DynamicItem
import com.brarimex.lifescript.ui.adapter.ColorPickerGridAdapter
import com.brarimex.lifescript.ui.adapter.GrowthLensAdapter
import com.brarimex.lifescript.ui.adapter.SelectStageAdapter

class ItemClickListener(
    private val adapter: RecyclerView.Adapter<*>,
    private val data: Any?,
    private val position: Int,
    private val mode: Int
) : View.OnClickListener {
    /**
     * Shortcut for the color picker that always uses mode 0, with the color string as data.
     */
    constructor(adapter: ColorPickerGridAdapter, position: Int, color: String) : this(adapter, color, position, 0)
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                adapter as ColorPickerGridAdapter
                val previousIndex = adapter.selectedIndex
                adapter.selectedIndex = position
                // Both the old and the new row are rebound. If the same color is tapped again,
                // both calls hit one row.
                adapter.notifyItemChanged(previousIndex)
                adapter.notifyItemChanged(adapter.selectedIndex)
                adapter.onColorSelected(data as String)
            }
            1 -> {
                adapter as GrowthLensAdapter
                // The swipe layout is closed by the item id as a string before the delete callback
                // runs.
                adapter.swipeStateHelper.closeLayout((data as DynamicItem).id.toString())
                adapter.onDelete(data, position)
            }
            else -> {
                adapter as SelectStageAdapter
                // 取消之前选中的
                val currentChecked = adapter.stages.find { it.checked }
                // The payloads make these partial rebinds. Tapping the already checked stage
                // unchecks it here and checks it again below.
                if (currentChecked != null) {
                    val idx = adapter.stages.indexOf(currentChecked)
                    currentChecked.checked = false
                    (adapter.stages as MutableList<CheckableTargetStage>)[idx] = currentChecked
                    adapter.notifyItemChanged(idx, currentChecked)
                }
                // 设置新的选中
                (data as CheckableTargetStage).let {
                    it.checked = true
                    (adapter.stages as MutableList<CheckableTargetStage>)[position] = it
                    adapter.notifyItemChanged(position, it)
                }
                // The adapter's onChecked takes the adapter position.
                adapter.onChecked(position)
            }
        }
    }
}
