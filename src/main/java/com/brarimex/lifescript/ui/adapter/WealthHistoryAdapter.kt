/*
 * Binds WealthHistoryPoint items into rows of a RecyclerView list. The row's look depends on each
 * point's source: it sets the label, score, description, lock overlay and factor radar.
 * onBindViewHolder first turns assessTime into display text. It then resets every view a recycled
 * holder may carry from an earlier row and branches on source inside a labeled run block. Last, it
 * appends a freshly built WealthFactorRadarView to llFactors when the point has factors. The
 * constructor callbacks connect the row to the caller: a radar selection goes to onItemSelected,
 * and a lock overlay click goes to onDismiss. DiffCallback lets ListAdapter match old and new
 * points by time and source.
 */
package com.brarimex.lifescript.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brarimex.data.network.response.model.WealthFactor
import com.brarimex.data.network.response.model.WealthHistoryPoint
import com.brarimex.lifescript.R
import com.brarimex.lifescript.databinding.AdapterItemWealthHistoryBinding
import com.brarimex.lifescript.ui.view.AxisInfo
import com.brarimex.lifescript.ui.view.WealthFactorRadarView
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * A colorRes of 0 gives the radar polygon a fixed fallback color. When unlocked is false, AI rows
 * that have advice show the lock overlay. Both callbacks are optional and are skipped when null.
 */
