/*
 * Empty final class with no members, so it holds no state.
 */
package com.brarimex.lifescript.viewmodel;

public final class MainViewModelCompanion {
}
