package com.brarimex.lifescript.ui.fragment;

import androidx.viewbinding.ViewBinding;

import com.brarimex.lifescript.app.AppComponent;
import com.brarimex.logger.interfaces.Logger;

/**
 * Only UserInfoTargetFragment may extend this: inject() casts this to UserInfoTargetFragment, so another
 * subclass fails with ClassCastException.
 */
public abstract class Hilt_UserInfoTargetFragment<V extends ViewBinding> extends HiltFragment<V> {
  @Override
  protected void inject() {
    ((UserInfoTargetFragment) this).logger = (Logger) ((AppComponent) generatedComponent()).dataComponent.logger.get();
  }
}
