/*
 * Long-press handler for a chat message's text. It highlights the whole text through the adapter,
 * then shows a copy/quote popup menu above the text, or below it when the space above is too
 * short. The adapter holds the highlight span and view. They are cleared before a new highlight is
 * set and again when the popup is dismissed.
 */
package app.ui.viewholder;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import com.brarimex.lifescript.R;
import com.brarimex.lifescript.ui.adapter.AIChatMessageAdapter;

import chat.model.ChatMessage;

public final class MessageLongClickListener implements View.OnLongClickListener {
    public final AIChatMessageAdapter adapter;
    public final ChatMessage message;
    public final AppCompatTextView textView;

    public MessageLongClickListener(AIChatMessageAdapter aIChatMessageAdapter, AppCompatTextView appCompatTextView, ChatMessage chatMessage) {
        this.adapter = aIChatMessageAdapter;
        this.textView = appCompatTextView;
        this.message = chatMessage;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        AIChatMessageAdapter aIChatMessageAdapter = this.adapter;
        // Removes any earlier highlight before setting a new one.
        aIChatMessageAdapter.clearHighlight();
        AppCompatTextView appCompatTextView = this.textView;
        CharSequence text = appCompatTextView.getText();
        // Only spannable text can carry the highlight span. Plain text still gets the menu, but
        // with no highlight.
        Spannable spannable = text instanceof Spannable ? (Spannable) text : null;
        Context context = aIChatMessageAdapter.getContext();
        if (spannable != null) {
            aIChatMessageAdapter.setHighlightSpan(new BackgroundColorSpan(context.getColor(R.color.theme_green_40)));
            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end is not
            // highlighted.
            spannable.setSpan(aIChatMessageAdapter.getHighlightSpan(), 0, spannable.length(), 33);
            aIChatMessageAdapter.setHighlightedView(appCompatTextView);
        }
        View inflate = aIChatMessageAdapter.getLayoutInflater().inflate(R.layout.popup_message_menu, null);
        // -2 is WRAP_CONTENT for both width and height.
        final PopupWindow popupWindow = new PopupWindow(inflate, -2, -2, false);
        popupWindow.setElevation(8.0f);
        popupWindow.setOutsideTouchable(true);
        // Focusable false, together with INPUT_METHOD_NOT_NEEDED (2) and
        // SOFT_INPUT_STATE_UNCHANGED (1), keeps the popup from taking focus or changing the soft
        // keyboard state.
        popupWindow.setFocusable(false);
        popupWindow.setInputMethodMode(2);
        popupWindow.setSoftInputMode(1);
        // The background is fully transparent, so only the inflated menu layout is visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        ChatMessage chatMessage = this.message;
        inflate.findViewById(R.id.tvCopy).setOnClickListener(new MessageMenuClickListener(aIChatMessageAdapter, chatMessage, popupWindow, 0));
        inflate.findViewById(R.id.tvQuote).setOnClickListener(new MessageMenuClickListener(aIChatMessageAdapter, chatMessage, popupWindow, 1));
        // Dismissing the popup clears the highlight set above.
        popupWindow.setOnDismissListener(() -> aIChatMessageAdapter.clearHighlight());
        // Measuring with unspecified specs (0, 0) gives the menu's natural size, which is needed
        // to place it before it is shown.
        inflate.measure(0, 0);
        int measuredWidth = inflate.getMeasuredWidth();
        int measuredHeight = inflate.getMeasuredHeight();
        int[] iArr = new int[2];
        appCompatTextView.getLocationOnScreen(iArr);
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The status bar height comes from the system dimen resource, or is 0 if that resource is
        // not found.
        int dimensionPixelSize = identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : 0;
        // Not enough room above the text: show the menu below it
        boolean showBelow = iArr[1] < measuredHeight + 50 + dimensionPixelSize;
        // With a 60px status bar and a 120px menu the threshold is 230, so text whose top sits at
        // y=200 gets the menu below it. The up arrow is then shown, pointing at the text.
        View findViewById = inflate.findViewById(R.id.ivArrowUp);
        View findViewById2 = inflate.findViewById(R.id.ivArrowDown);
        // Centres the menu horizontally on the text. With left 40, text width 600 and menu width
        // 200, x = 40 + (600 - 200) / 2 = 240.
        int i = iArr[0] + ((appCompatTextView.getWidth() - measuredWidth) / 2);
        if (showBelow) {
            findViewById.setVisibility(View.VISIBLE);
            findViewById2.setVisibility(View.GONE);
            int i2 = iArr[1] + appCompatTextView.getHeight();
            // Gravity 0 places the popup at the given screen coordinates, with an 8px gap below
            // the text's bottom edge.
            popupWindow.showAtLocation(appCompatTextView, 0, i, i2 + 8);
            return true;
        }
        findViewById.setVisibility(View.GONE);
        findViewById2.setVisibility(View.VISIBLE);
        int i22 = iArr[1] - measuredHeight;
        // Above the text, the menu's bottom sits 8px over the text's top edge. Returning true
        // consumes the long press.
        popupWindow.showAtLocation(appCompatTextView, 0, i, i22 - 8);
        return true;
    }
}
