/*
 * Plays focus feedback on card views: enlarge and reduce scale a view up to 1.1 and back with
 * property animators, while obtainFocus tilts the view with short rotation pairs built from Pivot
 * constants. enlarge records its running set per view in enlargeAnims so a later reduce on the
 * same view can cancel it before shrinking. The eight rotation sets are static, built lazily on
 * first use and then shared by every view that gains focus from that direction and size class.
 * lostFocus clears whatever view animation is attached, and reset rewinds every cached set that
 * has been built.
 */
package com.brarimex.uikit.anim.animation.rotate;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import java.util.WeakHashMap;

import com.brarimex.uikit.anim.AnimConfig;
import com.brarimex.uikit.util.DensityUtil;

/**
 * 焦点放大缩小，回弹动画
 */
public class CardAnimUtil {
    /**
     * Static caches, one per direction and card size class; each stays null until obtainFocus
     * first needs it and is then reused for every later call and every view.
     */
    public static AnimationSet rightXBigSet,leftXBigSet,rightBigSet,leftBigSet,rightSmallSet,leftSmallSet,upFocusSet,downFocusSet;

    /**
     * Maps each view to the scale-up set enlarge last started for it; weak keys let a view that is
     * otherwise unreachable drop out of the map.
     */
    private static final WeakHashMap<View, AnimatorSet> enlargeAnims = new WeakHashMap<>();

