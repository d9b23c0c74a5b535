/*
 * Empty interface with no methods; implementing it adds no obligations.
 */
package com.brarimex.lifescript.ui.activity;

public interface ReservedMarkerInterface {}
