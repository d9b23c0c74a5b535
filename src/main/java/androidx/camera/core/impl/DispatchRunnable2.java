/*
 * A Runnable that carries a target, a second object and a long time, and dispatches on kind. Kind
 * 0 reads them as a CameraFuture, a Completer and a time, and passes them to DeferrableSurfaces.c.
 * Every other kind reads the target as an EventDispatcher whose listener leads to a player. It
 * sends event 26 with both values to the player's stats holder, and then, only if the player's P
 * field is that same object, signals event 26 again through the player's l field.
 */
package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import analytics.AIChatViewModelCompanion;
import analytics.SavedStateHolder;

import com.google.android.exoplayer2.g0;

import dispatch.EventDispatcher;

import future.CameraFuture;

import util.Platform;

// Runs one of two deferred tasks, chosen by kind.
public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object completer;
    public final long time;

    /**
     * Constructor order is target, second object, time, then kind. The kind alone decides how
     * run() casts target and completer.
     */
    public DispatchRunnable2(Object target, Object completer, long time, int kind) {
        this.kind = kind;
        this.target = target;
        this.completer = completer;
        this.time = time;
    }

    @Override
    public final void run() {
        long time = this.time;
        Object completer = this.completer;
        Object target = this.target;
        int kind = this.kind;
        switch (kind) {
            case 0:
                {
                    DeferrableSurfaces.c((CameraFuture) target, (CallbackToFutureAdapter.Completer) completer, time);
                    return;
                }
            default:
                {
                    EventDispatcher listenerSet = (EventDispatcher) target;
                    // getClass() acts as a null check, so a null dispatcher throws before any
                    // event is created.
                    listenerSet.getClass();
                    int version = Platform.version;
                    g0 player = ((com.google.android.exoplayer2.d0_2) listenerSet.listener).a;
                    SavedStateHolder statsBase = player.r;
                    AIChatViewModelCompanion eventTime = statsBase.createEventTime();
                    // The event object bundles the fresh event time, the second object and the
                    // time, so the stats holder sees all three values.
                    statsBase.sendEvent(eventTime, 26, new com.google.android.material.navigation.a_2(eventTime, completer, time));
                    // This is a reference comparison, so an equal but distinct object does not
                    // trigger the second dispatch.
                    if (player.P == completer) {
                        androidx.compose.ui.graphics.colorspace.a_2 event = new androidx.compose.ui.graphics.colorspace.a_2(21);
                        player.l.e(26, event);
                    }
                    return;
                }
        }
    }
}
