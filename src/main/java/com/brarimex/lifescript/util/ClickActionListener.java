/*
 * Adapts a no-argument function to an Android click listener: each click runs the stored action
 * once.
 */
package com.brarimex.lifescript.util;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ClickActionListener implements View.OnClickListener {
    public final int variant;
    public final Function0 action;

    public ClickActionListener(Function0 function0, int variant) {
        this.variant = variant;
        this.action = function0;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both branches invoke the same action, so every variant value behaves alike.
        switch (this.variant) {
            case 0:
                this.action.invoke();
                return;
            default:
                this.action.invoke();
                return;
        }
    }
}
