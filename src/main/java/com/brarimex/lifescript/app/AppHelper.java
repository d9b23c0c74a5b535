/*
 * Declares a final, empty class in the app package with no members.
 */
package com.brarimex.lifescript.app;

public final class AppHelper {
}
