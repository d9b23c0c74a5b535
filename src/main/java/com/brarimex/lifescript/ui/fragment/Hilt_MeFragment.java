package com.brarimex.lifescript.ui.fragment;

import androidx.viewbinding.ViewBinding;

import com.brarimex.data.network.repository.AppVersionRepository;
import com.brarimex.lifescript.app.AppComponent;
import com.brarimex.logger.interfaces.Logger;

/**
 * Only MeFragment may extend this: inject() casts this to MeFragment, so another subclass
 * fails with ClassCastException.
 */
public abstract class Hilt_MeFragment<V extends ViewBinding> extends HiltFragment<V> {
  @Override
  protected void inject() {
    MeFragment fragment = (MeFragment) this;
    AppComponent component = (AppComponent) generatedComponent();
    // Logger and appVersionRepository are both taken from the same component.
    fragment.logger = (Logger) component.dataComponent.logger.get();
    fragment.appVersionRepository = (AppVersionRepository) component.dataComponent.appVersionRepository.get();
  }
}
