/*
 * Click listener for an audio message that hands the message, its holder and the adapter to the
 * companion's togglePlayback.
 */
package app.ui.viewholder;

import android.view.View;

import chat.model.UserMessage;

import com.brarimex.lifescript.ui.adapter.UserMessageAdapter;

public final class MessageActionListener implements View.OnClickListener {
    public final int kind;
    public final UserMessage message;
    /**
     * The holder is passed unchanged to togglePlayback along with the message.
     */
    public final AudioMessageHolder actions;
    public final UserMessageAdapter adapter;

    public MessageActionListener(UserMessage message, AudioMessageHolder actions, UserMessageAdapter adapter, int i) {
        this.kind = i;
        this.message = message;
        this.actions = actions;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // Every kind value, 0 or any other, runs the same togglePlayback call.
        switch (kind) {
            case 0:
                AudioMessageHolder.Companion.togglePlayback(message, actions, adapter);
                break;
            default:
                AudioMessageHolder.Companion.togglePlayback(message, actions, adapter);
                break;
        }
    }
}
