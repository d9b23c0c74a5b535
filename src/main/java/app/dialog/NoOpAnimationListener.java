/*
 * Lets subclasses handle only animation end: the start and repeat callbacks are empty and final,
 * so subclasses cannot override them.
 */
package app.dialog;

import android.view.animation.Animation;

public abstract class NoOpAnimationListener implements Animation.AnimationListener {
    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }
}
