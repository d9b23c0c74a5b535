package com.brarimex.lifescript.ui.fragment;

import androidx.viewbinding.ViewBinding;

import com.brarimex.lifescript.app.AppComponent;
import com.brarimex.logger.interfaces.Logger;

/**
 * Only UserInfoFlagFragment may extend this: inject() casts this to UserInfoFlagFragment, so another
 * subclass fails with ClassCastException.
 */
public abstract class Hilt_UserInfoFlagFragment<V extends ViewBinding> extends HiltFragment<V> {
  @Override
  protected void inject() {
    ((UserInfoFlagFragment) this).logger = (Logger) ((AppComponent) generatedComponent()).dataComponent.logger.get();
  }
}
