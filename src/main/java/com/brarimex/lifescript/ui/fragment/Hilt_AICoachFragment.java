package com.brarimex.lifescript.ui.fragment;

import androidx.viewbinding.ViewBinding;

import com.brarimex.lifescript.app.AppComponent;
import com.brarimex.logger.interfaces.Logger;

/**
 * Only AICoachFragment may extend this: inject() casts this to AICoachFragment, so any other
 * subclass fails with ClassCastException.
 */
public abstract class Hilt_AICoachFragment<V extends ViewBinding> extends HiltFragment<V> {
  @Override
  protected void inject() {
    ((AICoachFragment) this).logger = (Logger) ((AppComponent) generatedComponent()).dataComponent.logger.get();
  }
}
