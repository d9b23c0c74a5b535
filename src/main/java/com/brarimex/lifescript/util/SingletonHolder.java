package com.brarimex.lifescript.util;

/**
 * Hands out the shared GlideEngine (the image loader). GlideEngine's lazy instance already stops
 * two racing threads from both creating one.
 */
public final class SingletonHolder {
    public final GlideEngine getInstance() {
        return GlideEngine.createGlideEngine();
    }
}
