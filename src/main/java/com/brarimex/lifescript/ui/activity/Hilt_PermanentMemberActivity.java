package com.brarimex.lifescript.ui.activity;

import androidx.viewbinding.ViewBinding;

import com.brarimex.lifescript.app.AppComponent;
import com.brarimex.logger.interfaces.Logger;

/**
 * Base for PermanentMemberActivity: injects its fields once a context is available and resolves its view models
 * through the component's view-model factory.
 */
public abstract class Hilt_PermanentMemberActivity<V extends ViewBinding> extends HiltActivity<V> {
    @Override
    protected void inject() {
        ((PermanentMemberActivity) this).logger = (Logger) ((AppComponent) generatedComponent()).dataComponent.logger.get();
    }
}
