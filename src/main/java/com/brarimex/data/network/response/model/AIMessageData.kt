/*
 * Holds one chat-history message record parsed from JSON, pairing the query with its answer,
 * files, sources and status.
 */
package com.brarimex.data.network.response.model

/**
 * Property names match the JSON keys as written because none has a SerializedName override; error
 * and feedback may be null.
 */
data class AIMessageData(
    val agent_thoughts: List<Any>,
    val answer: String,
    val conversation_id: String,
    val created_at: Long,
    val error: String?,
    val feedback: String?,
    val id: String,
    val inputs: Inputs,
    val message_files: List<AIMessageFile>,
    val parent_message_id: String,
    val query: String,
    val retriever_resources: List<RetrieverResource>,
    val status: String
)
