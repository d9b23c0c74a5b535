/*
 * Holds one chart entry's colour, label and progress, with value equality and hashing written out
 * over all three fields.
 */
package com.brarimex.lifescript.ui.view

class ChartItem(
    val color: Int,
    val label: String,
    val progress: Float
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChartItem) return false
        if (label != other.label) return false
        if (progress.compareTo(other.progress) != 0) return false
        return color == other.color
    }

    /**
     * Combines the same fields that equals compares, so equal items hash alike.
     */
    override fun hashCode(): Int {
        var result = label.hashCode()
        result = result * 31 + progress.hashCode()
        return result * 31 + color.hashCode()
    }

    override fun toString(): String = "ChartItem(label=$label, progress=$progress, color=$color)"
}
