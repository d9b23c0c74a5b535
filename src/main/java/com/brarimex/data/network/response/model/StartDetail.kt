/*
 * Immutable value type grouping a userId, text fields, one Constellation, and lists of
 * MatchConstellation and StartSign entries.
 */
package com.brarimex.data.network.response.model

data class StartDetail(
    val actualOneself: String,
    val constellation: Constellation,
    val matchConstellation: List<MatchConstellation>,
    val signStatement: String,
    val startSignList: List<StartSign>,
    val surfaceOneself: String,
    val userId: Int
)
