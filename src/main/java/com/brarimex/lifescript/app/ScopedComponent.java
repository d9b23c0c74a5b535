package com.brarimex.lifescript.app;

import dagger.hilt.android.components.ActivityRetainedComponent;

/**
 * The component that outlives configuration changes of an activity; view models are built under it.
 */
public interface ScopedComponent extends ActivityRetainedComponent {
}
