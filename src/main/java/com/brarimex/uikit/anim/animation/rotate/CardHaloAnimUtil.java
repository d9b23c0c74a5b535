/*
 * Plays one of four animator-based focus effects on a single target view: side entries shift it
 * horizontally by a seventh of its width while stretching scaleX, and top and bottom entries pulse
 * scale and alpha. The size used for offsets is fixed at construction. obtainFocus picks the
 * effect by direction and remembers it in focusSet; lostFocus then jumps that set to its end
 * values, which are rest values (no translation, scale 1, alpha 1).
 */
package com.brarimex.uikit.anim.animation.rotate;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.brarimex.uikit.anim.AnimConfig;

/**
 * 端上动画配置
 */
public class CardHaloAnimUtil {
    /**
     * Each set is built once per instance and restarted on later calls. focusSet holds the one
     * started most recently, so lostFocus() can end it.
     */
    public AnimatorSet focusSet, downInSet, topInSet, leftInSet, rightInSet;

    /**
     * Captured once; later layout changes to target do not alter the offsets of any set built
     * afterwards.
     */
    public final int width, height;
    public final View target;

    public CardHaloAnimUtil(View target) {
        this.target = target;
        // getWidth and getHeight return 0 before the view is laid out, which would make every
        // translation offset 0.
        this.width = target.getWidth();
        this.height = target.getHeight();
    }

    public CardHaloAnimUtil(View target, int width, int height) {
        this.target = target;
        this.width = width;
        // Height is capped at width, e.g. 300 by 500 gives height 300, so the vertical dip in
        // leftIn and rightIn is at most width / 8.
        this.height = Math.min(height, width);
    }

    public AnimatorSet bottomIn(View view){
        // Bottom entry stretches scaleY further than scaleX (2 against 1.5) and dims alpha to 0.8,
        // all returning to 1 over 500 ms.
        if (downInSet==null){
            //X轴回弹
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(this.target, "scaleX", 1f, 1.5f,1.0f);
            //Y轴回弹
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(this.target, "scaleY", 1f, 2f,1.0f);
            //透明度变化同步
            ObjectAnimator alpha = ObjectAnimator.ofFloat(this.target, "alpha", 1f, 0.8f, 1.0f);

            downInSet = new AnimatorSet();
            downInSet.playTogether(scaleX, scaleY, alpha);
            downInSet.setDuration(500);
        }

        downInSet.start();
        return downInSet;
    }

    public AnimatorSet leftIn(View view) {
        if (leftInSet == null) {
            // Integer division: width 700 gives offSet 100, so translationX runs 100, 0, -100, 0
            // while translationY dips to height / 8, e.g. 37 for height 300.
            int offSet = this.width / 7;
            ObjectAnimator translateX = ObjectAnimator.ofFloat(this.target, "translationX", offSet, 0, -offSet, 0f);
            ObjectAnimator translateY = ObjectAnimator.ofFloat(this.target, "translationY", 0f, this.height /8, 0f);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(this.target, "scaleX", 1f, 1.5f, 1.0f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(this.target, "scaleY", 1f, 1.1f, 1.0f);

            leftInSet = new AnimatorSet();
            // Linear timing applies to all four animators; rightIn sets no interpolator and keeps
            // the default easing.
            leftInSet.setInterpolator(new LinearInterpolator());
            leftInSet.playTogether(translateX, translateY, scaleX, scaleY);
            leftInSet.setDuration(500);


        }

        leftInSet.start();
        return leftInSet;
    }

    public void lostFocus() {
        // end() rather than cancel() moves the animators to their final keyframes, leaving the
        // target at rest instead of mid-pulse.
        if (this.focusSet != null) this.focusSet.end();
    }

    public void obtainFocus(int direction, View view) {
        if (!AnimConfig.enableCardFocusAnim) return;
        // 1 maps to leftIn, 2 to topIn, 3 to rightIn and 4 to bottomIn; other values start nothing
        // and keep the previous focusSet.
        switch (direction) {
            case 1:
                this.focusSet = leftIn(view);
                break;
            case 2:
                this.focusSet = topIn(view);
                break;
            case 3:
                this.focusSet = rightIn(view);
                break;
            case 4:
              this.focusSet = bottomIn(view);
                break;
        }
    }

    public AnimatorSet rightIn(View view) {
        if (rightInSet == null) {
            int offSet = this.width / 7;
            // Mirror of leftIn: the horizontal sweep starts at -offSet and swings to +offSet
            // before settling at 0.
            ObjectAnimator translateX = ObjectAnimator.ofFloat(this.target, "translationX", -offSet, 0, offSet, 0f);
            ObjectAnimator translateY = ObjectAnimator.ofFloat(this.target, "translationY", 0f, this.height/8, 0f);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(this.target, "scaleX", 1f, 1.5f, 1.0f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(this.target, "scaleY", 1f, 1.1f, 1.0f);

            rightInSet = new AnimatorSet();
            rightInSet.playTogether(translateX, translateY, scaleX, scaleY);
            rightInSet.setDuration(500);
        }

        rightInSet.start();
        return rightInSet;
    }

    public AnimatorSet topIn(View view){
        if (topInSet==null){
            //X轴回弹
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(this.target, "scaleX", 1f, 1.5f,1.0f);
            //Y轴回弹
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(this.target, "scaleY", 1f, 1.5f,1.0f);
            //透明度变化同步
            ObjectAnimator alpha = ObjectAnimator.ofFloat(this.target, "alpha", 1f, 0.6f, 1.0f);

            topInSet = new AnimatorSet();
            topInSet.setInterpolator(new LinearInterpolator());
            topInSet.playTogether(scaleX, scaleY, alpha);
            topInSet.setDuration(500);
        }

        topInSet.start();
        return topInSet;
    }

}
