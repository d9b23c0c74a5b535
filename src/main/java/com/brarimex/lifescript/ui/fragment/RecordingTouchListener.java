/*
 * Touch listener for a recording item that splits a finger lift by x position. A lift near the
 * left edge toggles playback. A lift further right removes the touch overlays and opens
 * AIChatActivity on the user message view. Pausing stores player.A() / 1000 in pendingCount and
 * clears the fragment's timerHandler. Resuming either calls playRecording when there is no player,
 * or resumes the existing player and schedules a TaskRunnable one second later, falling back to
 * playRecording on an exception. The play button's background is switched to match the new state.
 */
package com.brarimex.lifescript.ui.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.brarimex.data.network.log.UserActionLogger;
import com.brarimex.lifescript.R;
import com.brarimex.lifescript.ui.activity.AIChatActivity;

import app.dialog.TaskRunnable;

public final class RecordingTouchListener implements View.OnTouchListener {
    /**
     * Its resources give the screen density for the 48 dp split, and its background shows the play
     * or pause state.
     */
    public final Button playButton;
    public final RecordingFragment fragment;
    public final Button targetButton;
    public final String audioPath;

    public RecordingTouchListener(Button button, RecordingFragment recordingFragment, Button button2, String str) {
        this.playButton = button;
        this.fragment = recordingFragment;
        this.targetButton = button2;
        this.audioPath = str;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_UP (1) does anything; every other action returns false.
        if (event.getAction() == 1) {
            RecordingFragment recordingFragment = this.fragment;
            // Taps on the first 48dp toggle playback, the rest opens the message list
            if (event.getX() <= this.playButton.getResources().getDisplayMetrics().density * 48.0f) {
                // isPlaying is flipped first, so the branch below follows the new state: false
                // means this tap asked to pause.
                recordingFragment.isPlaying = true ^ recordingFragment.isPlaying;
                if (!recordingFragment.isPlaying) {
                    // 暂停播放
                    try {
                        com.google.android.exoplayer2.g0 player = recordingFragment.player;
                        if (player != null && player.h()) {
                            player.Z();
                            int focusCommand = player.A.d(player.H(), false); // false 表示用户主动暂停
                            player.W(focusCommand, 1, false);
                            // 记录当前播放位置
                            recordingFragment.pendingCount = (int) (player.A() / 1000);
                            RecordingFragment.logDebug("暂停播放，当前位置: " + recordingFragment.pendingCount + "秒");
                        }
                        Handler timerHandler = recordingFragment.timerHandler;
                        if (timerHandler != null) {
                            // Removing every callback and message drops any TaskRunnable posted by
                            // an earlier resume, so it cannot fire while paused.
                            timerHandler.removeCallbacksAndMessages(null);
                        }
                    } catch (Exception e) {
                        RecordingFragment.logError("暂停异常: " + e.getMessage());
                    }
                    // The play background is set even when the pause code threw, so a pause tap
                    // always shows the play state.
                    this.playButton.setBackgroundResource(R.drawable.bg_green_button_play);
                    UserActionLogger.INSTANCE.log("暂停播放录音");
                } else {
                    // 恢复播放
                    com.google.android.exoplayer2.g0 player = recordingFragment.player;
                    if (player == null) {
                        // With no player yet there is nothing to resume, so playback starts
                        // through playRecording.
                        recordingFragment.playRecording(this.targetButton, this.audioPath);
                        UserActionLogger.INSTANCE.log("开始播放录音");
                    } else {
                        // 恢复播放而非重新开始
                        try {
                            if (!player.h()) {
                                player.Z();
                                int focusCommand = player.A.d(player.H(), true); // true 表示应该继续播放
                                // Any result of the A.d call other than 1 is passed to W as 2.
                                int playCommand = focusCommand == 1 ? 1 : 2;
                                player.W(focusCommand, playCommand, true);
                                // A new main-looper handler replaces the old one, so the next
                                // pause clears the callbacks posted here.
                                recordingFragment.timerHandler = new Handler(Looper.getMainLooper());
                                // The TaskRunnable gets the same button and audio path, with 3 and
                                // false, and runs after 1000 ms.
                                recordingFragment.timerHandler.postDelayed(new TaskRunnable(recordingFragment, this.targetButton, this.audioPath, 3, false), 1000L);
                                RecordingFragment.logDebug("恢复播放，当前位置: " + recordingFragment.pendingCount + "秒");
                            }
                        } catch (Exception e2) {
                            RecordingFragment.logError("恢复播放异常: " + e2.getMessage());
                            // 如果恢复失败，尝试重新开始
                            RecordingFragment.logDebug("恢复播放失败，重新开始播放");
                            // Any exception while resuming leads to a restart through
                            // playRecording with the same button and path.
                            recordingFragment.playRecording(this.targetButton, this.audioPath);
                        }
                        // Logged on both the resumed path and the fallback path, and also when the
                        // player.h() check skipped the resume.
                        UserActionLogger.INSTANCE.log("恢复播放录音");
                    }
                    // The pause background is set whether the resume succeeded, fell back or was
                    // skipped.
                    this.playButton.setBackgroundResource(R.drawable.bg_green_button_pause);
                }
            } else {
                // 跳转至消息列表
                try {
                    // 1. 移除点击区域提示
                    recordingFragment.removeTouchOverlays();

                    // 2. 跳转到AIChatActivity的用户消息展示页面
                    Intent intent = new Intent(recordingFragment.requireContext(), AIChatActivity.class);
                    intent.putExtra("switch_to_user_message", true); // 标记切换到用户消息展示页面
                    intent.putExtra("from_recording_fragment", true); // 标记来源为RecordingFragment
                    // requireContext() throws when the fragment is not attached; that and any
                    // start failure are caught and logged, and the touch is still consumed.
                    recordingFragment.startActivity(intent);

                    UserActionLogger.INSTANCE.log("跳转到AIChatActivity用户消息展示页面");
                } catch (Exception e3) {
                    RecordingFragment.logError("跳转消息列表失败: " + e3.getMessage());
                    UserActionLogger.INSTANCE.log("跳转消息列表失败", e3.getMessage() != null ? e3.getMessage() : "");
                }
                // This log is written even after the failure log, since it sits outside the try
                // block.
                UserActionLogger.INSTANCE.log("点击识别文字，跳转到消息列表");
            }
            // Every ACTION_UP is consumed, whichever side was tapped.
            return true;
        }
        return false;
    }
}
