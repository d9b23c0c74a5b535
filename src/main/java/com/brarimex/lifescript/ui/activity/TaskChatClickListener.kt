/*
 * Dispatches clicks on TaskChatActivity views by id. Id 0 closes the screen, 1 toggles between
 * voice and keyboard input, 2 sends the typed text, and 3 reloads the initial data. Any other id
 * previews the current quote's text, but only when both the quote and its text are non-null.
 */
package com.brarimex.lifescript.ui.activity

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.brarimex.lifescript.R

class TaskChatClickListener(private val `this$0`: TaskChatActivity, private val `$id`: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (`$id`) {
            0 -> `this$0`.finish()
            1 -> {
                // Switch between voice input and keyboard input
                `this$0`.isVoiceMode = !`this$0`.isVoiceMode
                // Voice mode hides the text field and send button, shows hold-to-talk and closes
                // the soft keyboard; keyboard mode restores the visibility but does not reopen the
                // keyboard.
                if (`this$0`.isVoiceMode) {
                    `this$0`.binding.ivInputMode.setImageResource(R.mipmap.ic_keyboard)
                    `this$0`.binding.etInput.visibility = View.GONE
                    `this$0`.binding.btnSend.visibility = View.GONE
                    `this$0`.binding.btnHoldToTalk.visibility = View.VISIBLE
                    val manager = `this$0`.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    manager.hideSoftInputFromWindow(`this$0`.binding.etInput.windowToken, 0)
                } else {
                    `this$0`.binding.ivInputMode.setImageResource(R.mipmap.ic_voice_input)
                    `this$0`.binding.etInput.visibility = View.VISIBLE
                    `this$0`.binding.btnSend.visibility = View.VISIBLE
                    `this$0`.binding.btnHoldToTalk.visibility = View.GONE
                }
            }
            2 -> {
                val text = `this$0`.binding.etInput
                    .text?.toString()?.trim() ?: ""
                // Blank or whitespace-only input is ignored, and the field is not cleared here
                // after sending.
                if (text.isNotEmpty()) {
                    `this$0`.sendMessage(text)
                }
            }
            3 -> `this$0`.loadInitialData()
            else -> `this$0`.currentQuote?.let { quote ->
                quote.text?.let { `this$0`.showQuotePreview(it) }
            }
        }
    }
}
