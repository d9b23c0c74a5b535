/*
 * Four shared instances act as named status values; equals is not overridden, so comparison is by
 * identity.
 */
package com.brarimex.lifescript.app.update;

public final class UpdateStatus {
    static public final UpdateStatus Idle = new UpdateStatus();
    static public final UpdateStatus Checking = new UpdateStatus();
    static public final UpdateStatus Downloading = new UpdateStatus();
    static public final UpdateStatus Installed = new UpdateStatus();
}
