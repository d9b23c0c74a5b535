/*
 * Maps chart x values to labels by truncated index, e.g. 2.7 to labels[2], else empty.
 */
package chart

import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * X 轴标签：按下标取 labels 中的文字，超出范围时为空
 */
class AxisLabelFormatter(private val labels: List<String>) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = labels.getOrNull(value.toInt()) ?: ""
}
