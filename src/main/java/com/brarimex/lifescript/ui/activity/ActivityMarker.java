/*
 * Empty interface; ActivityInjectionListener casts ShareTargetActivity's component to it.
 */
package com.brarimex.lifescript.ui.activity;

public interface ActivityMarker {
}
