/*
 * When an animation ends, calls c() on the controller and then clears the host's f flag; both
 * references are fixed at construction.
 */
package app.dialog;

import android.view.animation.Animation;

public final class PayAnimationEndListener extends NoOpAnimationListener {
    public final com.alipay.sdk.m.b0.e controller;
    public final com.alipay.sdk.m.b0.d_2 host;

    public PayAnimationEndListener(com.alipay.sdk.m.b0.d_2 host, com.alipay.sdk.m.b0.e controller) {
        this.host = host;
        this.controller = controller;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        this.controller.c();
        // f is cleared only after c() returns, so it stays set if c() throws.
        this.host.f = false;
    }
}