    /**
     * 放大动画
     *
     * @param view 需要做动画的view
     */
    public static void enlarge(View view) {
        ObjectAnimator scaleX = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 1.1f));
        ObjectAnimator scaleY = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 1.1f));
        AnimatorSet scaleAnim = new AnimatorSet();
        scaleAnim.playTogether(scaleX, scaleY);
        scaleAnim.setDuration(500);
        // Replaces any earlier entry for this view, so calling enlarge twice leaves only the newer
        // set for reduce to cancel.
        enlargeAnims.put(view, scaleAnim);
        scaleAnim.start();
    }

    /**
     * 收缩恢复动画
     *
     * @param view 需要做动画的view
     */
    public static void reduce(View view) {
        // Cancelling the pending grow first keeps it from writing scale values while the 300 ms
        // shrink runs; a view never enlarged has no entry and skips the cancel.
        AnimatorSet running = enlargeAnims.remove(view);
        if (running != null) running.cancel();
        ObjectAnimator scaleX = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.SCALE_X, 1.1f, 1.0f));
        ObjectAnimator scaleY = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.1f, 1.0f));
        AnimatorSet scaleAnim = new AnimatorSet();
        scaleAnim.playTogether(scaleX, scaleY);
        scaleAnim.setDuration(300);
        scaleAnim.start();
    }

    /**
     * direction selects the effect: 1 and 3 rotate about the Y axis with a pair chosen by view
     * width, 2 and 4 rotate about the X axis, and any other value does nothing. Returns at once
     * when AnimConfig.enableCardFocusAnim is false.
     */
    public static void obtainFocus(int direction, View view) {
        if (!AnimConfig.enableCardFocusAnim) return;
        switch (direction) {
            case 1:
                // Wider cards get smaller angles: above DensityUtil.Div(660) the pair is -0.5°
                // then 0.25°, above DensityUtil.Div(460) it is -1.0° then 0.5°, otherwise -2.0°
                // then 0.5°. Width is read at call time.
                if (view.getWidth()>DensityUtil.Div(660)){//长卡动画
                    if (rightXBigSet==null){
                        rightXBigSet = new AnimationSet(true);
                        Animation rightAnim = Pivot.RIGTH_XBIG.newYAnimation();
                        rightXBigSet.addAnimation(rightAnim);
                        Animation leftInAnim = Pivot.LEFTIN_XBIG_PART2.newYAnimation();
                        // Each Y rotation runs 130 ms and then reverses, so the second rotation,
                        // starting 91 ms in, overlaps the tail of the first swing.
                        leftInAnim.setStartOffset(91);
                        rightXBigSet.addAnimation(leftInAnim);
                        rightXBigSet.setStartOffset(0);
                    }

                    // The same cached set is started on whichever view gains focus, so its
                    // settings are shared by every card in this size class.
                    view.startAnimation(rightXBigSet);
                }else if (view.getWidth()>DensityUtil.Div(460)){//中卡动画
                    if (rightBigSet==null){
                        rightBigSet = new AnimationSet(true);
                        Animation rightAnim = Pivot.RIGTH_BIG.newYAnimation();
                        rightBigSet.addAnimation(rightAnim);
                        Animation leftInAnim = Pivot.LEFTIN_BIG_PART2.newYAnimation();
                        leftInAnim.setStartOffset(91);
                        rightBigSet.addAnimation(leftInAnim);
                        rightBigSet.setStartOffset(0);
                    }
                    view.startAnimation(rightBigSet);
                }else {//短卡动画
                    if (rightSmallSet==null){
                        rightSmallSet = new AnimationSet(true);
                        Animation rightAnim = Pivot.RIGTH_SMALL.newYAnimation();
                        rightSmallSet.addAnimation(rightAnim);
                        Animation leftInAnim = Pivot.LEFTIN_SMALL_PART2.newYAnimation();
                        leftInAnim.setStartOffset(91);
                        rightSmallSet.addAnimation(leftInAnim);
                        rightSmallSet.setStartOffset(0);
                    }
                    view.startAnimation(rightSmallSet);
                }

                break;
            case 2:
                if (upFocusSet==null){
                    upFocusSet = new AnimationSet(true);

                    // Upward focus: a 1.8° X rotation hinged at the bottom edge, then a -1.8° one
                    // hinged at the top edge 65 ms later, with the whole set delayed 30 ms.
                    Animation downAnim = Pivot.BOTTOM.newXAnimation();
                    upFocusSet.addAnimation(downAnim);

                    Animation topInAnim = Pivot.TOP.newXAnimation();
                    topInAnim.setStartOffset(65);
                    upFocusSet.addAnimation(topInAnim);
                    upFocusSet.setStartOffset(30);
                }
                view.startAnimation(upFocusSet);
                break;
            case 3:
                if (view.getWidth()>DensityUtil.Div(660)) {//长卡动画
                    // Leftward focus mirrors case 1 with the signs flipped, e.g. a medium card
                    // gets 1.0° hinged at its left edge, then -0.5° hinged at its right edge 91 ms
                    // later.
                    if (leftXBigSet==null){
                        leftXBigSet = new AnimationSet(true);
                        Animation leftAnim = Pivot.LEFT_XBIG.newYAnimation();
                        leftXBigSet.addAnimation(leftAnim);
                        Animation rightInAnim = Pivot.RIGHTIN_XBIG_PART2.newYAnimation();
                        rightInAnim.setStartOffset(91);
                        leftXBigSet.addAnimation(rightInAnim);
                        leftXBigSet.setStartOffset(0);
                    }
                    view.startAnimation(leftXBigSet);
                }else if (view.getWidth()>DensityUtil.Div(460)) {//中卡动画
                    if (leftBigSet==null){
                        leftBigSet = new AnimationSet(true);
                        Animation leftAnim = Pivot.LEFT_BIG.newYAnimation();
                        leftBigSet.addAnimation(leftAnim);
                        Animation rightInAnim = Pivot.RIGHTIN_BIG_PART2.newYAnimation();
                        rightInAnim.setStartOffset(91);
                        leftBigSet.addAnimation(rightInAnim);
                        leftBigSet.setStartOffset(0);
                    }
                    view.startAnimation(leftBigSet);
                }else {//短卡动画
                    if (leftSmallSet==null){
                        leftSmallSet = new AnimationSet(true);
                        Animation leftAnim = Pivot.LEFT_SMALL.newYAnimation();
                        leftSmallSet.addAnimation(leftAnim);
                        Animation rightInAnim = Pivot.RIGHTIN_SMALL_PART2.newYAnimation();
                        rightInAnim.setStartOffset(91);
                        leftSmallSet.addAnimation(rightInAnim);
                        leftSmallSet.setStartOffset(0);
                    }
                    view.startAnimation(leftSmallSet);
                }
                break;
            case 4:
                if (downFocusSet==null){
                    downFocusSet = new AnimationSet(true);

                    // Mirror of the upward case: the top-hinged -1.8° rotation plays first and the
                    // bottom-hinged 1.8° one follows after 65 ms.
                    Animation downAnim = Pivot.TOP.newXAnimation();
                    downFocusSet.addAnimation(downAnim);

                    Animation topInAnim = Pivot.BOTTOM.newXAnimation();
                    topInAnim.setStartOffset(65);
                    downFocusSet.addAnimation(topInAnim);
                    downFocusSet.setStartOffset(30);
                }
                view.startAnimation(downFocusSet);
                break;
        }
    }

    public static void lostFocus(View view) {
        // Stops the view's current rotation set without touching the cached sets, so they stay
        // ready for the next obtainFocus.
        view.clearAnimation();
    }

    public static void reset() {
        // Only sets already built are reset; any exception is printed and swallowed so it does not
        // reach the caller, though sets later in the sequence are then skipped.
        try {
            if (CardAnimUtil.rightXBigSet != null) CardAnimUtil.rightXBigSet.reset();
            if (CardAnimUtil.leftXBigSet != null) CardAnimUtil.leftXBigSet.reset();
            if (CardAnimUtil.rightBigSet != null) CardAnimUtil.rightBigSet.reset();
            if (CardAnimUtil.leftBigSet != null) CardAnimUtil.leftBigSet.reset();
            if (CardAnimUtil.rightSmallSet != null) CardAnimUtil.rightSmallSet.reset();
            if (CardAnimUtil.leftSmallSet != null) CardAnimUtil.leftSmallSet.reset();
            if (CardAnimUtil.upFocusSet != null) CardAnimUtil.upFocusSet.reset();
            if (CardAnimUtil.downFocusSet != null) CardAnimUtil.downFocusSet.reset();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
