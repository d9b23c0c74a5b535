package com.brarimex.lifescript.ui.fragment;

import androidx.viewbinding.ViewBinding;

import com.brarimex.lifescript.app.AppComponent;
import com.brarimex.logger.interfaces.Logger;

/**
 * Only UserInfoLiveFragment may extend this: inject() casts this to UserInfoLiveFragment, so another
 * subclass fails with ClassCastException.
 */
public abstract class Hilt_UserInfoLiveFragment<V extends ViewBinding> extends HiltFragment<V> {
  @Override
  protected void inject() {
    ((UserInfoLiveFragment) this).logger = (Logger) ((AppComponent) generatedComponent()).dataComponent.logger.get();
  }
}
