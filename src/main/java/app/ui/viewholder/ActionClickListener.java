/*
 * Routes a click on a row of the user-action list to one adapter callback chosen by kind: 0 is
 * item click, 1 is edit, 2 is delete and any other value is toggle. Each branch reads the holder's
 * adapter position at click time and passes the action at that index in the adapter's list.
 * Because the lookup happens on click, the listener still finds the right action after rows move.
 */
package app.ui.viewholder;

import android.view.View;

import com.brarimex.lifescript.ui.adapter.UserActionAdapter;

import kotlin.jvm.functions.Function1;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Every value other than 0, 1 and 2 takes the toggle path.
     */
    public final int kind;
    public final UserActionAdapter.ViewHolder holder;
    public final UserActionAdapter adapter;

    public ActionClickListener(UserActionAdapter.ViewHolder holder, UserActionAdapter adapter, int i) {
        this.kind = i;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        UserActionAdapter adapter = this.adapter;
        UserActionAdapter.ViewHolder holder = this.holder;
        switch (kind) {
            case 0: {
                int adapterPosition = holder.getAdapterPosition();
                // -1 is RecyclerView's NO_POSITION, reported while the holder is not bound to an
                // item, for example during removal. The click is then dropped.
                if (adapterPosition != -1) {
                    adapter.getOnItemClick().invoke(adapter.getActions().get(adapterPosition));
                    break;
                }
                break;
            }
            case 1: {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != -1) {
                    // Edit, delete and toggle callbacks are optional: a null one turns the click
                    // into a no-op.
                    Function1 function1 = adapter.getOnEdit();
                    if (function1 != null) {
                        function1.invoke(adapter.getActions().get(adapterPosition));
                        break;
                    }
                }
                break;
            }
            case 2: {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != -1) {
                    // Closes the swipe layout with animation before the delete callback runs, so
                    // the row is not left open. The toggle path does the same.
                    holder.getBinding().swipeLayout.close(true);
                    Function1 function1 = adapter.getOnDelete();
                    if (function1 != null) {
                        function1.invoke(adapter.getActions().get(adapterPosition));
                        break;
                    }
                }
                break;
            }
            default: {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != -1) {
                    holder.getBinding().swipeLayout.close(true);
                    Function1 function1 = adapter.getOnToggle();
                    if (function1 != null) {
                        function1.invoke(adapter.getActions().get(adapterPosition));
                        break;
                    }
                }
                break;
            }
        }
    }
}
