/*
 * Request body that filters an action list by a single integer priority.
 */
package com.brarimex.data.network.request

data class QueryActionListRequest(
    val actionPriority: Int
)
