package com.brarimex.lifescript.ui.fragment;

import androidx.viewbinding.ViewBinding;

/**
 * Only ProfileQuestionnaireFragment may extend this; the cast in inject() fails with
 * ClassCastException for any other subclass.
 */
public abstract class Hilt_ProfileQuestionnaireFragment<V extends ViewBinding> extends HiltFragment<V> {
  @Override
  protected void inject() {
    // Nothing to inject; the cast alone keeps any other subclass out.
    ProfileQuestionnaireFragment.class.cast(this);
  }
}
