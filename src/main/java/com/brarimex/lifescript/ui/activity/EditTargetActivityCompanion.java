/*
 * Empty class with no fields or methods, so it holds no state.
 */
package com.brarimex.lifescript.ui.activity;

public final class EditTargetActivityCompanion {
}
