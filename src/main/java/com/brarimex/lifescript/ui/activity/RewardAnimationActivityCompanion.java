/*
 * Empty final class: declares no fields, methods or state of its own.
 */
package com.brarimex.lifescript.ui.activity;

public final class RewardAnimationActivityCompanion {
}
