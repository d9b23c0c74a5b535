/*
 * Empty interface; injection target 11 casts its generated component to it.
 */
package com.brarimex.lifescript.ui.activity;

public interface ActivityMarkerThree {
}
