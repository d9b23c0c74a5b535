/*
 * Immutable record of two integers and five strings, where equality compares all seven fields.
 */
package com.brarimex.data.network.response.model

data class SignInfo(
    val deg: Int,
    val min: Int,
    val signChinese: String,
    val signDesc: String,
    val signEnglish: String,
    val signIcon: String,
    val signId: String
)
