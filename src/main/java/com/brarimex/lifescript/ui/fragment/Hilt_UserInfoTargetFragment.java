package com.brarimex.lifescript.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.brarimex.lifescript.app.FragmentComponent;
import com.brarimex.logger.interfaces.Logger;
import com.brarimex.uikit.base.BaseFragment;

/**
 * Base for UserInfoTargetFragment only: inject casts this to that subclass, so any other subclass
 * fails there.
 */
public abstract class Hilt_UserInfoTargetFragment<V extends ViewBinding> extends BaseFragment<V> implements rb.b_2 {
    public ob.l_2 contextWrapper;
    /**
     * When set, {@link #getContext()} keeps returning the wrapped context even while the
     * fragment has no context of its own.
     */
    public boolean disableGetContext;
    /**
     * Volatile so the unlocked null check in a() never sees a half-built manager from another
     * thread.
     */
    public volatile ob.h_2 componentManager;
    public final Object componentLock = new Object();
    /**
     * Fragment.onAttach(Context) also calls onAttach(Activity) when the host is an activity, so
     * both overloads can run in one attach. This flag keeps the logger lookup to one run.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        // super.onAttach must come first so super.getContext() is set when the wrapper is built.
        super.onAttach(context);
        initializeContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        // True when no context is wrapped yet or the wrapped one belongs to this activity
        if (contextWrapper != null && ob.h_2.c(contextWrapper) != activity) {
            sameActivity = false;
        }

        // On the first attach contextWrapper is still null, so sameActivity is true. Only a later
        // attach to another activity gives false.
        com.bumptech.glide.e.e(
                sameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initializeContextWrapper();

        inject();
    }

    @Override
    public final Object a() {
        // Lazily creates the component manager with double-checked locking
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ob.h_2(this);
                }
            }
        }
        return componentManager.a();
    }

    /**
     * Built only once; a later attach keeps the first context and its disableGetContext value.
     */
    public final void initializeContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new ob.l_2(context, this);
            disableGetContext = c1.b_2.n(super.getContext());
        }
    }

    /**
     * Injects the logger once from the generated component.
     */
    public final void inject() {
        if (!injected) {
            // The flag is set before the lookup, so an exception from a() or the provider is not
            // retried on the next attach.
            injected = true;
            HiltEntryPoint entryPoint = (HiltEntryPoint) a();
            ((UserInfoTargetFragment) this).logger = (Logger) ((FragmentComponent) entryPoint).parentComponent.loggerProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null unless disableGetContext is set. Otherwise it always
        // returns the wrapper and creates it on first use.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return nb.d_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a new ob.l_2 from the inflater on every call and never caches the result.
        return inflater.cloneInContext(
                new ob.l_2(inflater, this));
    }
}
