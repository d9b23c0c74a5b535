/*
 * One chart point's label, date, value and colour, compared by value.
 */
package com.brarimex.lifescript.ui.view

data class ChartData(
    val label: String,
    val date: String,
    val value: Double,
    val color: Int
)
