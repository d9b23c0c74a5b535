/*
 * Handles a click on one popup-menu entry for a chat message. Action 0 copies the message text to
 * the clipboard, and any other value hands the message to the adapter's onCloseClick callback.
 * Both branches dismiss the popup afterwards.
 */
package app.ui.viewholder

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.PopupWindow

import com.brarimex.lifescript.ui.adapter.AIChatMessageAdapter

import chat.model.ChatMessage

class MessageMenuClickListener(
    val adapter: AIChatMessageAdapter,
    val message: ChatMessage,
    val popupWindow: PopupWindow,
    // 0: copy, otherwise: pass the message to the adapter callback
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {

        when (action) {

            0 -> {
                val clipboard = adapter.context.getSystemService(Context.CLIPBOARD_SERVICE)
                        as ClipboardManager

                // The clip is labelled "message" and holds plain text only, replacing the current
                // primary clip.
                clipboard.setPrimaryClip(
                    ClipData.newPlainText("message", message.text)
                )

                popupWindow.dismiss()
            }

            else -> {
                // If onCloseClick is null nothing is called, but the popup still closes.
                adapter.onCloseClick?.invoke(message)
                popupWindow.dismiss()
            }
        }
    }
}
