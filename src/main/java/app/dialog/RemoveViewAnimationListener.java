/*
 * At animation end, removes host from the view container, passes key to the container's j.b, and
 * then clears the container's f flag, in that order; all three references are fixed at
 * construction.
 */
package app.dialog;

import android.view.animation.Animation;

public final class RemoveViewAnimationListener extends NoOpAnimationListener {
    public final com.alipay.sdk.m.b0.e host;
    public final String key;
    public final com.alipay.sdk.m.b0.d_2 view;

    public RemoveViewAnimationListener(com.alipay.sdk.m.b0.d_2 view, com.alipay.sdk.m.b0.e host, String key) {
        this.view = view;
        this.host = host;
        this.key = key;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        this.view.removeView(this.host);
        this.view.j.b(this.key);
        this.view.f = false;
    }
}
