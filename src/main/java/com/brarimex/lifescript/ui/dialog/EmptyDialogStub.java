/*
 * Declares an empty final class with no fields or methods.
 */
package com.brarimex.lifescript.ui.dialog;

public final class EmptyDialogStub {
}
