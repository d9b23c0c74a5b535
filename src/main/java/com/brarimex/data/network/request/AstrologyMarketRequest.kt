/*
 * Carries an evaluate id and a scale number as one immutable value.
 */
package com.brarimex.data.network.request

data class AstrologyMarketRequest (
    val evaluateId: String,
    val scalePNo: String
)
