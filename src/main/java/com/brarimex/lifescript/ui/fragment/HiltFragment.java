package com.brarimex.lifescript.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.brarimex.uikit.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt plumbing shared by the Hilt_ fragments that extend BaseFragment: a lazily built component
 * manager, the Hilt context wrapper behind getContext() and the layout inflater, view models from
 * DefaultViewModelFactories, and one call of {@link #inject()} on attach. HiltPlainFragment is the
 * same for a plain Fragment.
 */
public abstract class HiltFragment<V extends ViewBinding> extends BaseFragment<V> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private boolean contextAttached;

  private volatile FragmentComponentManager componentHolder;

  private final Object componentLock = new Object();

  /** Set before inject() runs, so both onAttach overloads of one attach inject once. */
  public boolean injected = false;

  /** Sets the subclass's @Inject fields; called once, on the first attach. */
  protected abstract void inject();

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectOnce();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // True on first attach since componentContext is still null; a later attach to a different
    // activity fails it.
    Preconditions.checkState(componentContext == null
                    || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not"
                    + " be retained.");
    ensureComponentContext();
    injectOnce();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentHolder == null) {
      synchronized (componentLock) {
        if (componentHolder == null) {
          componentHolder = new FragmentComponentManager(this);
        }
      }
    }
    return componentHolder;
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  private void injectOnce() {
    if (!injected) {
      injected = true;
      inject();
    }
  }

  @Override
  public final Context getContext() {
    // Null before attach; after that, callers receive the Hilt context wrapper rather than the
    // raw host context.
    if (super.getContext() == null && !contextAttached) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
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
