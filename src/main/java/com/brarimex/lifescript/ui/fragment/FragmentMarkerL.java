/*
 * Empty final class with only a no-argument constructor and no state.
 */
package com.brarimex.lifescript.ui.fragment;

public final class FragmentMarkerL {
    public FragmentMarkerL() {
    }
}
