package com.brarimex.lifescript.ui.activity

// kind 0 scrolls to the last message, 1 dismisses the current dialog, else runs the delayed action
class TaskChatRunnable(val activity: TaskChatActivity, val kind: Int) : Runnable {
    override fun run() {
        with(activity) {
            when (kind) {
                0 -> {
                    val size = adapter.messages.size
                    // Skips the scroll on an empty list, where size - 1 would be -1.
                    if (size > 0) {
                        binding.recyclerView.smoothScrollToPosition(size - 1)
                    }
                }
                1 -> {
                    previewDialog?.dismiss()
                    // Nulled so a later dismiss run does nothing.
                    previewDialog = null
                }
                else -> runDelayedAction()
            }
        }
    }
}
