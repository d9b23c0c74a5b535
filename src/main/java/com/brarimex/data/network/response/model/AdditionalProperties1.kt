/*
 * Immutable data class holding eight non-null values for one report item, with value-based equals
 * and copy.
 */
package com.brarimex.data.network.response.model

data class AdditionalProperties1(
        val dimensionName: String,
        val factorItemImgs: List<Any>,
        val factorItemText: String,
        val factorsName: String,
        val id: Int,
        val itemName: String,
        val reportItemKey: String,
        val scaleReportId: Int
)
