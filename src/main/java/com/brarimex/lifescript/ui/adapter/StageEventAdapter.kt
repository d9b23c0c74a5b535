/*
 * Renders a vertical timeline of StageEvent rows, and ListAdapter uses DiffCallback to work out
 * row changes when a new list is submitted. onBindViewHolder picks a layout from eventType: type 0
 * is an in-progress placeholder with a hollow dot, type 1 may show a creation summary card, and
 * types 2 to 5 may show an AI description block. One colour, chosen from eventType and
 * progressDelta, tints the label, the dot and the delta badge. When isMember is false, the AI
 * block for types 2, 3 and 4 is shown almost fully transparent under a lock hint, and tapping it
 * calls onItemClick.
 */
package com.brarimex.lifescript.ui.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brarimex.data.network.response.model.StageEvent
import com.brarimex.lifescript.R
import com.brarimex.lifescript.databinding.AdapterItemStageEventBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 时模事件列表 Adapter
 * @param isMember 是否会员，非会员显示 AI 数据并模糊，会员正常显示
 * @param onItemClick AI 描述块点击回调
 */
class StageEventAdapter(
    private val isMember: Boolean = true,
    private val onItemClick: (() -> Unit)? = null
) : ListAdapter<StageEvent, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        /**
         * A single callback instance is shared by every adapter instance.
         */
        private val diffCallback = DiffCallback()

        /** 日期格式 yyyy.MM.dd HH:mm */
        val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterItemStageEventBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast cannot fail because onCreateViewHolder only ever creates this ViewHolder type.
        holder as ViewHolder
        val event = getItem(position)
        // The bottom connector line is hidden on the final row, so the timeline ends at the last
        // dot.
        val isLast = position == itemCount - 1
        holder.binding.apply {
            val ctx = root.context
            // eventType 0 为进行中的占位节点，1 为创建节点
            val isPlaceholder = event.eventType == 0

            val isCreation = event.eventType == 1
            // The placeholder hides every optional view explicitly, because a recycled holder may
            // still show views from an earlier bind.
            if (isPlaceholder) {
                ivDot.setBackgroundResource(R.drawable.bg_circle_hollow)
                tvEventLabel.text = "进行中...."
                tvEventLabel.setTextColor(ctx.getColor(R.color.color_gray_99))
                tvEventTime.visibility = View.GONE
                tvDeltaBadge.visibility = View.GONE
                tvStageDef.visibility = View.GONE
                clAiDesc.visibility = View.GONE
                llCreationCard.visibility = View.GONE
                viewLineBottom.visibility = if (!isLast) View.VISIBLE else View.GONE
            } else {
                if (!isCreation) llCreationCard.visibility = View.GONE
                // eventTime is passed to Date as epoch milliseconds; when it is null, both the
                // text and the view are cleared.
                tvEventTime.visibility = if (event.eventTime != null) View.VISIBLE else View.GONE
                tvEventTime.text = event.eventTime?.let {
                    dateFormat.format(Date(it))
                } ?: ""
                tvEventLabel.text = event.eventLabel

                val delta = event.progressDelta
                // Types 1 to 3 turn red only when the delta is negative; for example, type 2 with
                // delta -5 is red, while a null delta stays green. Type 4 is always red, type 5 is
                // blue, and any other type is green.
                val colorRes = when (event.eventType) {
                    1, 2, 3 -> if (delta != null && delta < 0) R.color.level_red_f56078 else R.color.theme_green
                    4 -> R.color.level_red_f56078
                    5 -> R.color.level_blue
                    else -> R.color.theme_green
                }
                val color = ctx.getColor(colorRes)
                tvEventLabel.setTextColor(color)

                val isAssess = event.eventType == 2
                // Only assessment events (type 2) get a badge. toInt truncates toward zero, so
                // 12.7 becomes "+12%" and -3.9 becomes "-3%", while -0.5 becomes "0%" with the
                // down background.
                if (isAssess && delta != null) {
                    tvDeltaBadge.visibility = View.VISIBLE
                    val sign = if (delta >= 0) "+" else ""
                    tvDeltaBadge.text = "$sign${delta.toInt()}%"
                    tvDeltaBadge.setBackgroundResource(if (delta >= 0) R.color.delta_up_bg else R.color.delta_down_bg)
                    tvDeltaBadge.setTextColor(color)
                } else {
                    tvDeltaBadge.visibility = View.GONE
                }

                ivDot.backgroundTintList = ColorStateList.valueOf(color)
                viewLineBottom.visibility = if (!isLast) View.VISIBLE else View.GONE

                // The stage line needs both the flag and a non-empty stageName; a null stageDesc
                // leaves nothing after the separator.
                val showStageDef = event.showStageDef && !event.stageName.isNullOrEmpty()
                if (showStageDef) {
                    tvStageDef.visibility = View.VISIBLE
                    tvStageDef.text = "${event.stageName} · ${event.stageDesc ?: ""}"
                } else {
                    tvStageDef.visibility = View.GONE
                }

                if (isCreation) {
                    clAiDesc.visibility = View.GONE
                    // The card appears when at least one of these four fields is present; missing
                    // fields are then shown as "—".
                    val hasCreationPayload = !event.goalName.isNullOrEmpty() || !event.stageName.isNullOrEmpty() ||
                        event.expectCompleteDays != null || event.initialAchieveRate != null
                    if (hasCreationPayload) {
                        llCreationCard.visibility = View.VISIBLE
                        tvCreationGoalName.text = event.goalName ?: "—"
                        tvCreationStage.text = when {
                            event.stageName.isNullOrEmpty() -> "—"
                            event.stageDesc.isNullOrEmpty() -> event.stageName ?: "—"
                            else -> "${event.stageName} · ${event.stageDesc}"
                        }
                        // Days are truncated, so 30.0 becomes "30天". The rate keeps one decimal,
                        // so 45 becomes "45.0%".
                        tvCreationCycle.text = event.expectCompleteDays?.let { "${it.toInt()}天" } ?: "—"
                        tvCreationRate.text = event.initialAchieveRate?.let {
                            val format = "%.1f".format(it.toDouble())
                            "$format%"
                        } ?: "—"
                        if (!event.assessReason.isNullOrEmpty()) {
                            llCreationAssessReasonRow.visibility = View.VISIBLE
                            tvCreationAssessReason.text = event.assessReason
                        } else {
                            llCreationAssessReasonRow.visibility = View.GONE
                        }
                    } else {
                        llCreationCard.visibility = View.GONE
                    }
                } else {
                    llCreationCard.visibility = View.GONE
                    val m = isMember
                    // Type 5 is not included here, so non-members fall through to the normal
                    // branch below for type 5.
                    val hasAiData = event.eventType in listOf(2, 3, 4)
                    // Non-members get a locked preview; the tap forwards to onItemClick, which may
                    // be null.
                    if (!m && hasAiData) {
                        // 非会员：有 AI 数据则展示并模糊，点击跳转开通
                        clAiDesc.visibility = View.VISIBLE
                        clAiDesc.isClickable = true
                        clAiDesc.setOnClickListener { onItemClick?.invoke() }
                        val isNegative = event.eventType == 4 ||
                            (delta != null && delta < 0)
                        clAiDesc.setBackgroundResource(
                            if (isNegative) R.drawable.bg_stage_ai_red else R.drawable.bg_stage_ai_blue
                        )
                        // This converts 80dp to pixels so the faded block keeps a visible size
                        // even when all texts are empty; at density 2.75 that is 220px.
                        val paddingPx = (80 * root.context.resources.displayMetrics.density).toInt()
                        clAiDesc.minimumHeight = paddingPx
                        tvAiSummary.text = event.aiSummary ?: ""
                        tvAiSummary.visibility = if (!event.aiSummary.isNullOrEmpty()) View.VISIBLE else View.GONE
                        // aiChangeReason is used first, then a delta text, then an empty string. A
                        // non-null but empty aiChangeReason is still chosen here, and the view is
                        // then hidden.
                        tvAiChangeReason.text = event.aiChangeReason ?: delta?.let { "分值变化：${it.toInt()}%" } ?: ""
                        tvAiChangeReason.visibility = if (tvAiChangeReason.text.isNullOrEmpty()) View.GONE else View.VISIBLE
                        tvAiNotes.text = event.aiNotes ?: ""
                        tvAiNotes.visibility = if (!event.aiNotes.isNullOrEmpty()) View.VISIBLE else View.GONE
                        // At alpha 0.06 the content is nearly invisible, leaving only the lock
                        // hint readable.
                        llAiContent.alpha = 0.06f
                        tvLockHint.text = "🔒 开通会员查看详细变化说明"
                        tvLockHint.setTextColor(Color.BLACK)
                        tvLockHint.visibility = View.VISIBLE
                    } else {
                        // 会员，或非会员且非评估节点：有 AI 数据则正常展示
                        llAiContent.alpha = 1f
                        tvLockHint.visibility = View.GONE
                        // The block shows only for types 2 to 5 with at least one non-empty AI
                        // text; otherwise it is hidden.
                        if ((event.eventType == 2 ||
                                event.eventType == 3 ||
                                event.eventType == 4 ||
                                event.eventType == 5) &&
                            !(event.aiSummary.isNullOrEmpty() && event.aiChangeReason.isNullOrEmpty() && event.aiNotes.isNullOrEmpty())
                        ) {
                            clAiDesc.visibility = View.VISIBLE
                            // This resets the clickable state and the minimum height that a
                            // non-member bind may have left on a recycled holder.
                            clAiDesc.isClickable = false
                            clAiDesc.minimumHeight = 0
                            val isNegative = event.eventType == 4 ||
                                (delta != null && delta < 0)
                            clAiDesc.setBackgroundResource(
                                if (isNegative) R.drawable.bg_stage_ai_red else R.drawable.bg_stage_ai_blue
                            )
                            tvAiSummary.text = event.aiSummary ?: ""
                            tvAiSummary.visibility = if (!event.aiSummary.isNullOrEmpty()) View.VISIBLE else View.GONE
                            // Unlike the non-member path, an empty aiChangeReason falls through to
                            // the delta text here.
                            when {
                                !event.aiChangeReason.isNullOrEmpty() -> {
                                    tvAiChangeReason.visibility = View.VISIBLE
                                    tvAiChangeReason.text = event.aiChangeReason
                                }
                                delta != null -> {
                                    tvAiChangeReason.visibility = View.VISIBLE
                                    tvAiChangeReason.text = "分值变化：${delta.toInt()}%"
                                }
                                else -> tvAiChangeReason.visibility = View.GONE
                            }
                            tvAiNotes.text = event.aiNotes ?: ""
                            tvAiNotes.visibility = if (!event.aiNotes.isNullOrEmpty()) View.VISIBLE else View.GONE
                        } else {
                            clAiDesc.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * The holder only keeps the binding so that onBindViewHolder can reach the row's views.
     */
    inner class ViewHolder(val binding: AdapterItemStageEventBinding) : RecyclerView.ViewHolder(binding.root)

    class DiffCallback : DiffUtil.ItemCallback<StageEvent>() {
        override fun areItemsTheSame(oldItem: StageEvent, newItem: StageEvent): Boolean {
            // Rows are matched by eventType plus eventTime, so two events with the same type and
            // time count as the same item.
            return oldItem.eventType == newItem.eventType && oldItem.eventTime == newItem.eventTime
        }

        override fun areContentsTheSame(oldItem: StageEvent, newItem: StageEvent): Boolean {
            // Content equality depends on StageEvent's equals, and any difference causes the row
            // to be rebound.
            return oldItem == newItem
        }
    }
}
