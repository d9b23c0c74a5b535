/*
 * Empty interface with no methods, so implementing it needs nothing.
 */
package com.brarimex.lifescript.ui.activity;

public interface ActivityMarkerOscar {
}
