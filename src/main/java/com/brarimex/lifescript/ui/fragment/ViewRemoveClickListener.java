/*
 * Click listener that removes a fixed child view from its ViewGroup; both modes do the same
 * removal.
 */
package com.brarimex.lifescript.ui.fragment;

import android.view.View;
import android.view.ViewGroup;

public final class ViewRemoveClickListener implements View.OnClickListener {
    public final int mode;
    public final ViewGroup parent;
    public final View child;

    public ViewRemoveClickListener(ViewGroup viewGroup, View view, int mode) {
        this.mode = mode;
        this.parent = viewGroup;
        this.child = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ViewGroup viewGroup = this.parent;
                // removeView does nothing when the child is no longer in the group, so a second
                // click changes nothing.
                viewGroup.removeView(this.child);
                break;
            default:
                ViewGroup viewGroup2 = this.parent;
                viewGroup2.removeView(this.child);
                break;
        }
    }
}
