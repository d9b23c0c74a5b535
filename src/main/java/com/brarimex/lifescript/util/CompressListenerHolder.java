/*
 * Wraps one OnKeyValueResultCallbackListener in a final field that is set once, at construction.
 */
package com.brarimex.lifescript.util;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

public final class CompressListenerHolder {
    public final OnKeyValueResultCallbackListener listener;

    public CompressListenerHolder(OnKeyValueResultCallbackListener compressListener) {
        this.listener = compressListener;
    }
}
