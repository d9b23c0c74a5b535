/*
 * Drives a once-per-second countdown for a RecordingFragment: while playback is enabled and the
 * player is playing, each tick advances the fragment's counter, shows the remaining seconds on the
 * given button and reposts itself one second later.
 */
package app.dialog;

import android.os.Handler;
import android.widget.Button;

import com.brarimex.lifescript.ui.fragment.RecordingFragment;
import com.google.android.exoplayer2.ExoPlayer;

public final class TaskRunnable implements Runnable {
    public final int taskType;
    public final Object target;
    public final Object callback;
    public final Object data;

    public TaskRunnable(Object data, int taskType, Object target, Object callback) {
        this.taskType = taskType;
        this.target = target;
        this.callback = callback;
        this.data = data;
    }

    /**
     * Stores the same fields as the other constructor with the arguments in a different order; the
     * boolean is never read.
     */
    public TaskRunnable(Object target, Object callback, Object data, int taskType, boolean unused) {
        this.taskType = taskType;
        this.target = target;
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        // Only type 3 does anything; any other value makes run a no-op.
        switch (taskType) {
            case 3: {
                RecordingFragment fragment = (RecordingFragment) target;
                if (fragment.hasPlayback) {
                    ExoPlayer player = fragment.player;
                    if (player != null && player.isPlaying()) {
                        // The counter is raised before the subtraction, so with a duration of 30
                        // the first tick shows 29.
                        int elapsed = ++fragment.pendingCount;
                        int remaining = fragment.playbackDuration - elapsed;
                        fragment.setTimerText((Button) callback, (String) this.data, remaining);
                        Handler timerHandler = fragment.timerHandler;
                        if (timerHandler != null) {
                            // Posting this same instance keeps the type, button and text for the
                            // next tick; the loop ends once playback stops or the handler is null.
                            timerHandler.postDelayed(this, 1000L);
                        }
                    }
                }
                break;
            }
        }

    }
}
