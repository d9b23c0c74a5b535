/*
 * Groups three nullable text fields with a required, non-null userToken.
 */
package com.brarimex.data.network.response.model

data class Inputs(
    val bigFive: String?,
    val userAttribute: String?,
    val userInfo: String?,
    val userToken: String
)
