/*
 * Stateless provider whose create() returns one shared factory from a holder class, while each
 * get() or newInstance() builds a fresh BuglyCrashlytics.
 */
package com.brarimex.logger.logger;

import inject.DependencyProvider;

public final class BuglyCrashlytics_Factory implements DependencyProvider {
    @Override // di.DependencyProvider
    public BuglyCrashlytics get() {
        return newInstance();
    }

    public static BuglyCrashlytics_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static BuglyCrashlytics newInstance() {
        return new BuglyCrashlytics();
    }

    /**
     * The holder class delays making the shared factory until create() first touches it.
     */
    public static final class InstanceHolder {
        public static final BuglyCrashlytics_Factory INSTANCE = new BuglyCrashlytics_Factory();
    }
}
