package com.brarimex.lifescript.util;

import compress.CompressListener;

/**
 * Keeps the CompressListener it was given; the final field is never reassigned.
 */
public final class CompressListenerHolder {
    public final CompressListener listener;

    public CompressListenerHolder(CompressListener compressListener) {
        this.listener = compressListener;
    }
}
