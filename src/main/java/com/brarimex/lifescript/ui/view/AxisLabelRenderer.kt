package com.brarimex.lifescript.ui.view

import android.graphics.Canvas
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Replaces renderAxisLabels() to draw each label alternately above and below the content area.
 */
class AxisLabelRenderer(viewPortHandler: ViewPortHandler, xAxis: XAxis, trans: Transformer) : XAxisRenderer(viewPortHandler, xAxis, trans) {
    override fun renderAxisLabels(canvas: Canvas) {
        val axis = mXAxis
        // Nothing is drawn unless the axis and its labels are both enabled.
        if (axis.isEnabled && axis.isDrawLabelsEnabled) {
            val paint = mAxisLabelPaint
            paint.setTypeface(null)
            paint.textSize = axis.textSize
            paint.color = axis.textColor
            val yOffset = axis.yOffset
            val viewPort = mViewPortHandler
            val contentRect = viewPort.contentRect
            // Labels sit yOffset outside the content rect, above its top edge and below its bottom
            // edge.
            val topY = contentRect.top - yOffset
            val bottomY = contentRect.bottom + yOffset
            val topAnchor = MPPointF.getInstance(0.5f, 1.0f)
            val bottomAnchor = MPPointF.getInstance(0.5f, 0.0f)
            // The array holds (x, y) pairs. Only the even slots get entry values before
            // mTrans.pointValuesToPixel(positions) is applied.
            val positions = FloatArray(axis.mEntryCount * 2)
            for (i in 0 until positions.size step 2) {
                positions[i] = axis.mEntries[i / 2]
            }
            mTrans.pointValuesToPixel(positions)
            // Drawn labels alternate between above and below the content area.
            var drawnCount = 0
            for (i in 0 until positions.size step 2) {
                var x = positions[i]
                // Positions outside the content area (isInBoundsX false) are skipped and do not count toward
                // the alternation.
                if (viewPort.isInBoundsX(x)) {
                    val entryIndex = i / 2
                    val label = axis.valueFormatter.getFormattedValue(axis.mEntries[entryIndex])
                    if (!label.isNullOrEmpty()) {
                        if (axis.isAvoidFirstLastClippingEnabled) {
                            val entryCount = axis.mEntryCount
                            // The last of several labels shifts left by half its width when it is
                            // wider than twice the right margin and would pass chartWidth. With
                            // width 80, margin 30, x 700 and chartWidth 720, it moves to 660.
                            if (entryIndex == entryCount - 1 && entryCount > 1) {
                                val width = paint.measureText(label).toInt()
                                val chartWidth = viewPort.chartWidth
                                if (width > (chartWidth - viewPort.contentRect.right) * 2 && width + x > chartWidth) {
                                    x -= (width / 2).toFloat()
                                }
                            } else if (i == 0) {
                                // The first label shifts right by half its width.
                                x += (paint.measureText(label).toInt() / 2).toFloat()
                            }
                        }
                        if (drawnCount % 2 == 0) {
                            drawLabel(canvas, label, x, topY, topAnchor, axis.labelRotationAngle)
                        } else {
                            drawLabel(canvas, label, x, bottomY, bottomAnchor, axis.labelRotationAngle)
                        }
                        drawnCount++
                    }
                }
            }
            MPPointF.recycleInstance(topAnchor)
            MPPointF.recycleInstance(bottomAnchor)
        }
    }
}
