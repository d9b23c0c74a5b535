/*
 * Empty final class; it declares no members and carries no behaviour.
 */
package com.brarimex.lifescript.util;

public final class OneKeyLoginUtilCompanion {
}
