/*
 * Empty final class with no fields, methods or declared constructor.
 */
package com.brarimex.lifescript.ui.fragment;

public final class FragmentMarkerC3 {
}
