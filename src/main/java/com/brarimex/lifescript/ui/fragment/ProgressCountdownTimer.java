/*
 * CountDownTimer that runs for 15 s with 100 ms ticks and shows time-based progress in an
 * ActionFragment's progress bar, percent label and bubble. Each tick works out a percentage from
 * elapsed time and switches the status text at 7 s. Once the fragment's isReady flag is set the
 * timer cancels itself. If it runs to the end, onFinish shows 100%.
 */
package com.brarimex.lifescript.ui.fragment;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

public final class ProgressCountdownTimer extends CountDownTimer {
    public final ActionFragment fragment;
    public final ProgressBar $progressBar;
    public final AppCompatTextView $txtPercent;
    public final View $container;
    public final AppCompatTextView $statusText;

    public ProgressCountdownTimer(ActionFragment actionFragment, ProgressBar progressBar, AppCompatTextView appCompatTextView, View view, AppCompatTextView appCompatTextView2) {
        super(15000L, 100L);
        this.fragment = actionFragment;
        this.$progressBar = progressBar;
        this.$txtPercent = appCompatTextView;
        this.$container = view;
        this.$statusText = appCompatTextView2;
    }

    @Override
    public void onFinish() {
        this.$progressBar.setProgress(100);
        this.$txtPercent.setText("100%");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (this.fragment.isReady) {
            // cancel() stops later ticks and onFinish, so a fragment that is ready keeps the last
            // percentage shown.
            cancel();
            return;
        }
        long elapsed = 15000 - millisUntilFinished;
        // Multiplying before dividing keeps long arithmetic exact enough: 4500 ms left gives 10500
        // elapsed and 100*10500/15000 = 70%.
        int percent = (int) (100 * elapsed / 15000);
        this.$progressBar.setProgress(percent);
        this.$txtPercent.setText(percent + "%");
        this.fragment.updateProgressBubble(this.$progressBar, this.$txtPercent, this.$container, percent);
        // Less than 7000 ms elapsed shows the analysing text; from 7000 ms on it shows the
        // action-list text.
        if (elapsed < 7000) {
            this.$statusText.setText("正在分析状况...");
        } else {
            this.$statusText.setText("正在生成行动列表...");
        }
    }
}
