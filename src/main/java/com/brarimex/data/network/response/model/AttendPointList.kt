/*
 * Holds AttendPoint entries plus a separate total that is not derived from the list size.
 */
package com.brarimex.data.network.response.model

data class AttendPointList (
    val list: List<AttendPoint>,
    val total: Int
)
