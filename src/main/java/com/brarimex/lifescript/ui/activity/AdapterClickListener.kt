/*
 * Routes clicks from many screens, dialogs and list adapters through one View.OnClickListener. The
 * integer type picks a branch, and that branch casts owner and payload to the classes it expects.
 * A mismatch between type and the objects passed throws ClassCastException when the view is
 * clicked, not when the listener is built. Which of the pair holds the view or adapter and which
 * holds the data differs per branch: type 4 passes the dialog as owner and its binding as payload,
 * and type 16 passes the item as owner and the adapter as payload. Any type without its own
 * branch, including negative values, falls through to the VipCommentAdapter branch.
 */
package com.brarimex.lifescript.ui.activity

import android.graphics.Typeface
import android.util.Log
import android.view.View
import android.view.animation.OvershootInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.brarimex.data.cache.DeviceCache
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.data.network.response.model.AppCommentItem
import com.brarimex.data.network.response.model.AppProtocolItem
import com.brarimex.data.network.response.model.DynamicItem
import com.brarimex.data.network.response.model.FinanceItem
import com.brarimex.data.network.response.model.TargetCandidateListItem
import com.brarimex.data.network.response.model.TargetCompletion
import com.brarimex.data.network.response.model.TargetListItem
import com.brarimex.lifescript.R
import com.brarimex.lifescript.databinding.ActivityNewPhoneNumberBinding
import com.brarimex.lifescript.databinding.DialogAddTaskBinding
import com.brarimex.lifescript.databinding.DialogEditTaskBinding
import com.brarimex.lifescript.databinding.DialogGoalTipsBinding
import com.brarimex.lifescript.databinding.DialogPayPlatformBinding
import com.brarimex.lifescript.databinding.FragmentUserinfoFlagBinding
import com.brarimex.lifescript.ui.adapter.AIChatMessageAdapter
import com.brarimex.lifescript.ui.adapter.ActionWeekAdapter
import com.brarimex.lifescript.ui.adapter.GrowthLensAdapter
import com.brarimex.lifescript.ui.adapter.ImageGrowthAdapter
import com.brarimex.lifescript.ui.adapter.ImageGrowthDetailAdapter
import com.brarimex.lifescript.ui.adapter.ImageUploadAdapter
import com.brarimex.lifescript.ui.adapter.QuestionAdapter
import com.brarimex.lifescript.ui.adapter.SelectTargetAdapter
import com.brarimex.lifescript.ui.adapter.SelectTargetCandidateAdapter
import com.brarimex.lifescript.ui.adapter.SelectTargetCompletionAdapter
import com.brarimex.lifescript.ui.adapter.SelectTargetListAdapter
import com.brarimex.lifescript.ui.adapter.StatusAdapter
import com.brarimex.lifescript.ui.adapter.VipCommentAdapter
import com.brarimex.lifescript.ui.dialog.AddTaskDialog
import com.brarimex.lifescript.ui.dialog.ConfigurableDialog
import com.brarimex.lifescript.ui.dialog.GoalTipsDialog
import com.brarimex.lifescript.ui.dialog.PayPlatformDialog
import com.brarimex.lifescript.ui.fragment.ProfileQuestionnaireFragment
import com.brarimex.lifescript.ui.fragment.UserInfoFlagFragment
import com.google.android.material.snackbar.Snackbar
import app.ui.viewholder.ImageUpload
import profile.ProfileOption
import chat.model.ChatMessage
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 统一点击监听器：根据类型分发点击事件。
 */
