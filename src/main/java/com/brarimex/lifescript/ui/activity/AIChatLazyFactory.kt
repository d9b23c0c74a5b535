/*
 * Runs or builds one of several AI chat pieces picked by mode. Modes 0 to 3 act on the activity's
 * chat list or launch the pay plan screen, while 4, 5 and any other value construct and return a
 * message adapter, a loading dialog or a payment helper for the caller to cast. The adapter and
 * payment helper get new factories and event handlers bound to the same activity as their
 * callbacks. As a result, the adapter's fourth callback comes back here as mode 3, and the payment
 * helper's two callbacks come back as modes 1 and 2.
 */
package com.brarimex.lifescript.ui.activity

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import chat.model.ChatMessage
import chat.model.ChatMessageType
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.lifescript.ui.adapter.AIChatMessageAdapter
import com.brarimex.lifescript.util.PayUtil
import com.brarimex.uikit.dialog.LoadingDialog
import java.util.UUID

internal class AIChatLazyFactory(
    private val activity: AIChatActivity,
    private val mode: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                UserActionLogger.log("AI对话触发VIP提示", "免费次数用完")
                // The loading row is cleared first so the VIP prompt does not sit beside a pending
                // reply.
                activity.chatAdapter.removeLoading()
                val id = UUID.randomUUID().toString()
                // The prompt carries the first finance item whose isRecommend is 1, or null when
                // finance is null or no item matches.
                val vipMessage = ChatMessage(
                    id = id,
                    type = ChatMessageType.RECEIVED_VIP,
                    financeItem = activity.finance?.firstOrNull { it.isRecommend == 1 }
                )
                activity.chatAdapter.addMessage(vipMessage)
                activity.scrollToBottom()
            }

            1 -> {
                activity.chatAdapter.removeVipMessage()
            }

            2 -> {
                activity.chatAdapter.removeVipMessage()
            }

            3 -> {
                // Launching through activityLauncher sends the pay screen's result to the
                // activity's registered result callback.
                val intent = Intent(activity, AllPayPlanActivity::class.java)
                activity.activityLauncher.launch(intent)
            }

            4 -> {
                AIChatMessageAdapter(
                    activity,
                    AIChatEventHandler(activity, 4),
                    AIChatEventHandler(activity, 5),
                    { AIChatLazyFactory(activity, 3)() },
                    AIChatEventHandler(activity, 6),
                    AIChatEventHandler(activity, 7)
                )
            }

            5 -> {
                LoadingDialog(activity)
            }

            else -> {
                PayUtil(
                    activity,
                    activity.lifecycleScope,
                    activity.payPlanViewModel,
                    { AIChatLazyFactory(activity, 1)() },
                    { AIChatLazyFactory(activity, 2)() }
                )
            }
        }
    }

}
