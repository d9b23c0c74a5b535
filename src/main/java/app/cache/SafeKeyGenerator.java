/*
 * Turns a Key into a hex string of its message digest and memoizes results in an LruCache created
 * with capacity 1000. Hashers are borrowed from a pool created with size 10. The cache lock is
 * held only around get and put, so two threads missing the same key may both compute it.
 */
package app.cache;

import com.xiaomi.push.n0_2;

import load.Key;
import pool.FactoryPools;
import pool.Pool;
import util.HexUtil;
import util.LruCache;

public final class SafeKeyGenerator {
    public final LruCache keyCache = new LruCache(1000L);
    public final Pool digestPool = FactoryPools.create(10, new n0_2());

    public final String getSafeKey(Key key) {
        String str;
        synchronized (this.keyCache) {
            str = (String) this.keyCache.get(key);
        }
        if (str == null) {
            DigestHasher digestHasher = (DigestHasher) this.digestPool.acquire();
            try {
                key.updateDigest(digestHasher.messageDigest);
                byte[] bytes = digestHasher.messageDigest.digest();
                char[] hexBuffer = HexUtil.HEX_BUFFER;
                // The shared output buffer is guarded while the digest is written into it as hex
                synchronized (hexBuffer) {
                    for (int i = 0; i < bytes.length; i++) {
                        byte value = bytes[i];
                        // Each byte fills two chars, high nibble first: byte 0xAB at i = 1 writes
                        // digit 10 at index 2 and digit 11 at index 3. The & 0xff stops a negative
                        // byte from sign-extending into a negative index.
                        int index = i * 2;
                        char[] hexDigits = HexUtil.HEX_DIGITS;
                        hexBuffer[index] = hexDigits[(value & 0xff) >>> 4];
                        hexBuffer[index + 1] = hexDigits[value & 0xf];
                    }
                    str = new String(hexBuffer);
                }
            } finally {
                // Released in finally so the hasher goes back to the pool even if digesting
                // throws.
                this.digestPool.release(digestHasher);
            }
        }
        synchronized (this.keyCache) {
            this.keyCache.put(key, str);
        }
        return str;
    }
}
