/*
 * A no-argument function that shows the loading dialog held by the given PayUtil and returns Unit;
 * both variant branches do the same thing, so the variant never changes the effect.
 */
package com.brarimex.lifescript.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogShowAction implements Function0 {
    public final int variant;
    public final PayUtil payUtil;

    public DialogShowAction(PayUtil payUtil, int variant) {
        this.variant = variant;
        this.payUtil = payUtil;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.payUtil.loadingDialog.show();
                return Unit.INSTANCE;
            default:
                this.payUtil.loadingDialog.show();
                return Unit.INSTANCE;
        }
    }
}
