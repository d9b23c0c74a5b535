/*
 * Plain data holder for one content segment, with its dataset and document ids and names, a
 * position and a score.
 */
package com.brarimex.data.network.response.model

data class ReceivedRetrieverResource(
    val content: String,
    val dataset_id: String,
    val dataset_name: String,
    val document_id: String,
    val document_name: String,
    val position: Int,
    val score: Double,
    val segment_id: String
)
