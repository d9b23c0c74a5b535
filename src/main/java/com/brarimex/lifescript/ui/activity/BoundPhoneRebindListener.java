/*
 * On click, opens NewPhoneNumberActivity carrying the current mobile number and the fromMeFragment
 * flag, then closes this screen.
 */
package com.brarimex.lifescript.ui.activity;

import android.content.Intent;
import android.view.View;

public final class BoundPhoneRebindListener implements View.OnClickListener {
    public final BoundPhoneNumberActivity activity;

    public final String mobile;

    public final boolean fromMeFragment;

    public BoundPhoneRebindListener(BoundPhoneNumberActivity boundPhoneNumberActivity, String mobile, boolean fromMeFragment) {
        this.activity = boundPhoneNumberActivity;
        this.mobile = mobile;
        this.fromMeFragment = fromMeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = BoundPhoneNumberActivity.defaultValue;
        BoundPhoneNumberActivity boundPhoneNumberActivity = this.activity;
        Intent intent = new Intent(boundPhoneNumberActivity, (Class<?>) NewPhoneNumberActivity.class);
        // Login type 2 is passed here, while the chat flow elsewhere uses 1.
        intent.putExtra("key_login_type", 2);
        intent.putExtra("key_mobile", this.mobile);
        intent.putExtra("key_from_me_fragment", this.fromMeFragment);
        boundPhoneNumberActivity.startActivity(intent);
        // finish() runs after startActivity, so going back from the new screen does not return
        // here.
        boundPhoneNumberActivity.finish();
    }
}
