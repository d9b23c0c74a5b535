/*
 * Empty interface; injection target 25 casts its generated component to it.
 */
package com.brarimex.lifescript.ui.activity;

public interface ActivityMarkerSeven {
}
