/*
 * Declares an empty final class with no fields or methods.
 */
package com.brarimex.lifescript.ui.activity;

public final class ActivityHolderU {
}
