/*
 * Holds one astrology order's identifiers, payment time, status and report template as immutable
 * values, none of them nullable.
 */
package com.brarimex.data.network.response.model

data class AstrologyScaleOrder (
    val messageId : String,
    val orderNo : String,
    val payOrderId : Int,
    val payTime : String,
    val personNum : Int,
    val reportQrCode : String,
    val reportTemplate : String,
    val status : Int,
    val userId : Int
)
