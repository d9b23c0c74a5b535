/*
 * A Runnable holding a kind code and two untyped objects, which run() casts to the types each kind
 * expects before calling one static helper. Kinds 0, 1 and the default go to LiveDataObservable or
 * its observer adapter, kind 2 goes to CameraRepository, kind 3 to ConstantObservable and kind 4
 * to DeferrableSurface. A pairing that does not match its kind fails with ClassCastException only
 * when run.
 */
package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

// Runs one of several deferred tasks, chosen by kind.
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object argument;
    public final Object target;

    /**
     * General form, whose parameter order is kind, target, argument.
     */
    public TaskRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Shortcut for kind 1: the adapter goes into argument and the result into target, exactly as
     * case 1 reads them back.
     */
    public TaskRunnable(LiveDataObservable.LiveDataObserverAdapter liveDataObserverAdapter, LiveDataObservable.Result result) {
        this.kind = 1;
        this.argument = liveDataObserverAdapter;
        this.target = result;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                LiveDataObservable.b((LiveDataObservable) target, (LiveDataObservable.LiveDataObserverAdapter) argument);
                return;
            case 1:
                LiveDataObservable.LiveDataObserverAdapter.a((LiveDataObservable.LiveDataObserverAdapter) argument, (LiveDataObservable.Result) target);
                return;
            case 2:
                CameraRepository.a((CameraRepository) target, (CameraInternal) argument);
                return;
            case 3:
                ConstantObservable.a((ConstantObservable) target, (Observable.Observer) argument);
                return;
            case 4:
                // This helper takes the String first and the surface second, the reverse of the
                // field order used by the other cases.
                DeferrableSurface.b((String) argument, (DeferrableSurface) target);
                return;
            // Kinds 5 and above, and negative kinds, all complete a future through
            // LiveDataObservable.c.
            default:
                LiveDataObservable.c((LiveDataObservable) target, (CallbackToFutureAdapter.Completer) argument);
                return;
        }
    }
}
