/*
 * Empty final class with only a no-argument constructor and no state.
 */
package com.brarimex.lifescript.ui.fragment;

public final class FragmentMarkerH2 {
    public FragmentMarkerH2() {
    }
}
