package com.brarimex.uikit.anim.animation.shake;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.util.Property;
import android.view.View;

import com.brarimex.uikit.anim.AnimManager;
import com.brarimex.uikit.util.DensityUtil;

/**
 * 回弹动画
 */
public class ShakeAnimUtil {

	/**
	 * Pushes the view a few dp away from the side it came in from (AnimManager.LEFT_IN..BOTTOM_IN;
	 * LEFT_IN moves it right) and springs it back. Any other direction does nothing.
	 */
	public static void springBackAnimator(int moveDirection, View view, long duration) {
		Property<View, Float> property;
		int offset = DensityUtil.Div(10);
		switch (moveDirection) {
			case AnimManager.LEFT_IN:
				property = View.TRANSLATION_X;
				break;
			case AnimManager.RIGHT_IN:
				property = View.TRANSLATION_X;
				offset = -offset;
				break;
			case AnimManager.TOP_IN:
				property = View.TRANSLATION_Y;
				break;
			case AnimManager.BOTTOM_IN:
				property = View.TRANSLATION_Y;
				offset = -offset;
				break;
			default:
				return;
		}
		PropertyValuesHolder holder = PropertyValuesHolder.ofKeyframe(property,
				Keyframe.ofFloat(0f, 0),
				Keyframe.ofFloat(.4f, offset),
				Keyframe.ofFloat(1f, 0));
		ObjectAnimator.ofPropertyValuesHolder(view, holder).setDuration(duration).start();
	}
}
