/*
 * Handles one click in several unrelated ways, chosen by the integer kind, with three untyped
 * slots (first, second, third) cast to the types each branch expects. Kinds 0 and 2 dismiss a
 * guide overlay and save its shown flag, kind 1 formats a picked date and submits it to a
 * questionnaire dialog, and kind 3 opens a stage's web page. Kind 4 and every other kind move the
 * single selection in a VIP product list. Callers must fill the slots with the types their kind
 * casts to, or the click throws ClassCastException.
 */
package com.brarimex.lifescript.ui.activity

import android.content.Intent
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.data.network.response.model.QuestionnaireQuestion
import com.brarimex.data.network.response.model.StageData
import com.brarimex.lifescript.ui.adapter.TargetStageDataAdapter
import com.brarimex.lifescript.ui.adapter.VipProductAdapter
import com.brarimex.lifescript.ui.dialog.QuestionnaireBottomDialog
import com.brarimex.lifescript.ui.fragment.ActionFragment
import app.ui.viewholder.VipForeverHolder
import app.ui.viewholder.VipMemberHolder
import app.ui.viewholder.VipProductItem
import java.util.Calendar
import kotlin.jvm.internal.Ref

class ActionClickListener(
        val first: Any?,
        val kind: Int,
        val second: Any?,
        val third: Any?
) : View.OnClickListener {

    /**
     * Builds a kind 2 listener with guideView in first, vg in second and the fragment in third, so
     * a click removes guideView from vg.
     */
    constructor(vg: ViewGroup, guideView: View, fragment: ActionFragment)
            : this(guideView, 2, vg, fragment)


    override fun onClick(view: View) {
        when(kind) {
            0 -> {
                // 淡出引导视图
                val v = (first as View).animate()
                        .alpha(0f)
                        .setDuration(200)

                val container = second as ViewGroup
                val activity = third as TargetDetailActivity
                // Once faded out, the guide is removed and the screen's overlay reference cleared.
                v.withEndAction {
                    container.removeView(first as View)
                    activity.overlayView = null
                }.start()
                // The guide flag is saved as soon as the click is handled, before the fade ends.
                UserCache.saveGuideTargetCurve(true)
            }
            1 -> {
                // The LongRef is read at click time, so the value is whatever the date picker last
                // wrote into it.
                val timestampMillis = (first as Ref.LongRef).element
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = timestampMillis
                // Calendar months start at 0, hence the +1, and no field is zero-padded: month
                // index 2 with day 5 ends the answer in "-3-5".
                val answer = "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH) + 1}-${calendar.get(Calendar.DAY_OF_MONTH)}"

                val question = second as QuestionnaireQuestion
                Log.d(
                        "QuestionnaireBottomDialog",
                        "createDatePickerView(), submit question=${question.questionCode}, answer=$answer"
                )
                (third as QuestionnaireBottomDialog).submitAndNext(question.questionCode, answer)
            }
            2 -> {
                (second as ViewGroup).removeView(first as View)
                (third as ActionFragment).overlayView = null
                // Unlike kind 0, the overlay is removed at once with no fade.
                UserCache.saveGuideActionSwipe(true)
            }
            3 -> {
                // 跳转到 H5 页面
                val adapter = first as TargetStageDataAdapter
                // The page title comes from the stage's dataName and the URL from third.
                val intent = Intent(adapter.activity, CommonWebViewActivity::class.java).apply {
                    putExtra("params_title", (second as StageData).dataName)
                    putExtra("params_web_url", third as String)
                }
                adapter.activity.startActivity(intent)
            }
            4 -> {
                // 取消上一次的选中状态
                val previousSelectedItem = (first as VipProductAdapter).items.find { it.isSelected }
                // The list is written back in place, so the adapter and this branch share the same
                // item objects.
                val items = first.items
                if (previousSelectedItem != null) {
                    // indexOf matches by equality and returns the first match.
                    val previousSelectedIndex = items.indexOf(previousSelectedItem)
                    previousSelectedItem.isSelected = false
                    items[previousSelectedIndex] = previousSelectedItem

                    // 使用payload标识这是选中状态更新
                    first.notifyItemChanged(previousSelectedIndex, previousSelectedItem)
                }

                // 设置当前项的选中状态
                (second as VipProductItem).apply {
                    isSelected = true
                    // The clicked item goes to the holder's position; if it was already selected,
                    // it is first cleared and then reselected, giving two change notices at one
                    // index.
                    items[(third as VipMemberHolder).position] = this
                    // 使用payload标识这是选中状态更新
                    first.notifyItemChanged(third.position, this)
                }
                // 记录会员套餐选择行为
                UserActionLogger.logSelect("VIP套餐", second.item.productName, second.item.id)
                // onItemClick runs only after both list updates and the log call.
                first.onItemClick(second.item)
            }
            else -> {
                // 取消上一次的选中状态
                val previousSelectedItem = (first as VipProductAdapter).items.find { it.isSelected }
                val items = first.items
                if (previousSelectedItem != null) {
                    val previousSelectedIndex = items.indexOf(previousSelectedItem)
                    previousSelectedItem.isSelected = false
                    items[previousSelectedIndex] = previousSelectedItem

                    // 使用payload标识这是选中状态更新
                    first.notifyItemChanged(previousSelectedIndex, previousSelectedItem)
                }

                // 设置当前项的选中状态
                (second as VipProductItem).apply {
                    isSelected = true
                    items[(third as VipForeverHolder).position] = this
                    // 使用payload标识这是选中状态更新
                    first.notifyItemChanged(third.position, this)
                }
                // 记录会员套餐选择行为
                UserActionLogger.logSelect("VIP套餐", second.item.productName, second.item.id)

                // 点击选择方案
                first.onItemClick(second.item)
            }
        }
    }
}
