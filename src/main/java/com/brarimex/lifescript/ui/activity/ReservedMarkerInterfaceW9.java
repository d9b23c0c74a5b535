/*
 * Empty interface declaring no methods, so it imposes no obligations.
 */
package com.brarimex.lifescript.ui.activity;

public interface ReservedMarkerInterfaceW9 {}
