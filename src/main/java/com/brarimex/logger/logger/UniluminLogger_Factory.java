/*
 * Provider that builds a new UniluminLogger from a LogFiler and a Crashlytics fetched from two
 * wrapped providers on each get(). The first constructor argument is the filer provider and the
 * second the crashlytics provider, so create must receive them in that order.
 */
package com.brarimex.logger.logger;

import inject.DependencyProvider;

import com.brarimex.logger.interfaces.Crashlytics;
import com.brarimex.logger.interfaces.LogFiler;

public final class UniluminLogger_Factory implements DependencyProvider {
    public final DependencyProvider crashlyticsProvider;
    public final DependencyProvider filerProvider;

    public UniluminLogger_Factory(DependencyProvider dependencyProvider, DependencyProvider dependencyProvider2) {
        // Fields are assigned from the parameters, not in declaration order: the first argument
        // becomes the filer provider.
        this.filerProvider = dependencyProvider;
        this.crashlyticsProvider = dependencyProvider2;
    }

    public static UniluminLogger_Factory create(DependencyProvider dependencyProvider, DependencyProvider dependencyProvider2) {
        return new UniluminLogger_Factory(dependencyProvider, dependencyProvider2);
    }

    public static UniluminLogger newInstance(LogFiler logFiler, Crashlytics crashlytics) {
        return new UniluminLogger(logFiler, crashlytics);
    }

    @Override // di.DependencyProvider
    public UniluminLogger get() {
        // Both providers are queried anew on each call, so the logger's parts are whatever they
        // return at that moment.
        return newInstance((LogFiler) this.filerProvider.get(), (Crashlytics) this.crashlyticsProvider.get());
    }
}
