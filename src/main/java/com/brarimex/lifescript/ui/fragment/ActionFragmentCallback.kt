/*
 * Routes a single callback argument to an ActionFragment operation chosen by the kind fixed at
 * construction. Kinds 0 and 3 un-complete a UserAction, 1 and 5 complete it, and 2 and any
 * unlisted kind open an edit dialog that reloads that action's day when it calls back. Kind 4
 * instead expects a Calendar and switches the fragment to that day. The argument is cast without
 * checking, so passing the wrong type for a kind throws ClassCastException.
 */
package com.brarimex.lifescript.ui.fragment

import com.brarimex.data.network.response.UserAction
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * ActionFragment 的回调，[kind] 区分不同用途。
 */
class ActionFragmentCallback(
    private val fragment: ActionFragment,
    private val kind: Int
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val action = p1 as UserAction
                        fragment.uncompleteAction(action)
            }
            1 -> {
                val action = p1 as UserAction
                        fragment.completeAction(action)
            }
            2 -> {
                val action = p1 as UserAction
                        // The dialog's trailing lambda runs as its callback and reloads only the
                        // edited action's own date, not the date the fragment is showing.
                        com.brarimex.lifescript.ui.dialog.ActionEditDialog(fragment.requireContext(), action) {
                    // 重新加载数据
                    fragment.loadDayData(action.date)
                }.show()
            }
            3 -> {
                val action = p1 as UserAction
                        fragment.uncompleteAction(action)
            }
            4 -> {
                val date = p1 as Calendar
                // 更新日期标题与按钮状态
                fragment.updateDateTitle(date)
                // The add buttons are refreshed for whichever pager page is visible, so switching
                // days keeps them consistent with the current tab.
                val currentPosition = fragment.binding.viewPager.currentItem
                fragment.updateAddButtons(currentPosition)

                // 加载该日期的数据
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                // The date is turned into the yyyy-MM-dd string form that loadDayData takes, the
                // same form the edit branches pass through action.date.
                val dateStr = sdf.format(date.time)
                // Unlike the reloads after editing, this call also passes the Calendar itself and
                // a true flag.
                fragment.loadDayData(dateStr, date, true)
            }
            5 -> {
                val action = p1 as UserAction
                        fragment.completeAction(action)
            }
            else -> {
                val action = p1 as UserAction
                        com.brarimex.lifescript.ui.dialog.ActionEditDialog(fragment.requireContext(), action) {
                    // 重新加载数据
                    fragment.loadDayData(action.date)
                }.show()
            }
        }
    }
}
