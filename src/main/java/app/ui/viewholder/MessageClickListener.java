/*
 * Click listener that passes its captured message to the adapter's onClick callback.
 */
package app.ui.viewholder;

import android.view.View;

import chat.model.UserMessage;

import com.brarimex.lifescript.ui.adapter.UserMessageAdapter;

import kotlin.jvm.functions.Function1;

public final class MessageClickListener implements View.OnClickListener {
    public final int kind;
    public final UserMessageAdapter adapter;
    /**
     * The message is fixed at construction, so the callback gets the message bound when the
     * listener was made, not one looked up by position.
     */
    public final UserMessage message;

    public MessageClickListener(UserMessageAdapter adapter, UserMessage message, int i) {
        this.kind = i;
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        // All three branches do the same thing. Each reads onClick at click time, so a callback
        // set after binding still applies, and skips the call when it is null.
        switch (kind) {
            case 0: {
                Function1 function1 = adapter.getOnClick();
                if (function1 != null) {
                    function1.invoke(message);
                    break;
                }
                break;
            }
            case 1: {
                Function1 function1 = adapter.getOnClick();
                if (function1 != null) {
                    function1.invoke(message);
                    break;
                }
                break;
            }
            default: {
                Function1 function1 = adapter.getOnClick();
                if (function1 != null) {
                    function1.invoke(message);
                    break;
                }
                break;
            }
        }
    }
}
