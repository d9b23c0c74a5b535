package com.brarimex.lifescript.ui.activity;

/**
 * Type of NewPhoneNumberActivity.Companion; it declares no members.
 */
public class ActivityMarkerFoxtrot {
}
