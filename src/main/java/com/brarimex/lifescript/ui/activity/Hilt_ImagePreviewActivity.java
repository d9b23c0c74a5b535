package com.brarimex.lifescript.ui.activity;

import androidx.viewbinding.ViewBinding;

import com.brarimex.lifescript.app.AppComponent;
import com.brarimex.logger.interfaces.Logger;

/**
 * Base for ImagePreviewActivity: injects its fields once a context is available and resolves its view models
 * through the component's view-model factory.
 */
public abstract class Hilt_ImagePreviewActivity<V extends ViewBinding> extends HiltActivity<V> {
    @Override
    protected void inject() {
        ((ImagePreviewActivity) this).logger = (Logger) ((AppComponent) generatedComponent()).dataComponent.logger.get();
    }
}
