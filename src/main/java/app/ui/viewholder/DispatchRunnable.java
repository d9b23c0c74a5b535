package app.ui.viewholder;

import android.graphics.SurfaceTexture;
import android.os.HandlerThread;
import android.view.Surface;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.journeyapps.barcodescanner.CameraPreview;
import com.microsoft.clarity.g.S;
import com.microsoft.clarity.i.P;

import app.dispatch.ObjectHolder;

import events.EventDispatcher;
import events.EventInfo;
import events.ReleaseEvent;

import latch.CountdownTask;

import pending.EntryListener;
import pending.PendingEntry;

import player.DeferredTask;

import queue.Dispatcher;
import queue.DispatcherRef;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One Runnable for many deferred actions. kind chooses the action, and target must be that
 * action's type or the cast fails.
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
            case 1:
                int i = DefaultTimeBar.N;
                ((DefaultTimeBar) target).d(false);
                return;
            case 2:
                EventDispatcher eventDispatcher = (EventDispatcher) target;
                EventInfo eventInfo = eventDispatcher.createEvent();
                // The release event is sent before the listeners are released so they still
                // receive it.
                eventDispatcher.sendEvent(eventInfo, 1028, new ReleaseEvent(eventInfo));
                eventDispatcher.listeners.release();
                return;
            case 3:
                SphericalGLSurfaceView sphericalGLSurfaceView = (SphericalGLSurfaceView) target;
                Surface surface = sphericalGLSurfaceView.h;
                // Listeners are detached from the surface before the texture and surface are
                // released.
                if (surface != null) {
                    for (com.google.android.exoplayer2.d0_2 listener : (CopyOnWriteArrayList<com.google.android.exoplayer2.d0_2>) sphericalGLSurfaceView.a) {
                        listener.a.U(null);
                    }
                }
                SurfaceTexture surfaceTexture = sphericalGLSurfaceView.g;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Both fields are cleared so a second run releases nothing twice.
                sphericalGLSurfaceView.g = null;
                sphericalGLSurfaceView.h = null;
                return;
            case 4:
                PendingEntry entry = (PendingEntry) target;
                // released stops the entry from being delivered or removed twice.
                if (!entry.released) {
                    EntryListener entryListener = entry.listener;
                    if (entryListener != null) {
                        entryListener.onEntry(entry.value);
                    }
                    entry.owner.entries.remove(entry);
                    entry.released = true;
                    return;
                }
                return;
            case 5:
                ((com.google.android.exoplayer2.drm.a_2) target).d(null);
                return;
            case 6:
                CameraPreview.a((CameraPreview) ((ObjectHolder) target).target);
                return;
            case 7:
                Dispatcher dispatcher = ((DispatcherRef) target).dispatcher;
                // The flag is cleared before dispatching so dispatch can schedule again.
                dispatcher.scheduled = false;
                dispatcher.dispatch();
                return;
            case 8:
                ((HandlerThread) target).quit();
                return;
            case 9:
                ((DeferredTask) target).execute();
                return;
            case 10:
                com.xingin.xhssharesdk.b.s_2.a((com.xingin.xhssharesdk.b.s_2) target);
                return;
            case 11:
                S.a((S) target);
                return;
            case 12:
                CountdownTask task = (CountdownTask) target;
                // Counts down under the lock. Reaching 0 completes the task once. Going below 0
                // records an IllegalStateException as the failure instead. Once done, nothing
                // changes.
                synchronized (task.lock) {
                    if (!task.done) {
                        long remaining = task.count -= 1L;
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                IllegalStateException illegalStateException = new IllegalStateException();
                                synchronized (task.lock) {
                                    task.failure = illegalStateException;
                                }
                                return;
                            }
                            task.complete();
                            return;
                        }
                        return;
                    }
                    return;
                }
            case 13:
                P.a((P) target);
                return;
            default:
                com.microsoft.clarity.i.q_2.b((com.microsoft.clarity.i.q_2) target);
                return;
        }
    }
}
