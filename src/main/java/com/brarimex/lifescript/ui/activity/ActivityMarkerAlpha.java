/*
 * Empty final class; declares no fields, methods or explicit constructors.
 */
package com.brarimex.lifescript.ui.activity;

public final class ActivityMarkerAlpha {
}
