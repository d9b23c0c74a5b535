/*
 * Puts the view on a hardware layer while an animation runs and drops the layer when it ends or is
 * cancelled, so both exit paths leave the view without the extra layer; a repeat changes nothing.
 */
package com.brarimex.uikit.anim;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;

@SuppressLint("InlinedApi")
public class AnimationEndListener implements Animator.AnimatorListener {
	public final View view;

	public AnimationEndListener(View view){
		this.view = view;
	}
	@Override
	public void onAnimationStart(@NonNull Animator animation) {
		view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
	}

	@Override
	public void onAnimationEnd(@NonNull Animator animation) {
		view.setLayerType(View.LAYER_TYPE_NONE, null);
	}

	@Override
	public void onAnimationCancel(@NonNull Animator animation) {
		view.setLayerType(View.LAYER_TYPE_NONE, null);
	}

	@Override
	public void onAnimationRepeat(@NonNull Animator animation) {

	}
}
