/*
 * Pairs a list of AstrolabeItem records with a separate integer total.
 */
package com.brarimex.data.network.response.model

data class AstrolabePage(
    val list: List<AstrolabeItem>,
    val total: Int
)
