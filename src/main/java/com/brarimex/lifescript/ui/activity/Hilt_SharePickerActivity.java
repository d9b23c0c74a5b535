package com.brarimex.lifescript.ui.activity;

import androidx.viewbinding.ViewBinding;

/**
 * Base for SharePickerActivity: injects its fields once a context is available and resolves its view models
 * through the component's view-model factory.
 */
public abstract class Hilt_SharePickerActivity<V extends ViewBinding> extends HiltActivity<V> {
    @Override
    protected void inject() {
        // Nothing to inject.
    }
}
