package com.brarimex.lifescript.ui.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.brarimex.lifescript.app.AppComponent;
import com.brarimex.logger.interfaces.Logger;

import com.brarimex.uikit.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base for WealthCalibrateActivity; it does the same setup as the other base activities and
 * injects the logger once a context is available.
 */
public abstract class Hilt_WealthCalibrateActivity<V extends ViewBinding> extends BaseActivity<V> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder extrasHolder;
    public final Object lock;
    public boolean injected;

    public Hilt_WealthCalibrateActivity() {
        super();
        lock = new Object();
        injected = false;
        addOnContextAvailableListener(context -> inject());
    }

    /**
     * Lazily created at most once; the volatile read skips the lock after the first call.
     */
    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only when the application implements GeneratedComponentManager; otherwise extrasHolder stays null and
        // onDestroy skips the reset.
        if (getApplication() instanceof GeneratedComponentManager) {
            extrasHolder = componentManager().getSavedStateHandleHolder();
            if (extrasHolder.isInvalid()) {
                extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when the application check in onCreate did not pass.
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((WealthCalibrateActivity) this).logger = (Logger) ((AppComponent) generatedComponent()).dataComponent.logger.get();
        }
    }
}
