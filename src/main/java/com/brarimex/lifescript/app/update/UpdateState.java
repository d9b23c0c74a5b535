/*
 * Abstract base for update states; UpdateProgress extends it, and it declares no members.
 */
package com.brarimex.lifescript.app.update;

public abstract class UpdateState {
}
