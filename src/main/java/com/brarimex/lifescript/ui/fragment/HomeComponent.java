/*
 * Empty interface with no members to implement.
 */
package com.brarimex.lifescript.ui.fragment;

public interface HomeComponent {
}
