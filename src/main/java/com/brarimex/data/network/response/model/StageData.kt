/*
 * A named, typed data value plus its list of stages.
 */
package com.brarimex.data.network.response.model

data class StageData(
    val dataDesc: String,
    val dataName: String,
    val dataType: Int,
    val dataValue: Double,
    val stageList: List<Stage>
)
