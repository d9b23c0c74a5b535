/*
 * LRU cache of resources keyed by Key that weighs each entry by its reported size and, when an
 * entry is evicted, hands it to the listener's resource manager for release.
 */
package app.cache;

import engine.Resource;
import engine.ResourceHolder;

import load.Key;

import util.LruCache;

public final class ResourceLruCache extends LruCache<Key, Resource<?>> {
    public EvictionListener listener;

    @Override // util.LruCache
    public final int sizeOf(Resource<?> resource) {
        if (resource == null) {
            // A null entry still counts as 1, so it takes up capacity.
            return 1;
        }
        return resource.getSize();
    }

    @Override // util.LruCache
    public final void onItemEvicted(Key key, Resource<?> resource) {
        EvictionListener evictionListener = this.listener;
        if (evictionListener == null || resource == null) {
            return;
        }
        ((ResourceHolder) evictionListener).resourceManager.release(resource, true);
    }

    public ResourceLruCache(long maxSize) {
        super(maxSize);
    }
}
