/*
 * Carries one user id's star sign reading as immutable data-class values.
 */
package com.brarimex.data.network.response.model

data class StartSign(
    val briefWord: String,
    val constellation: String,
    val star: String,
    val starSignDate: String,
    val userId: Int,
    val wordExpound: String
)
