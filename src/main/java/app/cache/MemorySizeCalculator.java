/*
 * Collects the context, its ActivityManager and an ObjectHolder built from the display metrics,
 * and keeps a memory multiplier that starts at 1.0 and drops to 0.0 when the system reports a
 * low-RAM device.
 */
package app.cache;

import android.app.ActivityManager;
import android.content.Context;

import app.dispatch.ObjectHolder;

public final class MemorySizeCalculator {
    public final ActivityManager activityManager;
    public final ObjectHolder bitmapPool;
    public final Context context;
    public float memoryMultiplier = 1.0f;

    public MemorySizeCalculator(Context context) {
        this.context = context;
        // "activity" is the string value of Context.ACTIVITY_SERVICE.
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        this.activityManager = activityManager;
        ObjectHolder objectHolder = new ObjectHolder(context.getResources().getDisplayMetrics(), 2);
        this.bitmapPool = objectHolder;
        if (activityManager.isLowRamDevice()) {
            this.memoryMultiplier = 0.0f;
        }
    }
}
