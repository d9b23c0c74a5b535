package com.brarimex.lifescript.ui.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.brarimex.uikit.base.BaseActivity;

/**
 * Base for WealthCalibrateActivity; it does the same setup as the other base activities, with
 * listener index 1.
 */
public abstract class Hilt_WealthCalibrateActivity<V extends ViewBinding> extends BaseActivity<V> implements rb.b_2 {
    public volatile ob.b_2 componentManager;
    public ob.j_2 extrasHolder;
    public final Object lock;
    public boolean injected;

    public Hilt_WealthCalibrateActivity() {
        super();
        lock = new Object();
        injected = false;
        addOnContextAvailableListener(new BaseActivityInjectionListener(this, 1));
    }

    /**
     * Lazily created at most once; the volatile read skips the lock after the first call.
     */
    public final ob.b_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ob.b_2(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object a() {
        return getComponentManager().a();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only when the application implements rb.b_2; otherwise extrasHolder stays null and
        // onDestroy skips the reset.
        if (getApplication() instanceof rb.b_2) {
            extrasHolder = getComponentManager().c();
            if (extrasHolder.a()) {
                extrasHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when the application check in onCreate did not pass.
        if (extrasHolder != null) {
            extrasHolder.a = null;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return nb.d_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
