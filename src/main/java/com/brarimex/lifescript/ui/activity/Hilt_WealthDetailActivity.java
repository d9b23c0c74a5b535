package com.brarimex.lifescript.ui.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

/**
 * Base for WealthDetailActivity; it extends BaseBottomSlideActivity rather than BaseActivity, with
 * listener index 2.
 */
public abstract class Hilt_WealthDetailActivity<V extends ViewBinding> extends BaseBottomSlideActivity<V> implements rb.b_2 {
    public volatile ob.b_2 componentManager;
    public ob.j_2 extrasHolder;
    public final Object lock;
    public boolean injected;

    public Hilt_WealthDetailActivity() {
        super();
        lock = new Object();
        injected = false;
        // Added in the constructor so injection is hooked before a context exists.
        addOnContextAvailableListener(new BaseActivityInjectionListener(this, 2));
    }

    /**
     * Double-checked creation: only one manager is ever built, and the volatile field publishes it
     * safely.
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
        // The holder is set only in onCreate, so it may be null here.
        if (extrasHolder != null) {
            extrasHolder.a = null;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return nb.d_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
