package com.brarimex.lifescript.ui.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.brarimex.uikit.base.BaseActivity;

/**
 * Base for UserInfoTargetActivity that sets up injection and view-model wiring before any subclass
 * code runs.
 */
public abstract class Hilt_UserInfoTargetActivity<V extends ViewBinding> extends BaseActivity<V> implements rb.b_2 {
    public volatile ob.b_2 componentManager;
    public ob.j_2 extrasHolder;
    public final Object lock;
    public boolean injected;

    public Hilt_UserInfoTargetActivity() {
        super();
        lock = new Object();
        injected = false;
        // Registered in the constructor so it fires once a context is available; index 0 selects
        // this activity.
        addOnContextAvailableListener(new BaseActivityInjectionListener(this, 0));
    }

    /**
     * The volatile field plus the lock mean only one manager is ever created, and readers outside
     * the lock see it fully built.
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
    public void onDestroy() {
        super.onDestroy();
        if (extrasHolder != null) {
            extrasHolder.a = null;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return nb.d_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
