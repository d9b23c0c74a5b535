/*
 * Carries no views at all; getRoot returns null, so callers get no root.
 */
package com.brarimex.lifescript.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class PsCustomItemGridAudioBinding implements ViewBinding {
    @Override
    public View getRoot() {
        return null;
    }
}
