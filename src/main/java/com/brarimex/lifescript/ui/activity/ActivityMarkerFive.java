/*
 * Empty interface; injection target 18 casts its generated component to it.
 */
package com.brarimex.lifescript.ui.activity;

public interface ActivityMarkerFive {
}