class AdapterClickListener(
    val type: Int,
    val owner: Any?,
    val payload: Any?,
) : View.OnClickListener {
    /**
     * The clicked view is read only by type 7; every other branch works from owner and payload
     * alone.
     */
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                with(owner as ActivityNewPhoneNumberBinding) {
                    // Flips the agreement view's selected state and writes that new value to
                    // DeviceCache, so the stored consent follows what the view shows after each
                    // click.
                    val isChecked = !tvAgree.isSelected
                    tvAgree.isSelected = isChecked
                    (payload as NewPhoneNumberActivity).viewModel
                    DeviceCache.setAgreePrivacy(isChecked)
                }
            }
            1 -> {
                with(owner as DialogAddTaskBinding) {
                    // The name is trimmed before the emptiness test, so a name made only of spaces
                    // counts as empty; priority is the seek bar's current progress.
                    val taskName = edtTaskName.text?.trim().toString()
                    val priority = gskProgress.progress
                    // An empty name puts an error on the input and leaves the dialog open;
                    // otherwise the dialog is dismissed first and onClick then receives the name
                    // and priority.
                    if (taskName.isEmpty()) {
                        edtTaskName.error = ContextCompat.getString(
                            (payload as AddTaskDialog).activity, R.string.please_select_input_task_name
                        )
                    } else {
                        (payload as AddTaskDialog).dismiss()
                        (payload as AddTaskDialog).onClick.invoke(taskName, priority)
                    }
                }
            }
            2 -> {
                with(owner as DialogEditTaskBinding) {
                    val taskName = tvTaskName.text.toString().trim()
                    // Unlike type 1, an empty name here does nothing: no error is shown and the
                    // dialog stays open.
                    if (taskName.isNotEmpty()) {
                        (payload as ConfigurableDialog).dismiss()
                        val progress = gskProgress.progress
                        (payload as ConfigurableDialog).secondary.invoke(taskName, progress)
                    }
                }
            }
            3 -> {
                // Owner is the dialog's binding and payload the GoalTipsDialog; rotationBy adds
                // 360 degrees to whatever rotation the icon already has, so each click gives one
                // more full turn over 800 ms.
                with(owner as DialogGoalTipsBinding) {
                    // 旋转按钮动画
                    ivRefresh.animate()
                        .setDuration(800)
                        .rotationBy(360f)
                        .start()
                    with(payload as GoalTipsDialog) {
                        // Each click builds a fresh Main-dispatcher scope that is neither kept nor
                        // cancelled here, so loadStageEvents runs to its end even after the dialog
                        // is dismissed, and several quick clicks start one load each.
                        CoroutineScope(Dispatchers.Main).launch {
                            loadStageEvents()
                        }
                    }
                }
            }
            4 -> {
                // Owner is the dialog and payload its binding, the reverse of most branches; the
                // dialog is dismissed before either payment callback runs.
                with(owner as PayPlatformDialog) {
                    dismiss()
                    with(payload as DialogPayPlatformBinding) {
                        // Only a selected WeChat option leads to onWechat; any other state,
                        // including neither option selected, goes to onAlipay. Both paths log the
                        // price from finance before invoking the callback.
                        if (cbWxChoose.isSelected) {
                            UserActionLogger.log("选择微信支付", "金额=${finance.price}")
                            onWechat.invoke()
                        } else {
                            UserActionLogger.log("选择支付宝支付", "金额=${finance.price}")
                            onAlipay.invoke()
                        }
                    }
                }
            }
            5 -> {
                with(owner as ProfileQuestionnaireFragment) {
                    val option = payload as ProfileOption
                    Log.d("ProfileQuestionnaireFragment", "handleOptionClick(), option=${option.code}, isMultiChoice=$multiSelect")
                    
                    // In multi-choice mode a click toggles the option's code in selectedCodes; in
                    // single-choice mode it replaces the whole selection with that one code.
                    if (multiSelect) {
                        // 多选逻辑：切换选中状态
                        if (selectedCodes.contains(option.code)) {
                            selectedCodes.remove(option.code)
                        } else {
                            selectedCodes.add(option.code)
                        }
                        
                        // 检查是否选中了"其他"选项
                        if (option.code == "OTHER") {
                            // hasOtherOption is recomputed only when the clicked option is OTHER,
                            // and deselecting OTHER also clears any text typed for it. Example:
                            // codes {A, OTHER}, click OTHER, result {A}, hasOtherOption false,
                            // otherText empty.
                            hasOtherOption = selectedCodes.contains("OTHER")
                            if (!hasOtherOption) {
                                otherText = ""
                            }
                        }
                        
                        // Runs after selectedCodes has changed, so the option views are redrawn
                        // from the new set.
                        updateOptionStates()
                    } else {
                        // 单选逻辑：直接选中并提交
                        selectedCodes.clear()
                        selectedCodes.add(option.code)
                        
                        // 检查是否选中了"其他"选项
                        hasOtherOption = option.code == "OTHER"
                        
                        updateOptionStates()
                        
                        // Choosing OTHER only shows the continue button so that text can be
                        // entered first; any other option hides that button and submits at once.
                        // updateOptionStates has already run, so the new selection is drawn before
                        // submitAnswer is called.
                        if (option.code == "OTHER") {
                            // 选中"其他"，显示继续按钮
                            binding.tvContinue.visibility = View.VISIBLE
                        } else {
                            // 其他选项，隐藏继续按钮并直接提交
                            binding.tvContinue.visibility = View.GONE
                            submitAnswer()
                        }
                    }
                }
            }
            6 -> {
                with(owner as FragmentUserinfoFlagBinding) {
                    // Focus is requested before showSoftInput because the input method acts on the
                    // focused view; if the InputMethodManager is null, nothing is shown.
                    edtTarget.requestFocus()
                    val imm = (payload as UserInfoFlagFragment).requireContext()
                        .getSystemService(InputMethodManager::class.java)
                    imm?.showSoftInput(edtTarget, 0)
                }
            }
            7 -> {
                // owner must be a Snackbar and payload a View.OnClickListener. The clicked view is
                // passed through, then the bar is dismissed (Snackbar.setAction does the same).
                (payload as View.OnClickListener).onClick(view)
                (owner as Snackbar).dismiss()
            }
            // Retries using the text of the message this one quotes, so quotedMessage must be
            // non-null here; if onRetryClick is unset, the click is ignored.
            8 -> {
                (owner as AIChatMessageAdapter).onRetryClick?.invoke((payload as ChatMessage).quotedMessage!!.text)
            }
            // The FinanceItem shown in the message is passed on unchanged to onDiscount.
            9 -> {
                (owner as AIChatMessageAdapter).onDiscount.invoke(payload as FinanceItem)
            }
            10 -> {
                with(owner as ActionWeekAdapter) {
                    // selectedDate is set before notifyDataSetChanged so every rebound day cell
                    // compares against the new date, and only then is the caller told. The
                    // Calendar object itself is stored.
                    val newDate = payload as Calendar
                    selectedDate = newDate
                    notifyDataSetChanged()
                    onDateSelected.invoke(newDate)
                }
            }
            11 -> {
                with(owner as GrowthLensAdapter) {
                    onClick.invoke(payload as DynamicItem)
                }
            }
            12 -> {
                (owner as ImageGrowthAdapter).onClick.invoke(payload as String)
            }
            13 -> {
                (owner as ImageGrowthDetailAdapter).onClick.invoke(payload as String)
            }
            14 -> {
                with(owner as ImageUploadAdapter) {
                    // bindingAdapterPosition is -1 when the holder is no longer bound, and a stale
                    // value can point past the list; the range check drops such clicks instead of
                    // removing the wrong entry or throwing.
                    val position = (payload as ImageUploadAdapter.ImageFileHolder).bindingAdapterPosition
                    if (position >= 0 && position < images.size) {
                        images.removeAt(position)
                        notifyItemRemoved(position)
                        // Every entry after the removed one moves up by one, so those rows are
                        // rebound to pick up their new positions.
                        notifyItemRangeChanged(position, images.size - position)
                        // If any entry already has isUpload set, nothing is added; return@with
                        // leaves only the with block, which ends this branch. Otherwise, while the
                        // list is below maxImages, an ImageUpload(null, true) entry is appended at
                        // the end. Example: maxImages 3 and list [a, b, c] with no isUpload entry;
                        // deleting b leaves [a, c], 2 < 3, so one entry is added and the list
                        // holds 3 items.
                        if (images.any { it.isUpload }) return@with
                        if (images.size < maxImages) {
                            images.add(ImageUpload(null, true))
                            notifyItemInserted(images.size - 1)
                        }
                    }
                }
            }
            15 -> {
                (owner as QuestionAdapter).onClick.invoke(payload as AppProtocolItem)
            }
            16 -> {
                // Owner is the item and payload the adapter, the reverse of most branches; the
                // selection is logged with the goal name and id before onChecked runs.
                val item = owner as TargetListItem
                UserActionLogger.logSelect("目标", item.goalName, item.id)
                (payload as SelectTargetAdapter).onChecked.invoke(item)
            }
            17 -> {
                (owner as SelectTargetCandidateAdapter).onChecked.invoke(payload as TargetCandidateListItem)
            }
            18 -> {
                (owner as SelectTargetCompletionAdapter).onChecked.invoke(payload as TargetCompletion)
            }
            19 -> {
                (owner as SelectTargetListAdapter).onChecked.invoke(payload as TargetListItem)
            }
            20 -> {
                val holder = owner as StatusAdapter.ViewHolder
                // adapterPosition is -1 when the holder has no position, and such clicks are
                // ignored.
                val pos = holder.adapterPosition
                if (pos != -1) {
                    val adapter = payload as StatusAdapter
                    // The flag is flipped in the adapter's list, and the row's views are then
                    // changed directly without notifying the adapter, so the animations below run
                    // on this holder.
                    adapter.items[pos].isSelected = !adapter.items[pos].isSelected
                    val item = adapter.items[pos]
                    // Selected rows use the item's selected icon and its group color; unselected
                    // rows use the plain icon and the fixed text_black_color_6e color.
                    val iconRes = if (item.isSelected) item.iconSelectedRes else item.iconRes
                    holder.binding.ivIcon.setImageResource(iconRes)
                    val context = holder.binding.root.context
                    val color = ContextCompat.getColor(
                        context,
                        if (item.isSelected) item.groupColorRes else R.color.text_black_color_6e
                    )
                    holder.binding.tvName.setTextColor(color)
                    // The bold face is rebuilt from the app font on each click, and deselecting
                    // restores the plain font.
                    val originalTypeface = ResourcesCompat.getFont(context, R.font.simple)
                    holder.binding.tvName.typeface = if (item.isSelected) {
                        Typeface.create(originalTypeface, Typeface.BOLD)
                    } else {
                        originalTypeface
                    }
                    // Selecting scales the icon to 1.5 times with an overshoot, and deselecting
                    // brings it back to 1.
                    val scale = if (item.isSelected) 1.5f else 1.0f
                    holder.binding.ivIcon.animate()
                        .scaleX(scale)
                        .scaleY(scale)
                        .setDuration(500)
                        .setInterpolator(OvershootInterpolator(1.0f))
                        .start()
                    // 4 dp converted to pixels: with a density of 3.0 the label moves down 12 px,
                    // and deselecting moves it back to 0.
                    val translationY = if (item.isSelected) {
                        4 * context.resources.displayMetrics.density
                    } else {
                        0f
                    }
                    holder.binding.tvName.animate()
                        .translationY(translationY)
                        .setDuration(300)
                        .setInterpolator(OvershootInterpolator(2.0f))
                        .start()
                    // The callback runs last and receives the item after its flag has been
                    // flipped.
                    adapter.onItemSelected.invoke(adapter.items[pos])
                }
            }
            else -> {
                (owner as VipCommentAdapter).onItemClick?.invoke(payload as AppCommentItem)
            }
        }
    }
}
