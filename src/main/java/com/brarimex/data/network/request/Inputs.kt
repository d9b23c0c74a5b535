/*
 * Pairs a required user token with an optional goal task id that defaults to null.
 */
package com.brarimex.data.network.request

data class Inputs(
    val userToken: String,
    val goalTaskId: String? = null
)
