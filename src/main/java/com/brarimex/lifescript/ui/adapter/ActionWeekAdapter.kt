/*
 * Shows one Monday-to-Sunday week per item: position 100 (centerOffset) is the current week and
 * each lower position is one week earlier, so 101 items cover the current week and the 100 before
 * it. Binding works out the week's Monday from the current date, then fills seven day slots with
 * the weekday name and day number. It highlights selectedDate, shows a dot for dates whose
 * actionStatuses entry has a completed count above zero, and dims and disables days after today.
 * Tapping an enabled day stores it as selectedDate, rebinds every week and reports the date
 * through onDateSelected. formatDateAt returns the Monday of a position's week as yyyy-MM-dd.
 */
package com.brarimex.lifescript.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarimex.data.network.response.ActionStatusResponse
import com.brarimex.lifescript.R
import java.util.Calendar

/**
 * 日历适配器
 *
 * 滑动返回上一周、下一周
 * 点击日期切换数据展示
 *
 * 今日以后的日期选择不可点击
 *
 * @param onDateSelected 日期点击事件回调
 */
class ActionWeekAdapter(val onDateSelected: (Calendar) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * All five lists share one index order, where 0 is Monday and 6 is Sunday, matching
         * weekDayNames.
         */
        val dayContainers = listOf<View>(
            view.findViewById(R.id.day1),
            view.findViewById(R.id.day2),
            view.findViewById(R.id.day3),
            view.findViewById(R.id.day4),
            view.findViewById(R.id.day5),
            view.findViewById(R.id.day6),
            view.findViewById(R.id.day7)
        )
        val dayBackgrounds = listOf<View>(
            view.findViewById(R.id.container1),
            view.findViewById(R.id.container2),
            view.findViewById(R.id.container3),
            view.findViewById(R.id.container4),
            view.findViewById(R.id.container5),
            view.findViewById(R.id.container6),
            view.findViewById(R.id.container7)
        )
        val weekLabels = listOf<TextView>(
            view.findViewById(R.id.tv_week1),
            view.findViewById(R.id.tv_week2),
            view.findViewById(R.id.tv_week3),
            view.findViewById(R.id.tv_week4),
            view.findViewById(R.id.tv_week5),
            view.findViewById(R.id.tv_week6),
            view.findViewById(R.id.tv_week7)
        )
        val dayLabels = listOf<TextView>(
            view.findViewById(R.id.tv_day1),
            view.findViewById(R.id.tv_day2),
            view.findViewById(R.id.tv_day3),
            view.findViewById(R.id.tv_day4),
            view.findViewById(R.id.tv_day5),
            view.findViewById(R.id.tv_day6),
            view.findViewById(R.id.tv_day7)
        )
        val badgeViews = listOf<ImageView>(
            view.findViewById(R.id.iv_badge1),
            view.findViewById(R.id.iv_badge2),
            view.findViewById(R.id.iv_badge3),
            view.findViewById(R.id.iv_badge4),
            view.findViewById(R.id.iv_badge5),
            view.findViewById(R.id.iv_badge6),
            view.findViewById(R.id.iv_badge7)
        )

    }

    // 星期名称数组
    private val weekDayNames = arrayOf("一", "二", "三", "四", "五", "六", "日")

    // 当前选中的日期，初始化为今天
    var selectedDate: Calendar = Calendar.getInstance()

    // 当前周所在的位置（最后一项）
    val centerOffset = 100

    // 各日期的行动状态
    var actionStatuses: List<ActionStatusResponse> = emptyList()

    // 获取今天日期
    private val today = Calendar.getInstance()

    // 根据position获取日期字符串（YYYY-MM-DD 格式，以周一为起始）
    fun formatDateAt(position: Int): String {
        // Example: position 98 gives -2, two weeks before the current week; position 100 gives 0.
        val weekOffset = position - centerOffset
        // With firstDayOfWeek set to Monday, setting DAY_OF_WEEK to Monday resolves inside a
        // Monday-first week, so a Sunday goes back six days instead of forward one.
        val weekStart = Calendar.getInstance().apply {
            firstDayOfWeek = Calendar.MONDAY
            set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
            // add() carries into month and year, so offsets that cross a year boundary still land
            // on the right Monday.
            add(Calendar.WEEK_OF_YEAR, weekOffset)
        }

        // Only the date is printed; the time of day copied from the current clock is dropped.
        val sdf = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault())
        return sdf.format(weekStart.time)
    }

    override fun getItemCount(): Int {
        // No item lies after the current week, so future weeks can't be scrolled to.
        return centerOffset + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        val weekOffset = position - centerOffset

        val weekCalendar = Calendar.getInstance().apply {
            firstDayOfWeek = Calendar.MONDAY   // 设置周一为一周第一天
            set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)  // 调整到周一
            add(Calendar.WEEK_OF_YEAR, weekOffset)
        }

        // Each slot clones weekCalendar so the Monday base stays unchanged between iterations.
        for (i in 0 until 7) {
            // 设置日期
            val dateCalendar = (weekCalendar.clone() as Calendar).apply {
                // Day overflow rolls into the next month, e.g. Monday 29 January plus 3 gives 1
                // February.
                add(Calendar.DAY_OF_MONTH, i)
            }

            viewHolder.weekLabels[i].text = weekDayNames[i]
            viewHolder.dayLabels[i].text = dateCalendar.get(Calendar.DAY_OF_MONTH).toString()

            // Comparing year and day-of-year ignores time of day, which differs between
            // selectedDate and these computed calendars.
            val isSelected = dateCalendar.get(Calendar.YEAR) == selectedDate.get(Calendar.YEAR) &&
                    dateCalendar.get(Calendar.DAY_OF_YEAR) == selectedDate.get(Calendar.DAY_OF_YEAR)

            viewHolder.dayBackgrounds[i].isSelected = isSelected
            viewHolder.weekLabels[i].isSelected = isSelected
            viewHolder.dayLabels[i].isSelected = isSelected

            // 匹配日期对应的状态
            val year = dateCalendar.get(Calendar.YEAR)
            // actionTime is matched as [year, 1-based month, day]; entries with fewer than three
            // values never match.
            val month = dateCalendar.get(Calendar.MONTH) + 1  // Calendar.MONTH 从0开始
            val day = dateCalendar.get(Calendar.DAY_OF_MONTH)

            // find returns the first matching entry, so a second entry for the same date is
            // ignored.
            val status = actionStatuses.find { actionStatus ->
                actionStatus.actionTime.size >= 3 &&
                        actionStatus.actionTime[0] == year &&
                        actionStatus.actionTime[1] == month &&
                        actionStatus.actionTime[2] == day
            }

            // A missing status or count counts as 0, since the elvis operator binds tighter than
            // the comparison.
            if (status?.actionCompleteCount?:0 > 0) {
                // 显示小红点
                viewHolder.badgeViews[i].visibility = View.VISIBLE
                viewHolder.badgeViews[i].setImageResource(R.drawable.shape_badge_dot)
            } else {
                // 隐藏
                viewHolder.badgeViews[i].visibility = View.GONE
            }

            // 判断是否为未来日期，未来日期不可点击
            val isFuture = dateCalendar.after(today) &&
                    (dateCalendar.get(Calendar.YEAR) != today.get(Calendar.YEAR) ||
                            dateCalendar.get(Calendar.DAY_OF_YEAR) != today.get(Calendar.DAY_OF_YEAR))

            // isFuture needs both tests: dateCalendar carries the current clock time, which is
            // later than the instant held in today, so today's own slot passes after() and stays
            // enabled only because of the same-day check.
            if (isFuture) {
                // Holders are recycled between weeks, so the state and listener from an earlier
                // bind have to be cleared here.
                viewHolder.dayContainers[i].isEnabled = false
                viewHolder.dayContainers[i].alpha = 0.4f  // 可选：视觉反馈
                viewHolder.dayContainers[i].setOnClickListener(null)
            } else {
                // Restores the full alpha and enabled state a recycled holder may have lost while
                // showing future days.
                viewHolder.dayContainers[i].isEnabled = true
                viewHolder.dayContainers[i].alpha = 1f
                // A fresh clone for each slot gives every listener its own date, rather than one
                // shared calendar.
                val clickedDate = (weekCalendar.clone() as Calendar).apply {
                    add(Calendar.DAY_OF_MONTH, i)
                }
                viewHolder.dayContainers[i].setOnClickListener {
                    selectedDate = clickedDate
                    // A full rebind clears the old highlight, which may sit in another week's
                    // item.
                    notifyDataSetChanged()
                    // The callback runs after the selection is stored, so selectedDate already
                    // matches the reported date.
                    onDateSelected(clickedDate)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_action_week, parent, false
        )
        return ViewHolder(view)
    }

}
