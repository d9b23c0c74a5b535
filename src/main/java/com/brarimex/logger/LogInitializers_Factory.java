/*
 * Dependency provider that builds a new LogInitializers on each get() from a Context provider and
 * a provider of a set of StartupInitializer, asking both at call time. create only wraps the two
 * providers, while newInstance builds directly from values already in hand.
 */
package com.brarimex.logger;

import android.content.Context;

import inject.DependencyProvider;

import com.brarimex.logger.interfaces.StartupInitializer;

import java.util.Set;

public final class LogInitializers_Factory implements DependencyProvider {
    public final DependencyProvider contextProvider;
    public final DependencyProvider initializersProvider;

    public LogInitializers_Factory(DependencyProvider dependencyProvider, DependencyProvider dependencyProvider2) {
        this.contextProvider = dependencyProvider;
        this.initializersProvider = dependencyProvider2;
    }

    public static LogInitializers_Factory create(DependencyProvider dependencyProvider, DependencyProvider dependencyProvider2) {
        return new LogInitializers_Factory(dependencyProvider, dependencyProvider2);
    }

    public static LogInitializers newInstance(Context context, Set<StartupInitializer> set) {
        return new LogInitializers(context, set);
    }

    @Override // di.DependencyProvider
    public LogInitializers get() {
        // The casts assume the first provider yields a Context and the second a Set of
        // StartupInitializer.
        return newInstance((Context) this.contextProvider.get(), (Set) this.initializersProvider.get());
    }
}
