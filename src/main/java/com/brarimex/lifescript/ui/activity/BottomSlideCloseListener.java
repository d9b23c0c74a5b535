/*
 * Click listener that closes the bottom-slide activity it holds.
 */
package com.brarimex.lifescript.ui.activity;

import android.view.View;

public final class BottomSlideCloseListener implements View.OnClickListener {
    public final int classId;

    public final BaseBottomSlideActivity activity;

    public BottomSlideCloseListener(BaseBottomSlideActivity baseBottomSlideActivity, int i) {
        this.classId = i;
        this.activity = baseBottomSlideActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseBottomSlideActivity baseBottomSlideActivity = this.activity;
        // Case 0 and default act the same, so any classId finishes the activity on click.
        switch (this.classId) {
            case 0:
                int i = BaseBottomSlideActivity.slideFlag;
                baseBottomSlideActivity.finish();
                return;
            default:
                int i2 = BaseBottomSlideActivity.slideFlag;
                baseBottomSlideActivity.finish();
                return;
        }
    }
}
