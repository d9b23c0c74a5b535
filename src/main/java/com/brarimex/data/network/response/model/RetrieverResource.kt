/*
 * Immutable record describing one retrieved content segment: its text, dataset and document
 * identifiers, position fields and a Double score.
 */
package com.brarimex.data.network.response.model

data class RetrieverResource(
    val content: String,
    val data_source_type: String,
    val dataset_id: String,
    val dataset_name: String,
    val doc_metadata: String?,
    val document_id: String,
    val document_name: String,
    val hit_count: Int,
    val index_node_hash: String,
    val page: String?,
    val position: Int,
    val retriever_from: String,
    val score: Double,
    val segment_id: String,
    val segment_position: Int,
    val title: String?,
    val word_count: Int
)
