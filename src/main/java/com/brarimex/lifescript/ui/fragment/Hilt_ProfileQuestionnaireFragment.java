package com.brarimex.lifescript.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.brarimex.uikit.base.BaseFragment;

/**
 * Only ProfileQuestionnaireFragment may extend this; the cast in onAttach fails with
 * ClassCastException for any other subclass.
 */
public abstract class Hilt_ProfileQuestionnaireFragment<V extends ViewBinding> extends BaseFragment<V> implements rb.b_2 {
  public ob.l_2 componentManager;

  public boolean contextAttached;

  public volatile ob.h_2 componentHolder;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    // Both onAttach overloads carry this guarded block so that whichever runs first does the
    // lookup, and the other skips it.
    if (!injected) {
      injected = true;
      // Nothing is injected into this fragment; only the casts remain
      ProfileQuestionnaireFragment_GeneratedInjector injector = (ProfileQuestionnaireFragment_GeneratedInjector) a();
      ProfileQuestionnaireFragment fragment = (ProfileQuestionnaireFragment) this;
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // True on first attach because componentManager is still null; reattaching to a different
    // activity fails it.
    com.bumptech.glide.e.e(componentManager == null
                    || ob.h_2.c(componentManager) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not"
                    + " be retained.");
    ensureComponentManager();
    if (!injected) {
      injected = true;
      ProfileQuestionnaireFragment_GeneratedInjector injector = (ProfileQuestionnaireFragment_GeneratedInjector) a();
      ProfileQuestionnaireFragment fragment = (ProfileQuestionnaireFragment) this;
    }
  }

  @Override
  public final Object a() {
    // volatile plus a recheck under componentLock mean concurrent callers create only one holder.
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

  @Override
  public final Context getContext() {
    // Null before attach; once attached, componentManager is handed out in place of the host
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
    // Each call clones the parent inflater with a fresh ob.l_2 as its context.
    LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
    return parentInflater.cloneInContext(new ob.l_2(parentInflater, this));
  }
}
