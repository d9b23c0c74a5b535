/*
 * Click listener for ShareTargetActivity. Ids 0 and 1 both finish the activity, and any other id
 * shows the share picker dialog.
 */
package com.brarimex.lifescript.ui.activity;

import android.app.Dialog;
import android.view.View;

import com.brarimex.lifescript.ui.dialog.SharePickerDialog;

public final class ShareTargetClickListener implements View.OnClickListener {
    public final int classId;

    public final ShareTargetActivity activity;

    public ShareTargetClickListener(ShareTargetActivity shareTargetActivity, int i) {
        this.classId = i;
        this.activity = shareTargetActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ShareTargetActivity shareTargetActivity = this.activity;
        switch (this.classId) {
            case 0:
                ShareTargetActivity.Companion companion = ShareTargetActivity.Companion;
                shareTargetActivity.finish();
                return;
            case 1:
                ShareTargetActivity.Companion companion2 = ShareTargetActivity.Companion;
                shareTargetActivity.finish();
                return;
            default:
                // The dialog is built on the first click and stored in shareDialog, so later
                // clicks reuse the same instance; its callback is ShareTargetCallback with id 3.
                if (shareTargetActivity.shareDialog == null) {
                    shareTargetActivity.shareDialog = new SharePickerDialog(shareTargetActivity, new ShareTargetCallback(shareTargetActivity, 3));
                }
                // The field is read back before showing, so whatever dialog shareDialog holds at
                // that moment is the one shown.
                Dialog dialog = shareTargetActivity.shareDialog;
                if (dialog != null) {
                    dialog.show();
                }
                return;
        }
    }
}
