/*
 * Immutable holder of a result message, a status code and a success time.
 */
package com.brarimex.data.network.response.model

data class VipOrder(

        val resultMsg: String,
        val status: Int,
        val successTime: String
        )
