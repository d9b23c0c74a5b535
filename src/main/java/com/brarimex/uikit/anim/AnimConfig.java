/*
 * Holds a process-wide switch for the card focus animation that other code can flip directly or
 * through a broadcast. initBroadCast registers a receiver on the application context for the
 * broadcast.anim.config action, and each received intent goes to dealBroadCast.
 */
package com.brarimex.uikit.anim;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 卡片聚焦动画配置
 **/
public class AnimConfig {

	public static final String BROADCAST_ANIM_CONFIG = "broadcast.anim.config";

	public static boolean enableCardFocusAnim = true;

	public static void enableFocusAnim() {
		enableCardFocusAnim = true;
	}

	public static void disableFocusAnim() {
		enableCardFocusAnim = false;
	}

	public static void dealBroadCast(Context context, Intent intent) {
		// An extra of 1 enables and 0 disables; a missing extra defaults to -1 and, like any other
		// value, leaves the flag unchanged.
		int animFocus = intent.getIntExtra("enable_focus_card_anim", -1);
		if (animFocus == 1) {
			enableFocusAnim();
		} else if (animFocus == 0) {
			disableFocusAnim();
		}
	}

	public static void initBroadCast(Context context) {
		BroadcastReceiver broadcastReceiver = new android.content.BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				dealBroadCast(context, intent);
			}
		};
		IntentFilter intentFilter = new IntentFilter(BROADCAST_ANIM_CONFIG);
		Context applicationContext = context.getApplicationContext();
		applicationContext.registerReceiver(broadcastReceiver, intentFilter);
	}
}
