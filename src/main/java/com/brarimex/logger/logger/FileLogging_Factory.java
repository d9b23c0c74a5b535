/*
 * Stateless provider: create() returns a single shared factory kept in InstanceHolder, and every
 * get() builds a new FileLogging with no arguments.
 */
package com.brarimex.logger.logger;

import inject.DependencyProvider;

public final class FileLogging_Factory implements DependencyProvider {
    @Override // di.DependencyProvider
    public FileLogging get() {
        return newInstance();
    }

    public static FileLogging_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FileLogging newInstance() {
        return new FileLogging();
    }

    public static final class InstanceHolder {
        public static final FileLogging_Factory INSTANCE = new FileLogging_Factory();
    }
}
