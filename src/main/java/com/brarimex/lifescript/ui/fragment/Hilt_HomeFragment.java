package com.brarimex.lifescript.ui.fragment;

import androidx.viewbinding.ViewBinding;

import com.brarimex.data.network.api.UserRecordingApi;
import com.brarimex.lifescript.app.AppComponent;
import com.brarimex.logger.interfaces.Logger;

/**
 * Only HomeFragment may extend this: inject() casts this to HomeFragment, so another
 * subclass fails with ClassCastException.
 */
public abstract class Hilt_HomeFragment<V extends ViewBinding> extends HiltFragment<V> {
  @Override
  protected void inject() {
    HomeFragment fragment = (HomeFragment) this;
    AppComponent component = (AppComponent) generatedComponent();
    // Logger and userRecordingApi both come from the same dataComponent.
    fragment.logger = (Logger) component.dataComponent.logger.get();
    fragment.userRecordingApi = (UserRecordingApi) component.dataComponent.userRecordingApi.get();
  }
}