class WealthHistoryAdapter(
    private val colorRes: Int = R.color.wealth_time,
    private val unlocked: Boolean = true,
    private val onItemSelected: ((WealthFactor) -> Unit)? = null,
    private val onDismiss: (() -> Unit)? = null
) :
    ListAdapter<WealthHistoryPoint, RecyclerView.ViewHolder>(DiffCallback) {

    companion object {
        /**
         * These are tried in order, and the first pattern that parses the string wins.
         */
        private val parseFormatters = listOf(
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"),
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"),
            DateTimeFormatter.ISO_LOCAL_DATE_TIME
        )
        /**
         * Each parsed or epoch time is rendered in this one format, so every source shows dates
         * the same way.
         */
        private val outputFormatter = DateTimeFormatter.ofPattern("yyyy.MM.dd HH:mm:ss")
    }
    /**
     * A row's identity is its assessTime plus its source. A content change then rebinds the
     * existing row instead of replacing it.
     */
    object DiffCallback : DiffUtil.ItemCallback<WealthHistoryPoint>() {
        override fun areItemsTheSame(oldItem: WealthHistoryPoint, newItem: WealthHistoryPoint): Boolean {
            // Any two IN_PROGRESS points count as the same item, even when their times differ or
            // are both null.
            if (oldItem.source == "IN_PROGRESS" && newItem.source == "IN_PROGRESS") return true
            return oldItem.assessTime == newItem.assessTime && oldItem.source == newItem.source
        }

        /**
         * This relies on WealthHistoryPoint equality, so any differing field triggers a rebind.
         */
        override fun areContentsTheSame(oldItem: WealthHistoryPoint, newItem: WealthHistoryPoint): Boolean =
            oldItem == newItem
    }

    inner class ViewHolder(val binding: AdapterItemWealthHistoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * It is built with "IN_PROGRESS" and null everywhere else. By the rule above, DiffUtil treats
     * it as the same item as any other IN_PROGRESS point.
     */
    val placeholderPoint = WealthHistoryPoint(
        null,
        "IN_PROGRESS",
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null
    )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * This cast holds because onCreateViewHolder only ever returns this inner ViewHolder.
         */
        val wh = holder as ViewHolder
        val point = getItem(position)
        val b = wh.binding
        val ctx = b.root.context

        // 时间戳或日期字符串统一格式化，无法解析时保留原文
        val time = point.assessTime?.takeIf { it.isNotBlank() }?.let { raw ->
            val ts = raw.toLongOrNull()
            // A purely numeric string is read as epoch milliseconds in the device's default zone.
            // For example, "0" becomes midnight of the epoch day shifted by that zone's offset.
            if (ts != null) {
                // Out-of-range millis make the conversion throw, and the raw text is shown
                // instead.
                runCatching {
                    val instant = Instant.ofEpochMilli(ts)
                    val dateTime = LocalDateTime.ofInstant(instant, ZoneId.systemDefault())
                    outputFormatter.format(dateTime)
                }.getOrElse { raw }
            } else {
                // ISO_LOCAL_DATE_TIME also accepts fractional seconds, which the output pattern
                // drops. A string that no pattern parses is shown unchanged. A null or blank
                // assessTime ends as an empty string.
                parseFormatters.firstNotNullOfOrNull { formatter ->
                    runCatching {
                        val dateTime = LocalDateTime.parse(raw, formatter)
                        outputFormatter.format(dateTime)
                    }.getOrNull()
                } ?: raw
            }
        }.orEmpty()
        b.tvHistoryDate.text = time

        /**
         * Holders are recycled, so everything is hidden or cleared first. Without this, a previous
         * row's description, lock overlay or radar would stay visible.
         */
        b.tvHistoryDescription.visibility = View.GONE
        b.tvHistoryDescription.alpha = 1f
        b.lockOverlay.visibility = View.GONE
        b.llFactors.visibility = View.GONE
        /**
         * A new radar view is added on every bind, so old children must be removed to avoid
         * stacking them.
         */
        b.llFactors.removeAllViews()

        b.tvHistoryScore.text = ""
        /**
         * The label color is reset here because the AI branch may have left a styled label on this
         * holder.
         */
        b.tvHistoryLabel.setTextColor(ContextCompat.getColor(ctx, R.color.text_black_color))

        // 根据来源渲染标签
        run labelBlock@ {
            when (point.source) {
                "IN_PROGRESS" -> {
                    // This clears the formatted date set above, so in-progress rows show only
                    // their label.
                    b.tvHistoryDate.text = ""
                    b.tvHistoryLabel.text = ctx.getString(R.string.wealth_source_in_progress)
                    b.tvHistoryScore.text = ""
                    return@labelBlock
                }
                "CALIBRATE" -> {
                    // Any calibration type other than STANDARDIZE, including null, shows the
                    // initial label.
                    b.tvHistoryLabel.text = when (point.calibrationType) {
                        "STANDARDIZE" -> ctx.getString(R.string.wealth_source_standardize)
                        "INITIAL" -> ctx.getString(R.string.wealth_source_initial)
                        else -> ctx.getString(R.string.wealth_source_initial)
                    }
                    // A null score is displayed as 0.
                    b.tvHistoryScore.text = ctx.getString(R.string.wealth_score_format, point.score ?: 0)
                    if (!point.description.isNullOrBlank()) {
                        b.tvHistoryDescription.text = point.description
                        b.tvHistoryDescription.visibility = View.VISIBLE
                    }
                    return@labelBlock
                }
                "AI" -> {
                    b.tvHistoryScore.text = ""
                    // 隐藏零变化项，展示前 3 个
                    val changes = point.factorChanges?.entries
                        ?.filter { it.value != 0 }?.toList().orEmpty()
                    if (changes.isNotEmpty()) {
                        val greenColor = ContextCompat.getColor(ctx, R.color.text_black_color)
                        val redColor = ContextCompat.getColor(ctx, R.color.wealth_level_high)
                        val blueColor = ContextCompat.getColor(ctx, R.color.wealth_level_low)
                        val ss = android.text.SpannableStringBuilder()
                        changes.take(3).forEachIndexed { i, (factor, change) ->
                            if (i > 0) ss.append("   ")
                            val start = ss.length
                            ss.append(factor)
                            ss.setSpan(android.text.style.ForegroundColorSpan(greenColor), start, ss.length, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            // Zero values were filtered out above, so the ">=" test only ever sees
                            // positive numbers here. A positive value gets an explicit "+" sign.
                            val numStr = " ${if (change >= 0) "+" else ""}$change"
                            val numColor = if (change >= 0) redColor else blueColor
                            val numStart = ss.length
                            ss.append(numStr)
                            ss.setSpan(android.text.style.ForegroundColorSpan(numColor), numStart, ss.length, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        b.tvHistoryLabel.text = ss
                    } else {
                        val label = ctx.getString(R.string.wealth_source_ai)
                        b.tvHistoryLabel.text = label
                        b.tvHistoryLabel.setTextColor(ContextCompat.getColor(ctx, R.color.text_black_color))
                    }
                    if (!point.advice.isNullOrBlank()) {
                        b.tvHistoryDescription.text = point.advice
                        b.tvHistoryDescription.visibility = View.VISIBLE
                        // 锁定时显示开通会员引导
                        if (!unlocked) {
                            b.tvLockHint.text = "🔒 开通会员查看详细变化说明"
                            b.lockOverlay.visibility = View.VISIBLE
                            b.lockOverlay.setOnClickListener { onDismiss?.invoke() }
                        }
                    }
                    return@labelBlock
                }
            }
            // 其他来源兜底
            b.tvHistoryLabel.text = point.source ?: ""
            b.tvHistoryScore.text = ctx.getString(R.string.wealth_score_format, point.score ?: 0)
        }

        // 雷达图展示前 3 个因子
        val factors = point.factors
        if (!factors.isNullOrEmpty()) {
            // A new radar is built per bind and not reused. Its selection callback forwards to the
            // adapter-level onItemSelected.
            val radar = WealthFactorRadarView(b.root.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                this.onItemSelected = { info ->
                    this@WealthHistoryAdapter.onItemSelected?.invoke(info)
                }
                polygonColor = if (colorRes != 0) ContextCompat.getColor(context, colorRes) else Color.parseColor("#00C2A8")
            }
            // Only the first three factors are plotted. Each axis color comes from the factor's
            // level, with a separate fixed color for any unrecognized level.
            radar.items = factors.take(3).map { item ->
                val color = when (item.level) {
                    "HIGH" -> Color.parseColor("#00C2A8")
                    "MEDIUM" -> Color.parseColor("#FFA726")
                    "LOW" -> Color.parseColor("#EF5350")
                    else -> Color.parseColor("#BDBDBD")
                }
                AxisInfo(item, color)
            }
            // 重置选中项
            if (radar.selectedIndex >= 0) {
                radar.selectedIndex = -1
                radar.invalidate()
            }
            // factors is non-empty here and at least one item is mapped, so this branch sets
            // VISIBLE.
            radar.visibility = if (radar.items.isEmpty()) View.GONE else View.VISIBLE
            radar.invalidate()
            b.llFactors.addView(radar)
            b.llFactors.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The binding inflates against parent so layout params resolve. attachToRoot is false
        // because RecyclerView attaches the view itself.
        val binding = AdapterItemWealthHistoryBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }


}
