/*
 * Groups user actions into core and elastic lists, and either list may be null.
 */
package com.brarimex.data.network.response

data class UserActionResponse(
    val coreUserAction: List<UserAction>?,
    val elasticUserAction: List<UserAction>?
)
