/*
 * Empty interface; the default injection case casts UserInfoActivity's component to it.
 */
package com.brarimex.lifescript.ui.activity;

public interface ActivityMarkerEight {
}
