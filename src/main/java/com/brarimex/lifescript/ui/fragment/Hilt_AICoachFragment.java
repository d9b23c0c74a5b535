package com.brarimex.lifescript.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.brarimex.logger.interfaces.Logger;
import com.brarimex.uikit.base.BaseFragment;

/**
 * Only AICoachFragment may extend this: injectFragment casts this to AICoachFragment, so any other
 * subclass fails with ClassCastException.
 */
public abstract class Hilt_AICoachFragment<V extends ViewBinding> extends BaseFragment<V> implements rb.b_2 {
  public ob.l_2 componentManager;

  public boolean contextAttached;

  public volatile ob.h_2 componentHolder;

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
    com.bumptech.glide.e.e(componentManager == null
                    || ob.h_2.c(componentManager) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not"
                    + " be retained.");
    ensureComponentManager();
    injectFragment();
  }

  @Override
  public final Object a() {
    // componentHolder is volatile and rechecked under componentLock, so concurrent callers build
    // exactly one holder.
    if (componentHolder == null) {
      synchronized (componentLock) {
        if (componentHolder == null) {
          componentHolder = new ob.h_2(this);
        }
      }
    }
    return componentHolder.a();
  }

  public final void ensureComponentManager() {
    if (componentManager == null) {
      componentManager = new ob.l_2(super.getContext(), this);
      contextAttached = c1.b_2.n(super.getContext());
    }
  }

  public final void injectFragment() {
    if (!injected) {
      // Set before the lookup because both onAttach overloads can run for one attach; injection
      // happens once, and is not retried if a() throws.
      injected = true;
      AICoachFragment_GeneratedInjector injector = (AICoachFragment_GeneratedInjector) a();
      ((AICoachFragment) this).logger = (Logger) ((com.brarimex.lifescript.app.FragmentComponentImpl) injector).singletonComponent.loggerProvider.get();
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
    return nb.d_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
    return parentInflater.cloneInContext(new ob.l_2(parentInflater, this));
  }
}
