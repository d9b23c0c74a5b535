/*
 * Draws a three-axis radar chart of scored factors: grid rings, a filled score polygon, numbered
 * score dots, labels at the axis ends, and a tooltip for one selected factor. onMeasure sets
 * height from width, and onSizeChanged derives the centre and radius that onDraw and onTouchEvent
 * both reuse, so geometry holds only after a size pass. A tap picks the nearest dot or label,
 * stores its index and tooltip anchor, redraws, and reports the factor through onItemSelected.
 * Tapping it again, or tapping elsewhere, clears the selection.
 */
package com.brarimex.lifescript.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.StaticLayout
import android.text.TextPaint
import android.view.MotionEvent
import android.view.View

import com.brarimex.data.network.response.model.WealthFactor

import kotlin.math.cos
import kotlin.math.sin

class WealthFactorRadarView(context: Context) : View(context) {
    
    /**
     * Convert dp and sp sizes to pixels using the current display density.
     */
    private fun toDp(value: Float): Float = value * resources.displayMetrics.density
    private fun toSp(value: Float): Float = value * resources.displayMetrics.scaledDensity
    
    /**
     * Set in onSizeChanged; all drawing and hit testing measure from these.
     */
    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f
    
    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = toDp(0.8f)
        color = Color.parseColor("#EAEAEA")
    }
    
    private val axisPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = toDp(0.8f)
        color = Color.parseColor("#F0F0F0")
    }
    
    private val areaFillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        alpha = 51 // 0.2 alpha * 255
    }
    
    private val polygonStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = toDp(2f)
        strokeJoin = Paint.Join.ROUND
    }
    
    private val pointFillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    
    private val pointStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = toDp(1.5f)
        color = Color.WHITE
    }
    
    private val scorePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = toSp(11f)
        typeface = android.graphics.Typeface.DEFAULT_BOLD
        textAlign = Paint.Align.CENTER
        color = Color.WHITE
    }
    
    private val factorLabelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = toSp(12f)
        typeface = android.graphics.Typeface.DEFAULT_BOLD
        color = Color.parseColor("#333333")
    }
    
    private val levelLabelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = toSp(10f)
    }
    
    private val tooltipFillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }

    private val tooltipShadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#1A000000") // 0.1 alpha black
    }

    private val tooltipStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = toDp(0.5f)
        color = Color.parseColor("#EEEEEE")
    }

    private val tooltipTitlePaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = toSp(12f)
        typeface = android.graphics.Typeface.DEFAULT_BOLD
    }

    private val tooltipBodyPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = toSp(11f)
        color = Color.parseColor("#555555")
    }

    private val tooltipBounds = RectF()
    private val shadowBounds = RectF()

    /**
     * Called only when a new factor becomes selected, not when the selection is cleared.
     */
    var onItemSelected: ((WealthFactor) -> Unit)? = null
    
    /**
     * Assigning a new list does not redraw by itself; item i is drawn along angles[i].
     */
    var items: List<AxisInfo> = emptyList()
    
    var polygonColor: Int = Color.parseColor("#00C2A8")
    
    /**
     * Axis directions in degrees, with screen y pointing down: -90 is straight up, 30 is lower
     * right and 150 is lower left.
     */
    private val angles = floatArrayOf(-90f, 30f, 150f)
    /**
     * -1 means no tooltip; otherwise this is an index into items.
     */
    var selectedIndex: Int = -1
    /**
     * Tooltip anchor is the label position of the selected axis, set when a tap selects it.
     */
    private var tooltipX = 0f
    private var tooltipY = 0f

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears any open tooltip so it does not reappear if the view is attached again.
        if (selectedIndex >= 0) {
            selectedIndex = -1
            invalidate()
        }
    }
    
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        
        if (items.isEmpty()) return
        
        // Rings sit at roughly one, two and three thirds of the radius, each a triangle through
        // the same axis angles.
        val gridLevels = floatArrayOf(0.34f, 0.67f, 1.0f)
        for (level in gridLevels) {
            val path = Path()
            for (i in items.indices) {
                val rad = Math.toRadians(angles[i].toDouble())
                val x = centerX + radius * level * cos(rad).toFloat()
                val y = centerY + radius * level * sin(rad).toFloat()
                if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
            }
            path.close()
            canvas.drawPath(path, gridPaint)
        }
        
        for (i in items.indices) {
            val rad = Math.toRadians(angles[i].toDouble())
            val x = centerX + radius * cos(rad).toFloat()
            val y = centerY + radius * sin(rad).toFloat()
            canvas.drawLine(centerX, centerY, x, y, axisPaint)
        }
        
        val vertices = FloatArray(items.size * 2)
        val polygonPath = Path()
        
        for (i in items.indices) {
            // A null score draws at the centre. Scores scale 0–100 onto the radius and are
            // clamped, so 75 lands at 0.75 of the radius and 150 at the rim.
            val score = items[i].factor.score ?: 0
            val value = (score / 100f).coerceIn(0f, 1f)
            val rad = Math.toRadians(angles[i].toDouble())
            val x = centerX + radius * value * cos(rad).toFloat()
            val y = centerY + radius * value * sin(rad).toFloat()
            
            vertices[i * 2] = x
            vertices[i * 2 + 1] = y
            
            if (i == 0) polygonPath.moveTo(x, y) else polygonPath.lineTo(x, y)
        }
        polygonPath.close()
        
        // Setting the colour also replaces the paint's alpha, so the 20% alpha is reapplied
        // afterwards.
        areaFillPaint.color = polygonColor
        areaFillPaint.alpha = 51
        canvas.drawPath(polygonPath, areaFillPaint)
        
        polygonStrokePaint.color = polygonColor
        canvas.drawPath(polygonPath, polygonStrokePaint)
        
        val pointRadius = toDp(12f)
        for (i in items.indices) {
            val x = vertices[i * 2]
            val y = vertices[i * 2 + 1]
            
            pointFillPaint.color = items[i].color
            canvas.drawCircle(x, y, pointRadius, pointFillPaint)
            canvas.drawCircle(x, y, pointRadius, pointStrokePaint)
            
            val scoreText = (items[i].factor.score ?: 0).toString()
            // Ascent is negative and descent positive, so shifting the baseline by minus half
            // their sum centres the digits on the dot. For example, ascent -10 and descent 3 put
            // the baseline 3.5 pixels below the dot centre.
            val scoreTextHeight = scorePaint.descent() + scorePaint.ascent()
            canvas.drawText(scoreText, x, y - scoreTextHeight / 2, scorePaint)
        }
        
        // Labels sit 16dp beyond the rim along each axis; onTouchEvent uses the same distance for
        // label hit testing and tooltip anchoring.
        val labelDist = radius + toDp(16f)
        
        for (i in items.indices) {
            val rad = Math.toRadians(angles[i].toDouble())
            val x = centerX + labelDist * cos(rad).toFloat()
            val y = centerY + labelDist * sin(rad).toFloat()
            
            // The top label is centred over its axis, the right-hand label grows rightward and the
            // left-hand one leftward, so text runs away from the chart.
            val align: Paint.Align = when (i) {
                0 -> Paint.Align.CENTER
                1 -> Paint.Align.LEFT
                else -> Paint.Align.RIGHT
            }
            
            factorLabelPaint.textAlign = align
            levelLabelPaint.textAlign = align
            
            val factorName = items[i].factor.factorName ?: ""
            val levelText = items[i].factor.levelText ?: ""
            // The name baseline is lifted slightly above the anchor, and the level line is drawn
            // 13sp below it in the factor's colour.
            val verticalOffset = if (i == 0) toSp(2f) else toSp(4f)
            val nameY = y - verticalOffset
            
            canvas.drawText(factorName, x, nameY, factorLabelPaint)
            if (levelText.isNotEmpty()) {
                levelLabelPaint.color = items[i].color
                canvas.drawText(levelText, x, nameY + toSp(13f), levelLabelPaint)
            }
        }

        if (selectedIndex in items.indices) {
            val selectedItem = items[selectedIndex]
            // The title is the factor name, followed by its level after two spaces when a level
            // exists.
            val title = buildString {
                append(selectedItem.factor.factorName ?: "")
                selectedItem.factor.levelText?.takeIf { it.isNotEmpty() }?.let {
                    append("  ")
                    append(it)
                }
            }
            val description = selectedItem.factor.description.orEmpty()
            tooltipTitlePaint.color = selectedItem.color
            val paddingH = toDp(12f)
            val paddingV = toDp(10f)
            val textGap = toDp(8f)
            // Text wraps to the view width less two paddings on each side, and is never below 1
            // pixel so the layout builder gets a positive width.
            val maxTextWidth = (width - paddingH * 2 - paddingV * 2).toInt().coerceAtLeast(1)
            val titleLayout = StaticLayout.Builder.obtain(title, 0, title.length, tooltipTitlePaint, maxTextWidth).build()
            val bodyLayout = description.takeIf { it.isNotEmpty() }?.let {
                StaticLayout.Builder.obtain(it, 0, it.length, tooltipBodyPaint, maxTextWidth)
                    .setLineSpacing(toDp(3f), 1f)
                    .build()
            }
            // Box width follows the widest wrapped line of title or body rather than the wrap
            // width, so short text yields a narrow tooltip.
            val textWidth = buildList {
                add(List(titleLayout.lineCount) { titleLayout.getLineWidth(it) }.maxOrNull() ?: 0f)
                bodyLayout?.let { layout -> add(List(layout.lineCount) { layout.getLineWidth(it) }.maxOrNull() ?: 0f) }
            }.maxOrNull() ?: 0f
            val boxWidth = textWidth + paddingV * 2
            // Height stacks the title, an optional body after a 4dp gap, and textGap above and
            // below.
            val boxHeight = titleLayout.height + (bodyLayout?.height?.toFloat()?.plus(toDp(4f)) ?: 0f) + textGap * 2
            val margin = toDp(6f)
            // This is the point halfway from the centre to the rim, below the centre.
            val lowerHalfTop = centerY + radius * 0.5f
            // Centres the box on the anchor, then keeps it a margin away from both side edges. If
            // the box is wider than the view, the upper bound collapses to margin.
            val left = (tooltipX - boxWidth / 2).coerceIn(margin, (width - boxWidth - margin).coerceAtLeast(margin))
            // For the top axis the box goes above both the label and the chart's top vertex,
            // taking whichever is higher, but never past the top margin.
            val top = if (selectedIndex == 0) {
                val preferredTop = tooltipY - boxHeight - toDp(8f)
                val avoidTitleTop = centerY - radius - boxHeight - toDp(2f)
                minOf(preferredTop, avoidTitleTop).coerceAtLeast(margin)
            } else {
                val preferredTop = tooltipY + toDp(24f)
                val avoidLabelTop = lowerHalfTop + toDp(4f)
                preferredTop.coerceAtLeast(avoidLabelTop)
                    .coerceAtMost((height - boxHeight - margin).coerceAtLeast(avoidLabelTop))
            }

            // The shadow is the same rounded box offset 1dp right and 2dp down, drawn first so the
            // box covers most of it.
            shadowBounds.set(left + toDp(1f), top + toDp(2f), left + boxWidth + toDp(1f), top + boxHeight + toDp(2f))
            canvas.drawRoundRect(shadowBounds, toDp(8f), toDp(8f), tooltipShadowPaint)
            tooltipBounds.set(left, top, left + boxWidth, top + boxHeight)
            canvas.drawRoundRect(tooltipBounds, toDp(8f), toDp(8f), tooltipFillPaint)
            canvas.drawRoundRect(tooltipBounds, toDp(8f), toDp(8f), tooltipStrokePaint)
            // The translation moves the layouts into the padded box, and save/restore keeps that
            // offset out of later draws.
            canvas.save()
            canvas.translate(left + paddingV, top + textGap)
            titleLayout.draw(canvas)
            bodyLayout?.let { layout ->
                canvas.translate(0f, titleLayout.height + toDp(4f))
                layout.draw(canvas)
            }
            canvas.restore()
        }
    }
    
    /**
     * Takes the offered width whatever the mode and sets height to 82% of it; for example, 400
     * wide gives 328 high.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = MeasureSpec.getSize(widthMeasureSpec)
        val h = (w * 0.82f).toInt()
        setMeasuredDimension(w, h)
    }
    
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = w / 2f
        // With a 400×328 view the centre is (200, 150.88) and the radius is 0.30 × 328 = 98.4.
        centerY = h * 0.46f
        radius = minOf(w, h) * 0.30f
    }
    
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only finger-down events select; other actions and an empty chart fall through to the
        // default handling.
        if (event.action != MotionEvent.ACTION_DOWN || items.isEmpty()) return super.onTouchEvent(event)

        val touchX = event.x
        val touchY = event.y
        val pointTouchRadius = toDp(20f)
        val labelTouchDistance = toDp(28f)
        val labelDist = radius + toDp(16f)
        var nearestIndex = -1
        var nearestDistance = Float.MAX_VALUE

        // Each axis offers two targets, its score dot within 20dp and its label within 28dp, and
        // the closest hit across all of them wins.
        for (i in items.indices) {
            val angle = Math.toRadians(angles[i].toDouble())
            val score = items[i].factor.score ?: 0
            val value = (score / 100f).coerceIn(0f, 1f)
            val pointX = centerX + radius * value * cos(angle).toFloat()
            val pointY = centerY + radius * value * sin(angle).toFloat()
            val pointDistance = Math.hypot((touchX - pointX).toDouble(), (touchY - pointY).toDouble()).toFloat()
            if (pointDistance <= pointTouchRadius && pointDistance < nearestDistance) {
                nearestDistance = pointDistance
                nearestIndex = i
            }

            val labelX = centerX + labelDist * cos(angle).toFloat()
            val labelY = centerY + labelDist * sin(angle).toFloat()
            val labelDistance = Math.hypot((touchX - labelX).toDouble(), (touchY - labelY).toDouble()).toFloat()
            if (labelDistance <= labelTouchDistance && labelDistance < nearestDistance) {
                nearestDistance = labelDistance
                nearestIndex = i
            }
        }

        if (nearestIndex >= 0) {
            // Tapping the factor that is already selected toggles its tooltip off without calling
            // onItemSelected.
            if (selectedIndex == nearestIndex) {
                if (selectedIndex >= 0) {
                    selectedIndex = -1
                    invalidate()
                }
            } else {
                selectedIndex = nearestIndex
                val angle = Math.toRadians(angles[selectedIndex].toDouble())
                val tooltipDistance = radius + toDp(16f)
                tooltipX = centerX + tooltipDistance * cos(angle).toFloat()
                tooltipY = centerY + tooltipDistance * sin(angle).toFloat()
                invalidate()
                onItemSelected?.invoke(items[selectedIndex].factor)
            }
            super.performClick()
            return true
        }

        // A tap that misses every target dismisses an open tooltip and consumes the event; with
        // nothing open, the default handling applies.
        if (selectedIndex >= 0) {
            if (selectedIndex >= 0) {
                selectedIndex = -1
                invalidate()
            }
            super.performClick()
            return true
        }

        return super.onTouchEvent(event)
    }

    /**
     * Reports every click as handled.
     */
    override fun performClick(): Boolean {
        super.performClick()
        return true
    }
}
