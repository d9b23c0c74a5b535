/*
 * Empty interface; injection target 2 casts its generated component to it.
 */
package com.brarimex.lifescript.ui.activity;

public interface ActivityMarkerZero {
}
