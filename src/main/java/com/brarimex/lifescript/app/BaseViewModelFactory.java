/*
 * Abstract type that joins the Hilt view-model factories entry point, ViewModelComponent and
 * ScopeMarker into one class declaration.
 */
package com.brarimex.lifescript.app;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import scope.ScopeMarker;

public abstract class BaseViewModelFactory implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, ViewModelComponent, ScopeMarker {
}
