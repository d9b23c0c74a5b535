package app.ui.viewholder;

import android.os.HandlerThread;

/**
 * One Runnable for many deferred actions. kind chooses the action, and target must be that
 * action's type or the cast fails. Other kinds do nothing.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ReceivedMessageViewHolder) target).startAnimation();
                return;
            case 8:
                ((HandlerThread) target).quit();
                return;
        }
    }
}
