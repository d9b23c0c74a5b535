/*
 * Empty interface; injection target 19 casts its generated component to it.
 */
package com.brarimex.lifescript.ui.activity;

public interface ActivityMarkerFiveB {
}
