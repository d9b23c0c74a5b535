/*
 * Wraps a single list of AdditionalProperties1 values in an immutable record.
 */
package com.brarimex.data.network.response.model

data class ReportItemList(
    val additionalProperties1: List<AdditionalProperties1>,
)
