package com.brarimex.lifescript.ui.fragment;

import com.brarimex.data.network.repository.ActionRepository;
import com.brarimex.lifescript.app.AppComponent;

/**
 * Only ActionFragment may extend this: inject() casts this to ActionFragment, and any other
 * subclass fails with ClassCastException.
 */
public abstract class Hilt_ActionFragment extends HiltPlainFragment {
  @Override
  protected void inject() {
    ((ActionFragment) this).actionRepository = (ActionRepository) ((AppComponent) generatedComponent()).dataComponent.actionRepository.get();
  }
}
