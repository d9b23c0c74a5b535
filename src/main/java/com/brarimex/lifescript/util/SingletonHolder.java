package com.brarimex.lifescript.util;

/**
 * Creates the shared ImageLoaderHolder lazily. The second null check inside the lock stops two
 * racing threads from both creating one.
 */
public final class SingletonHolder {
    public final ImageLoaderHolder getInstance() {
        ImageLoaderHolder imageLoaderHolder;
        ImageLoaderHolder imageLoaderHolder2 = ImageLoaderHolder.instance;
        if (imageLoaderHolder2 == null) {
            synchronized (this) {
                imageLoaderHolder = ImageLoaderHolder.instance;
                if (imageLoaderHolder == null) {
                    imageLoaderHolder = new ImageLoaderHolder();
                    ImageLoaderHolder.instance = imageLoaderHolder;
                }
            }
            return imageLoaderHolder;
        }
        return imageLoaderHolder2;
    }
}
