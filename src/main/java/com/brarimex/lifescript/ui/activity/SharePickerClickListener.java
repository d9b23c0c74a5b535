/*
 * Handles the share picker's buttons. Mode 0 closes the picker; other modes finish it with
 * RESULT_OK and a result_type extra naming the chosen target. shareEnabled works as a one-shot
 * guard read by every listener on the activity, so only the first choice is reported.
 */
package com.brarimex.lifescript.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

public final class SharePickerClickListener implements View.OnClickListener {
    public final SharePickerActivity activity;
    public final int mode; // 0 = close, 1 = red book, 2 = album, otherwise result type 3

    public SharePickerClickListener(SharePickerActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                SharePickerActivity.Companion companion = SharePickerActivity.Companion;
                // Closing calls no setResult, so this path adds no result_type.
                activity.finish();
                break;
            }
            case 1: {
                // Checking and setting the flag before finishing makes a second tap, on this or
                // another share button, do nothing.
                if (!activity.shareEnabled) {
                    activity.shareEnabled = true;
                    Log.d("SharePicker", "RedBook clicked");
                    Intent result = new Intent().putExtra("result_type", 1);
                    // -1 is Activity.RESULT_OK.
                    activity.setResult(-1, result);
                    activity.finish();
                }
                break;
            }
            case 2: {
                if (!activity.shareEnabled) {
                    activity.shareEnabled = true;
                    Log.d("SharePicker", "Album clicked");
                    Intent result = new Intent().putExtra("result_type", 2);
                    activity.setResult(-1, result);
                    activity.finish();
                }
                break;
            }
            default: {
                if (!activity.shareEnabled) {
                    activity.shareEnabled = true;
                    // Any mode beyond 2 reports type 3.
                    Intent result = new Intent().putExtra("result_type", 3);
                    activity.setResult(-1, result);
                    activity.finish();
                }
                break;
            }
        }
    }
}
