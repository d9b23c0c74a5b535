/*
 * Bundles the activity, tag and lazily built dialog that DialogRunnable shows or dismisses, with a
 * main-looper handler in mode 0.
 */
package app.dialog;

import android.app.Activity;
import android.os.Looper;

public final class DialogHolder {
    public final String tag;
    public final Activity activity;
    public final MessageHandler handler = new MessageHandler(this, Looper.getMainLooper(), 0);
    public AsrResultCallback dialog;

    public DialogHolder(Activity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }
}
