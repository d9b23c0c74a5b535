package com.brarimex.lifescript.ui.fragment;

import androidx.viewbinding.ViewBinding;

import com.brarimex.data.network.api.UserRecordingApi;
import com.brarimex.lifescript.app.AppComponent;

/**
 * Only RecordingFragment may extend this: inject() casts this to RecordingFragment, so
 * another subclass fails with ClassCastException.
 */
public abstract class Hilt_RecordingFragment<V extends ViewBinding> extends HiltFragment<V> {
  @Override
  protected void inject() {
    ((RecordingFragment) this).userRecordingApi = (UserRecordingApi) ((AppComponent) generatedComponent()).dataComponent.userRecordingApi.get();
  }
}
