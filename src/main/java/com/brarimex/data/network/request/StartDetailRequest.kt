/*
 * Holds archivesNo, constellation and an integer userId, the same fields as StartRequest.
 */
package com.brarimex.data.network.request

data class StartDetailRequest(val archivesNo: String, val constellation: String, val userId: Int)
