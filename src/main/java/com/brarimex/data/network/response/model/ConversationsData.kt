/*
 * One conversation record: id, name, status, introduction, Inputs, and created and updated values
 * kept as Int.
 */
package com.brarimex.data.network.response.model

data class ConversationsData(
        val created_at: Int,
        val id: String,
        val inputs: Inputs,
        val introduction: String,
        val name: String,
        val status: String,
        val updated_at: Int
)
