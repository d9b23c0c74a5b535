/*
 * Shows a chart marker for a tapped entry: refreshContent fills the icon, label, value and date
 * views from the entry's ChartData, and getOffset places the marker above the tapped point. A
 * failure while filling is logged and leaves any views not yet set as they were, and the
 * superclass refresh still runs afterwards.
 */
package com.brarimex.lifescript.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.brarimex.lifescript.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import app.media.DateUtils
import java.util.Locale

/**
 * 图表点击展示的ui
 */
@SuppressLint("ViewConstructor")
class ChartMarkerView(context: Context) : MarkerView(context, R.layout.marker_chart) {
    private val circleIcon = findViewById<AppCompatImageView>(R.id.iv_circle)
    private val labelView = findViewById<AppCompatTextView>(R.id.tv_label)
    private val valueView = findViewById<AppCompatTextView>(R.id.tv_value)
    private val dateView = findViewById<AppCompatTextView>(R.id.tv_date)

    /**
     * 刷新数据
     */
    override fun refreshContent(e: Entry, highlight: Highlight) {
        try {
            val chartData = e.data as ChartData
            val now = System.currentTimeMillis()
            val date = chartData.date
            val dateNow = DateUtils.millisToString(now, "yyyy/MM/dd")
            // Today's time is formatted to the day and parsed back with the same pattern used for
            // the entry's date, so the comparison below is made on the day alone.
            val timeNow = DateUtils.stringToMillis(dateNow, "yyyy/MM/dd")
            val clickTime = DateUtils.stringToMillis(date, "yyyy/MM/dd")
            Log.v(TAG, "refreshContent(), chartData=$chartData")
            val circleDrawable = e.icon
            circleIcon.setImageDrawable(circleDrawable)
            labelView.setTextColor(chartData.color)
            labelView.text = chartData.label
            // Locale.ENGLISH keeps the decimal point a dot, so a value of 3.5 shows as 3.50%.
            valueView.text = String.format(Locale.ENGLISH, "%.2f%%", chartData.value)
            try {
                dateView.text = if (timeNow == clickTime) {
                    context.getString(R.string.today)
                } else {
                    date
                }
            } catch (e: Exception) {
                Log.e(TAG, "refreshContent(), e:${e.message}", e)
            }
        } catch (e: Exception) {
            Log.e(TAG, "refreshContent(), e:${e.message}", e)
        }
        super.refreshContent(e, highlight)
    }

    /**
     * 创建view到图表坐标的偏移量
     */
    override fun getOffset(): MPPointF {
        // 额外向上偏移 20 像素
        val dotExpand = 20
        // Centres the marker horizontally and lifts it by its own height plus 20 px, so a 200 by
        // 80 px marker gets the offset (-100, -100).
        return MPPointF(-(width / 2f), -height.toFloat() - dotExpand)
    }

    companion object {
        private const val TAG = "ChartMarkerView"
    }
}
