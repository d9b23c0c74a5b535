/*
 * Holds a coach, a chat message list and a Finance record, so that calling it later delivers all
 * three together to onSuccess.
 */
package com.brarimex.lifescript.viewmodel

import chat.model.ChatMessage
import com.brarimex.data.network.response.model.Coach
import com.brarimex.data.network.response.model.Finance

class VipSuccessLambda(
    private val onSuccess: (Coach, List<ChatMessage>, Finance) -> Unit,
    private val userInfo: Coach,
    private val sortedList: List<ChatMessage>,
    private val vips: Finance
) : () -> Unit {
    override fun invoke() {
        onSuccess(userInfo, sortedList, vips)
    }
}
