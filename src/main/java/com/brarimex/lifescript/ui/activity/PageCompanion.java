/*
 * Empty final class declaring no fields, methods or constructors.
 */
package com.brarimex.lifescript.ui.activity;

public final class PageCompanion {
}
