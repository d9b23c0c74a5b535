/*
 * Holds a caller-supplied MessageDigest together with a HashState created once per instance, which
 * getHasher returns on every call.
 */
package app.cache;

import java.security.MessageDigest;

import pool.HashState;
import pool.Hasher;

public final class DigestHasher implements Hasher {
    public final HashState hashState = new HashState();
    public final MessageDigest messageDigest;

    public DigestHasher(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }

    @Override // pool.Hasher
    public final HashState getHasher() {
        return this.hashState;
    }
}
