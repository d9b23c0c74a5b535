/*
 * Gathers the toolkit's UI animations behind one lazily created shared instance. Focus scaling
 * runs only while both the static focusAnimEnabled switch and Config.isHighPerformance are true,
 * and its zoom factor comes from getScaleRatio. Card rotation and spring-back movement are handed
 * to CardAnimUtil and ShakeAnimUtil. The toast, dialog and tip methods start their animations on
 * the view and return them, while nope_X, nope_Y, viewValueAnim and paramsAnim only build
 * animators the caller must start. focusAnimEnabled is a separate flag from
 * AnimConfig.enableCardFocusAnim.
 */
package com.brarimex.uikit.anim;

import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.brarimex.uikit.Config;
import com.brarimex.uikit.R;
import com.brarimex.uikit.anim.animation.rotate.CardAnimUtil;
import com.brarimex.uikit.anim.animation.shake.ShakeAnimUtil;
import com.brarimex.uikit.util.DensityUtil;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class AnimManager {

	public static AnimManager instance;
	public static boolean focusAnimEnabled = true;

	/**
	 * Source-retained marker for parameters meant to take one of the LEFT_IN to BOTTOM_IN
	 * constants; the compiler still accepts any int.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@Target(ElementType.PARAMETER)
	public @interface FocusDirection {}

	public static final int LEFT_IN = 1;
	public static final int TOP_IN = 2;
	public static final int RIGHT_IN = 3;
	public static final int BOTTOM_IN = 4;

	public static AnimManager getInstance() {
		if (instance == null) {
			instance = new AnimManager();
		}
		return instance;
	}

	@SuppressLint("ObsoleteSdkInt")
	public void focusAnimate(View view, boolean hasFocus) {
		if (!focusAnimEnabled) {
			return;
		}
		if (!Config.isHighPerformance) {
			return;
		}
		if (view == null) {
			return;
		}

		// Gaining focus grows the view over 200 ms on an accelerating curve, and losing focus
		// returns it to scale 1 over 300 ms on a decelerating curve. Each branch cancels the
		// running scale animation first, so the new target takes over from the current scale.
		if (hasFocus) {
			// obtain focus
			if (view.animate() != null) {
				view.animate().cancel();
			}
			float scaleRatio = getScaleRatio(view);
			view.animate()
					.scaleX(scaleRatio)
					.scaleY(scaleRatio)
					.setDuration(200)
					.setInterpolator(new AccelerateInterpolator())
					.start();
		} else {
			// lose focus
			if (view.animate() != null) {
				view.animate().cancel();
			}
			view.animate()
					.scaleX(1.0f)
					.scaleY(1.0f)
					.setDuration(300)
					.setInterpolator(new DecelerateInterpolator())
					.start();
		}
	}

	// 根据控件尺寸大小, 调整放大比例
	public float getScaleRatio(View view) {
		float width = view.getWidth();
		float height = view.getHeight();
		// The ratio adds a fixed margin of Div(24), Div(48) or Div(36) to the width depending on
		// its band, so the view grows by that many pixels horizontally; with a width of 200 and a
		// 24 px margin the ratio is 224 / 200 = 1.12. A width of 0 or above 1920 gives 1, meaning
		// no zoom. The 810 and 1920 bounds are raw pixels, not passed through Div.
		if (width > 0 && width <= DensityUtil.Div(300)) {
			return (width + DensityUtil.Div(24)) / width;
		} else if (width > DensityUtil.Div(300) && width <= 810) {
			return (width + DensityUtil.Div(48)) / width;
		} else if (width > 810 && width <= 1920) {
			return (width + DensityUtil.Div(36)) / width;
		} else {
			return 1;
		}
	}

	//配置缩放动画
	public void cardObtainFocus(@FocusDirection int controlType, View view) {
		// Only horizontal directions are forwarded; TOP_IN and BOTTOM_IN do nothing.
		if (controlType == RIGHT_IN || controlType == LEFT_IN) {
			CardAnimUtil.obtainFocus(controlType, view);
		}
	}

	//配置左右弹入动画
	public void springBackAnim(@FocusDirection int moveDirection, View view) {
		// Uses a default duration of 300 ms.
		ShakeAnimUtil.springBackAnimator(moveDirection, view, 300);
	}

	//配置左右弹入动画
	public void springBackAnim(@FocusDirection int moveDirection, View view, long duration) {
		 ShakeAnimUtil.springBackAnimator(moveDirection, view, duration);
	}

	public void resetAnimation() {
		CardAnimUtil.reset();
	}

	// toast中心弹出动画
	public AnimatorSet showToastAnim(@NonNull final View view, long duration) {
		// Scales from 0.8 to 1 with overshoot while fading in from transparent, all over the given
		// duration; the set is already running when returned.
		AnimatorSet set = new AnimatorSet();
		ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1f);
		ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.8f, 1f);
		ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
		set.setDuration(duration);
		scaleX.setInterpolator(new OvershootInterpolator());
		scaleY.setInterpolator(new OvershootInterpolator());
		set.playTogether(scaleX, scaleY, alpha);
		set.start();
		return set;
	}

	// toast退出动画
	public Animation hidToastAnim(@NonNull final View view) {
		// The returned Animation lets the caller attach a listener or cancel it after it has
		// started.
		Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.toast_exit);
		view.startAnimation(animation);
		return animation;
	}

	// dialog中心弹出动画
	public Animation showDialogAnim(@NonNull final View view, long duration) {
		Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.dialog_enter);
		// The explicit duration overrides the one defined in the resource.
		animation.setDuration(duration);
		view.startAnimation(animation);
		return animation;
	}

	// dialog退出动画
	public Animation hideDialogAnim(@NonNull final View view, long duration) {
		Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.dialog_exit);
		animation.setDuration(duration);
		view.startAnimation(animation);
		return animation;
	}

	// tip顶部弹出动画
	public Animation showTipAnim(@NonNull final View view) {
		Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.sky_tip_show);
		view.startAnimation(animation);
		return animation;
	}

	// tip隐藏动画
	public Animation hideTipAnim(@NonNull final View view) {
		Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.sky_tip_hide);
		view.startAnimation(animation);
		return animation;
	}

	@SuppressLint("ObsoleteSdkInt")
	public ObjectAnimator nope_X(View view) {
		int offset = DensityUtil.Div(6);
		// Shakes along X over 500 ms: keyframes every tenth of the run go 0, -offset, 0, +offset
		// and so on, ending at 0 so the view comes back to its original translation.
		PropertyValuesHolder holder = PropertyValuesHolder.ofKeyframe(
				View.TRANSLATION_X,
				Keyframe.ofFloat(0f, 0),
				Keyframe.ofFloat(.1f, -offset),
				Keyframe.ofFloat(.2f, 0),
				Keyframe.ofFloat(.3f, offset),
				Keyframe.ofFloat(.4f, 0),
				Keyframe.ofFloat(.5f, -offset),
				Keyframe.ofFloat(.6f, 0),
				Keyframe.ofFloat(.7f, offset),
				Keyframe.ofFloat(.8f, 0),
				Keyframe.ofFloat(.9f, -offset),
				Keyframe.ofFloat(1f, 0));
		return ObjectAnimator.ofPropertyValuesHolder(view, holder).setDuration(500);
	}

	@SuppressLint("ObsoleteSdkInt")
	public ObjectAnimator nope_Y(View view) {
		// Same keyframe pattern as nope_X, on the Y axis.
		int offset = DensityUtil.Div(6);
		PropertyValuesHolder holder = PropertyValuesHolder.ofKeyframe(
				View.TRANSLATION_Y,
				Keyframe.ofFloat(0f, 0),
				Keyframe.ofFloat(.1f, -offset),
				Keyframe.ofFloat(.2f, 0),
				Keyframe.ofFloat(.3f, offset),
				Keyframe.ofFloat(.4f, 0),
				Keyframe.ofFloat(.5f, -offset),
				Keyframe.ofFloat(.6f, 0),
				Keyframe.ofFloat(.7f, offset),
				Keyframe.ofFloat(.8f, 0),
				Keyframe.ofFloat(.9f, -offset),
				Keyframe.ofFloat(1f, 0));
		return ObjectAnimator.ofPropertyValuesHolder(view, holder).setDuration(500);
	}

	//数值变化动画
	public ObjectAnimator viewValueAnim(final View view, String propertyName, int... methodVals) {
		// ObjectAnimator calls setWidth or setHeight on the wrapper by name, so a propertyName of
		// "width" or "height" resizes the view's layout params through the given int values.
		ViewWrapper wrapper = new ViewWrapper(view);
		return ObjectAnimator.ofInt(wrapper, propertyName, methodVals);
	}

	//布局参数变化动画
	public ValueAnimator paramsAnim(final View view, Interpolator interpolator, FrameLayout.LayoutParams from, FrameLayout.LayoutParams to, long duration) {
		// Each frame builds a fresh LayoutParams through ParamsEvaluator and sets it on the view,
		// which triggers a relayout.
		ValueAnimator valueAnimator = ValueAnimator.ofObject(new ParamsEvaluator(), from,
				to);
		// In low-performance mode the duration is 0, so the animation jumps to the end value once
		// started.
		if (!Config.isHighPerformance) {
			valueAnimator.setDuration(0);
		} else {
			valueAnimator.setDuration(duration);
		}
		valueAnimator.setInterpolator(interpolator);
		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(@NonNull ValueAnimator animation) {
				FrameLayout.LayoutParams val = (FrameLayout.LayoutParams) animation.getAnimatedValue();
				view.setLayoutParams(val);
			}
		});
		return valueAnimator;
	}

	/**
	 * Interpolates margins, width and height linearly, truncating each step toward zero;
	 * leftMargin from 0 to 100 at fraction 0.255 gives 0 + (int) 25.5 = 25. Gravity comes from the
	 * end value on every frame. Each result starts as new WRAP_CONTENT params, so input fields
	 * other than these are not carried over.
	 */
	public static class ParamsEvaluator implements TypeEvaluator<FrameLayout.LayoutParams> {

		@NonNull
		@Override
		public FrameLayout.LayoutParams evaluate(float fraction, FrameLayout.LayoutParams startValue,
												 FrameLayout.LayoutParams endValue) {
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.leftMargin = startValue.leftMargin +
					(int) ((endValue.leftMargin - startValue.leftMargin) * fraction);
			layoutParams.topMargin = startValue.topMargin +
					(int) ((endValue.topMargin - startValue.topMargin) * fraction);
			layoutParams.rightMargin = startValue.rightMargin +
					(int) ((endValue.rightMargin - startValue.rightMargin) * fraction);
			layoutParams.bottomMargin = startValue.bottomMargin +
					(int) ((endValue.bottomMargin - startValue.bottomMargin) * fraction);
			layoutParams.gravity = endValue.gravity;
			layoutParams.width = startValue.width + (int) ((endValue.width - startValue.width) * fraction);

			layoutParams.height = startValue.height + (int) ((endValue.height - startValue.height) * fraction);

			return layoutParams;

		}
	}


	/**
	 * Writes the static flag, so the switch applies to every caller of focusAnimate, not just this
	 * instance.
	 */
	public void setFocusAnimSwitch(boolean focusAnimSwitch) {
		AnimManager.focusAnimEnabled = focusAnimSwitch;
	}
}
