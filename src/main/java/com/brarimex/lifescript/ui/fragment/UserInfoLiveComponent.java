package com.brarimex.lifescript.ui.fragment;

/**
 * Declares no members.
 */
public interface UserInfoLiveComponent {
}
