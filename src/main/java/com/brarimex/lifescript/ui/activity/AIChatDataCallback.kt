/*
 * Hands chat data to the activity b: it stores the coach and finance, then refreshes b's chat
 * adapter only when the message list is not empty. Depending on a and c, it posts an
 * ActivityRunnable to the recycler view. When a is true, the loading dialog is dismissed first.
 */
package com.brarimex.lifescript.ui.activity

import com.brarimex.data.network.response.model.Coach
import com.brarimex.data.network.response.model.Finance

class AIChatDataCallback(
    val a: Boolean, val b: AIChatActivity, val c: Boolean
) : ((Coach?, List<AiChatMessage>, Finance) -> Unit) {
		override fun invoke(
            coach: Coach?,
            messages: List<AiChatMessage>,
            finance: Finance,
        ) {
            if (a) {
                b.loadingDialog.dismiss()
            }
            b.coach = coach
            b.finance = finance
            if (messages.isNotEmpty()) {
                // The size is read before the refresh so growth can be checked afterwards. For
                // example, if the list goes from 5 to 8 messages and c is true while a is false,
                // kind 7 is posted; if the size stays at 5, nothing is posted.
                val oldSize = b.chatAdapter.messages.size
                // The second argument is always the opposite of c.
                b.chatAdapter.refreshMessages(messages, !c)
                if (a) {
                    b.binding.recyclerView.post(ActivityRunnable(b, 6))
                } else if (c && b.chatAdapter.messages.size > oldSize) {
                    b.binding.recyclerView.post(ActivityRunnable(b, 7))
                }
            }
        }
}
