package com.brarimex.lifescript.app.update;

import app.media.BaseRequest;

/**
 * Four shared instances, each created once when the class loads.
 */
public final class UpdateStatus extends BaseRequest {
    static public final UpdateStatus Idle = new UpdateStatus();
    static public final UpdateStatus Checking = new UpdateStatus();
    static public final UpdateStatus Downloading = new UpdateStatus();
    static public final UpdateStatus Installed = new UpdateStatus();
}
