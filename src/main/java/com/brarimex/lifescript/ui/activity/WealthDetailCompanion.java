package com.brarimex.lifescript.ui.activity;

/**
 * Declares no members; WealthDetailActivity.Companion has this type
 */
public final class WealthDetailCompanion {
}
