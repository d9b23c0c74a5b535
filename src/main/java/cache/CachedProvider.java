package cache;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import inject.DependencyProvider;

/**
 * Scoped bindings: the wrapped provider runs once and every later get() returns that instance
 * (Dagger's double check).
 */
public final class CachedProvider {
    private CachedProvider() {
    }

    public static DependencyProvider of(DependencyProvider provider) {
        Provider<Object> cached = DoubleCheck.provider((Provider<Object>) provider::get);
        return cached::get;
    }
}
