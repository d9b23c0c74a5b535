/*
 * Empty interface; injection target 4 casts its generated component to it.
 */
package com.brarimex.lifescript.ui.activity;

public interface ActivityMarkerOne {
}
