/*
 * A final class in the update package that declares no members.
 */
package com.brarimex.lifescript.app.update;

public final class UpdateChecker {
}
