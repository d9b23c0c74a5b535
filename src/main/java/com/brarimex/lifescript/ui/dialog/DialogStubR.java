/*
 * Declares no members and holds no state or behaviour of any kind.
 */
package com.brarimex.lifescript.ui.dialog;

public final class DialogStubR {
}
