package com.brarimex.lifescript.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.brarimex.data.network.repository.ActionRepository;

/**
 * Only ActionFragment may extend this: injectFragment casts this to ActionFragment, and any other
 * subclass fails with ClassCastException.
 */
public abstract class Hilt_ActionFragment extends Fragment implements rb.b_2 {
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
    // True on first attach because componentManager is still null; afterwards only the same
    // activity satisfies it.
    com.bumptech.glide.e.e(componentManager == null
                    || ob.h_2.c(componentManager) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not"
                    + " be retained.");
    ensureComponentManager();
    injectFragment();
  }

  @Override
  public final Object a() {
    // The volatile field plus the second check inside componentLock keep concurrent callers to one
    // holder.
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
      // Flag goes up before the lookup, so a second onAttach overload in the same attach skips
      // injection.
      injected = true;
      ActionFragment_GeneratedInjector injector = (ActionFragment_GeneratedInjector) a();
      ((ActionFragment) this).actionRepository = (ActionRepository) ((com.brarimex.lifescript.app.FragmentComponentImpl) injector).singletonComponent.actionRepositoryProvider.get();
    }
  }

  @Override
  public final Context getContext() {
    // Null before attach; once attached, componentManager is returned instead of the host context.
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
