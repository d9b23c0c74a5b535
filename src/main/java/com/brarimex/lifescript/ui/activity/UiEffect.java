/*
 * Empty marker interface; implementing it requires no methods.
 */
package com.brarimex.lifescript.ui.activity;

public interface UiEffect {
}
