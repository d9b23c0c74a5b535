/*
 * Provider that builds a new DebugLogging around the Logger returned by the wrapped provider,
 * asking that provider again on every get() call; create and the constructor do the same wiring.
 */
package com.brarimex.logger.logger;

import inject.DependencyProvider;

import com.brarimex.logger.interfaces.Logger;

public final class DebugLogging_Factory implements DependencyProvider {
    public final DependencyProvider loggerProvider;

    public DebugLogging_Factory(DependencyProvider dependencyProvider) {
        this.loggerProvider = dependencyProvider;
    }

    public static DebugLogging_Factory create(DependencyProvider dependencyProvider) {
        return new DebugLogging_Factory(dependencyProvider);
    }

    public static DebugLogging newInstance(Logger logger) {
        return new DebugLogging(logger);
    }

    @Override // di.DependencyProvider
    public DebugLogging get() {
        // The cast assumes the wrapped provider yields a Logger.
        return newInstance((Logger) this.loggerProvider.get());
    }
}
