/*
 * Holds everything DeferrableSurfaces.a needs except the completer: a surface list, a scheduler,
 * an executor, a timeout in milliseconds and a fail-fast flag. CallbackToFutureAdapter supplies
 * the completer through attachCompleter, which passes it along with the stored values and returns
 * whatever DeferrableSurfaces.a returns.
 */
package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class DeferrableSurfacesResolver implements CallbackToFutureAdapter.Resolver {
    public final List surfaces;
    public final ScheduledExecutorService scheduler;
    public final Executor executor;
    public final long timeoutMillis;
    public final boolean failFast;

    /**
     * The list is kept as a plain List field, and attachCompleter casts it back to ArrayList, so
     * only an ArrayList should be passed here.
     */
    public DeferrableSurfacesResolver(ArrayList surfaces, ScheduledExecutorService scheduler, Executor executor, long timeoutMillis, boolean failFast) {
        this.surfaces = surfaces;
        this.scheduler = scheduler;
        this.executor = executor;
        this.timeoutMillis = timeoutMillis;
        this.failFast = failFast;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(final CallbackToFutureAdapter.Completer completer) {
        Executor executor = this.executor;
        return DeferrableSurfaces.a((ArrayList) this.surfaces, this.scheduler, executor, this.timeoutMillis, this.failFast, completer);
    }
}
