package com.brarimex.lifescript.ui.view

import android.graphics.Canvas
import n8.s_2
import p3.p_2
import w3.r_2
import x3.d_2
import x3.i_2

/**
 * Replaces y() to draw each label alternately above and below the content area.
 */
class AxisLabelRenderer(viewPortHandler: i_2, yAxis: p_2?, trans: s_2?) : r_2(viewPortHandler, yAxis, trans) {
    override fun y(canvas: Canvas) {
        val axis = h
        // Nothing is drawn unless both axis.a and axis.s are true.
        if (axis.a && axis.s) {
            val paint = e
            paint.setTypeface(null)
            paint.textSize = axis.d
            paint.color = axis.e
            val yOffset = axis.c
            val viewPort = a as i_2
            val contentRect = viewPort.b
            // Labels sit yOffset outside the content rect, above its top edge and below its bottom
            // edge.
            val topY = contentRect.top - yOffset
            val bottomY = contentRect.bottom + yOffset
            val topAnchor = d_2.b(0.5f, 1.0f)
            val bottomAnchor = d_2.b(0.5f, 0.0f)
            // The array holds (x, y) pairs. Only the even slots get entry values before
            // c.f(positions) is applied.
            val positions = FloatArray(axis.l * 2)
            for (i in 0 until positions.size step 2) {
                positions[i] = axis.k[i / 2]
            }
            c.f(positions)
            // Drawn labels alternate between above and below the content area.
            var drawnCount = 0
            for (i in 0 until positions.size step 2) {
                var x = positions[i]
                // Positions for which viewPort.g(x) is false are skipped and do not count toward
                // the alternation.
                if (viewPort.g(x)) {
                    val entryIndex = i / 2
                    val label = axis.e().getFormattedValue(axis.k[entryIndex])
                    if (!label.isNullOrEmpty()) {
                        if (axis.G) {
                            val entryCount = axis.l
                            // The last of several labels shifts left by half its width when it is
                            // wider than twice the right margin and would pass chartWidth. With
                            // width 80, margin 30, x 700 and chartWidth 720, it moves to 660.
                            if (entryIndex == entryCount - 1 && entryCount > 1) {
                                val width = paint.measureText(label).toInt()
                                val chartWidth = viewPort.c
                                if (width > (chartWidth - viewPort.b.right) * 2 && width + x > chartWidth) {
                                    x -= (width / 2).toFloat()
                                }
                            } else if (i == 0) {
                                // The first label shifts right by half its width.
                                x += (paint.measureText(label).toInt() / 2).toFloat()
                            }
                        }
                        if (drawnCount % 2 == 0) {
                            v(canvas, label, x, topY, topAnchor)
                        } else {
                            v(canvas, label, x, bottomY, bottomAnchor)
                        }
                        drawnCount++
                    }
                }
            }
            d_2.c(topAnchor)
            d_2.c(bottomAnchor)
        }
    }
}
