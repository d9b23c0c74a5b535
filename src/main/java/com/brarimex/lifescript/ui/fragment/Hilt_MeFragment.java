package com.brarimex.lifescript.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.brarimex.data.network.repository.AppVersionRepository;
import com.brarimex.logger.interfaces.Logger;
import com.brarimex.uikit.base.BaseFragment;

/**
 * Only MeFragment may extend this: injectFragment casts this to MeFragment, so another subclass
 * fails with ClassCastException.
 */
public abstract class Hilt_MeFragment<V extends ViewBinding> extends BaseFragment<V> implements rb.b_2 {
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
    // True on first attach because componentManager is still null; a later attach to a different
    // activity fails it.
    com.bumptech.glide.e.e(componentManager == null
                    || ob.h_2.c(componentManager) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not"
                    + " be retained.");
    ensureComponentManager();
    injectFragment();
  }

  @Override
  public final Object a() {
    // volatile plus the recheck under componentLock keep concurrent callers to a single holder.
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
      // Set before injecting so both onAttach overloads in one attach inject once; a throw from
      // a() leaves it set.
      injected = true;
      MeFragment_GeneratedInjector injector = (MeFragment_GeneratedInjector) a();
      MeFragment fragment = (MeFragment) this;
      com.brarimex.lifescript.app.SingletonComponentImpl singletonComponent = ((com.brarimex.lifescript.app.FragmentComponentImpl) injector).singletonComponent;
      // Logger and appVersionRepository are both taken from the same singletonComponent.
      fragment.logger = (Logger) singletonComponent.loggerProvider.get();
      fragment.appVersionRepository = (AppVersionRepository) singletonComponent.appVersionRepositoryProvider.get();
    }
  }

  @Override
  public final Context getContext() {
    // Null before attach; afterwards callers receive componentManager instead of the raw host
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
