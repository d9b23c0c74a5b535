/*
 * Fetches the agent's user config through the activity's view model and, when it carries a
 * non-empty avatar URL, caches that URL and hands it to the chat adapter.
 */
package com.brarimex.lifescript.ui.activity

import com.brarimex.data.cache.UserCache

internal class AIChatAvatarLoader(
    private val activity: AIChatActivity,
    private val agentId: String
) {
    suspend fun load() {
        try {
            val config = activity.chatViewModel.fetchAgentUserConfig(agentId)
            val avatarUrl = config?.avatar
            // A null config or an empty URL keeps the adapter's current avatar.
            if (!avatarUrl.isNullOrEmpty()) {
                UserCache.saveAgentAvatar(avatarUrl)
                activity.chatAdapter.avatarUrl = avatarUrl
            }
        } catch (e: Exception) {
            // Failures leave the current avatar unchanged
        }
    }
}
