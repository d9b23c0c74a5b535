package com.brarimex.lifescript.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.brarimex.logger.interfaces.Logger;
import com.brarimex.lifescript.app.AppComponent;
import com.brarimex.uikit.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Only AICoachFragment may extend this: injectFragment casts this to AICoachFragment, so any other
 * subclass fails with ClassCastException.
 */
public abstract class Hilt_AICoachFragment<V extends ViewBinding> extends BaseFragment<V> implements GeneratedComponentManagerHolder {
  public ContextWrapper componentManager;

  public boolean contextAttached;

  public volatile FragmentComponentManager componentHolder;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    injectFragment();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Holds when nothing was attached yet or the same activity returns; a retained fragment
    // reattached to another activity fails it.
    Preconditions.checkState(componentManager == null
                    || FragmentComponentManager.findActivity(componentManager) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not"
                    + " be retained.");
    ensureComponentManager();
    injectFragment();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // componentHolder is volatile and rechecked under componentLock, so concurrent callers build
    // exactly one holder.
    if (componentHolder == null) {
      synchronized (componentLock) {
        if (componentHolder == null) {
          componentHolder = new FragmentComponentManager(this);
        }
      }
    }
    return componentHolder;
  }

  public final void ensureComponentManager() {
    if (componentManager == null) {
      componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void injectFragment() {
    if (!injected) {
      // Set before the lookup because both onAttach overloads can run for one attach; injection
      // happens once, and is not retried if the lookup throws.
      injected = true;
      ((AICoachFragment) this).logger = (Logger) ((AppComponent) generatedComponent()).dataComponent.logger.get();
    }
  }

  @Override
  public final Context getContext() {
    // Returns null before attach; afterwards callers get componentManager in place of the host
    // context.
    if (super.getContext() == null && !contextAttached) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
    return parentInflater.cloneInContext(FragmentComponentManager.createContextWrapper(parentInflater, this));
  }
}
