package com.brarimex.lifescript.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.brarimex.data.network.api.UserRecordingApi;
import com.brarimex.uikit.base.BaseFragment;

/**
 * Only RecordingFragment may extend this: injectFragment casts this to RecordingFragment, so
 * another subclass fails with ClassCastException.
 */
public abstract class Hilt_RecordingFragment<V extends ViewBinding> extends BaseFragment<V> implements rb.b_2 {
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
    // True on first attach since componentManager is still null; a later attach to a different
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
    // The volatile field and the recheck under componentLock keep concurrent callers to one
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
      // Raised before the lookup so both onAttach overloads in one attach inject userRecordingApi
      // only once.
      injected = true;
      RecordingFragment_GeneratedInjector injector = (RecordingFragment_GeneratedInjector) a();
      ((RecordingFragment) this).userRecordingApi = (UserRecordingApi) ((com.brarimex.lifescript.app.FragmentComponentImpl) injector).singletonComponent.userRecordingApiProvider.get();
    }
  }

  @Override
  public final Context getContext() {
    // Null before attach; after that componentManager is returned instead of the host context.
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
