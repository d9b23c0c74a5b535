/*
 * Callback contract for a task that reports start, stop, an error string or a text result.
 */
package com.brarimex.lifescript.util;

public interface ResultCallback {
    void onStart();
    void onStop();

    void onError(String error);
    void onResult(String text);
}
