/*
 * Runs one deferred step: for modes 0 to 2 it reveals the step-th line of a reward list and, when
 * that step's delta is positive, a coloured delta label; for mode 3 it passes stored recording
 * arguments to VideoCapture.g. Each instance carries six Object fields that run() casts back
 * according to mode, so the constructor used must match the mode: the first builds step 0, the
 * second any step from its mode argument, and the third mode 3.
 */
package com.brarimex.lifescript.ui.activity;

import android.graphics.Color;
import android.util.Size;
import android.widget.TextView;

import androidx.camera.core.VideoCapture;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.List;

/**
 * Runs one step of the reward animation (modes 0 to 2) or starts a video recording (mode 3).
 * The fields are shared between both uses, so their names follow the reward animation.
 */
public final class RewardAnimationRunnable2 implements Runnable {
    public final int mode;
    public final Object titleView;
    public final Object texts;
    public final Object activity;
    public final Object deltas;
    public final Object deltaView;
    public final Object colors;

    /**
     * Always mode 0; the argument order differs from the second constructor, with the activity
     * third rather than fifth.
     */
    public RewardAnimationRunnable2(TextView textView, List list, RewardAnimationActivity rewardAnimationActivity, List list2, TextView textView2, List list3) {
        this.mode = 0;
        this.titleView = textView;
        this.texts = list;
        this.activity = rewardAnimationActivity;
        this.deltas = list2;
        this.deltaView = textView2;
        this.colors = list3;
    }

    /**
     * The mode argument must be 0, 1 or 2; any other value reaches the recording branch, where the
     * casts of the TextView and lists fail.
     */
    public RewardAnimationRunnable2(TextView textView, List list, List list2, TextView textView2, RewardAnimationActivity rewardAnimationActivity, List list3, int i) {
        this.mode = i;
        this.titleView = textView;
        this.texts = list;
        this.deltas = list2;
        this.deltaView = textView2;
        this.activity = rewardAnimationActivity;
        this.colors = list3;
    }

    /**
     * Stores the recording arguments in the reward-named fields: the VideoCapture in titleView,
     * the callback in deltaView, the String in texts, the Size in deltas, the output options in
     * colors and the completer in activity.
     */
    public RewardAnimationRunnable2(VideoCapture videoCapture, VideoCapture.OnVideoSavedCallback onVideoSavedCallback, String str, Size size, VideoCapture.OutputFileOptions outputFileOptions, CallbackToFutureAdapter.Completer completer) {
        this.mode = 3;
        this.titleView = videoCapture;
        this.deltaView = onVideoSavedCallback;
        this.texts = str;
        this.deltas = size;
        this.colors = outputFileOptions;
        this.activity = completer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0: {
                List texts = (List) this.texts;
                TextView titleView = (TextView) this.titleView;
                // The lists are indexed by step, so texts, deltas and colors each need at least
                // step + 1 entries, or get throws IndexOutOfBoundsException.
                titleView.setText((CharSequence) texts.get(0));
                RewardAnimationActivity.animateIn(titleView);
                List deltas = (List) this.deltas;
                TextView deltaView = (TextView) this.deltaView;
                // Only a strictly positive delta is shown; zero or a negative value hides the
                // label with GONE (8). Example: deltas [0, 2.5, 0] hide it at steps 0 and 2 and
                // show the formatted 2.5 in colors[1] at step 1.
                if (((Number) deltas.get(0)).floatValue() > 0.0f) {
                    deltaView.setText(RewardAnimationActivity.formatDelta(((Number) deltas.get(0)).floatValue()));
                    // Color.parseColor needs a string such as "#FF8800"; an entry it cannot parse
                    // throws IllegalArgumentException.
                    deltaView.setTextColor(Color.parseColor((String) ((List) this.colors).get(0)));
                    RewardAnimationActivity.animateIn(deltaView);
                    return;
                }
                deltaView.setVisibility(8);
                return;
            }
            case 1: {
                List texts = (List) this.texts;
                TextView titleView = (TextView) this.titleView;
                titleView.setText((CharSequence) texts.get(1));
                // Steps 1 and 2 build the entrance by hand: the view starts transparent, shifted
                // 100 px left and 50 px down, then animates to full opacity at its original
                // position over 300 ms.
                titleView.setAlpha(0.0f);
                titleView.setTranslationX(-100.0f);
                titleView.setTranslationY(50.0f);
                titleView.animate().alpha(1.0f).translationX(0.0f).translationY(0.0f).setDuration(300L).start();
                List deltas = (List) this.deltas;
                TextView deltaView = (TextView) this.deltaView;
                if (((Number) deltas.get(1)).floatValue() > 0.0f) {
                    float floatValue = ((Number) deltas.get(1)).floatValue();
                    deltaView.setText(RewardAnimationActivity.formatDelta(floatValue));
                    deltaView.setTextColor(Color.parseColor((String) ((List) this.colors).get(1)));
                    deltaView.setAlpha(0.0f);
                    deltaView.setTranslationX(-100.0f);
                    deltaView.setTranslationY(50.0f);
                    // Set to VISIBLE (0) explicitly because an earlier step may have hidden the
                    // same label with GONE.
                    deltaView.setVisibility(0);
                    deltaView.animate().alpha(1.0f).translationX(0.0f).translationY(0.0f).setDuration(300L).start();
                    return;
                }
                deltaView.setVisibility(8);
                return;
            }
            case 2: {
                List texts = (List) this.texts;
                TextView titleView = (TextView) this.titleView;
                titleView.setText((CharSequence) texts.get(2));
                titleView.setAlpha(0.0f);
                titleView.setTranslationX(-100.0f);
                titleView.setTranslationY(50.0f);
                titleView.animate().alpha(1.0f).translationX(0.0f).translationY(0.0f).setDuration(300L).start();
                List deltas = (List) this.deltas;
                TextView deltaView = (TextView) this.deltaView;
                if (((Number) deltas.get(2)).floatValue() > 0.0f) {
                    float floatValue = ((Number) deltas.get(2)).floatValue();
                    deltaView.setText(RewardAnimationActivity.formatDelta(floatValue));
                    deltaView.setTextColor(Color.parseColor((String) ((List) this.colors).get(2)));
                    deltaView.setAlpha(0.0f);
                    deltaView.setTranslationX(-100.0f);
                    deltaView.setTranslationY(50.0f);
                    deltaView.setVisibility(0);
                    deltaView.animate().alpha(1.0f).translationX(0.0f).translationY(0.0f).setDuration(300L).start();
                    return;
                }
                deltaView.setVisibility(8);
                return;
            }
            default: {
                VideoCapture.OutputFileOptions outputFileOptions = (VideoCapture.OutputFileOptions) this.colors;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) this.activity;
                VideoCapture videoCapture = (VideoCapture) this.titleView;
                VideoCapture.OnVideoSavedCallback onVideoSavedCallback = (VideoCapture.OnVideoSavedCallback) this.deltaView;
                String str = (String) this.texts;
                Size size = (Size) this.deltas;
                // Passes the six stored values back in the order the third constructor received
                // them.
                VideoCapture.g(videoCapture, onVideoSavedCallback, str, size, outputFileOptions, completer);
                return;
            }
        }
    }
}
