/*
 * Holds one wealth factor together with the color int chosen for it.
 */
package com.brarimex.lifescript.ui.view

import com.brarimex.data.network.response.model.WealthFactor

data class AxisInfo(
    val factor: WealthFactor,
    val color: Int
)
