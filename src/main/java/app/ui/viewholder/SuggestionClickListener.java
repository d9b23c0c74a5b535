/*
 * Click listener that sends its captured suggestion text to the adapter's onSuggested callback.
 */
package app.ui.viewholder;

import android.view.View;

import com.brarimex.lifescript.ui.adapter.AIChatMessageAdapter;

public final class SuggestionClickListener implements View.OnClickListener {
    public final int kind;
    public final AIChatMessageAdapter adapter;
    public final String text;

    public SuggestionClickListener(AIChatMessageAdapter adapter, String text, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 and every other kind make the same call. onSuggested is read at click time and
        // invoked without a null check.
        switch (kind) {
            case 0: {
                adapter.getOnSuggested().invoke(text);
                break;
            }
            default:
                adapter.getOnSuggested().invoke(text);
                break;
        }
    }
}
