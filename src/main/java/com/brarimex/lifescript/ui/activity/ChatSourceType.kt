package com.brarimex.lifescript.ui.activity

/**
 * What the AI chat screen lists: the coach conversation or the user's voice memos.
 */
enum class ChatSourceType {
    AI_CHAT,
    USER_MESSAGE
}
