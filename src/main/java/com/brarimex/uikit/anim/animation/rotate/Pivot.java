/*
 * Names each card tilt with its rotation angle in degrees and a duration, and builds X- or Y-axis
 * rotation animations from it. The animations compare their Pivot to choose the hinge edge, so a
 * constant's identity matters as much as its numbers. Every constant uses the two-argument
 * constructor, so fillAfter is false.
 */
package com.brarimex.uikit.anim.animation.rotate;

public enum Pivot {

    //执行旋转动画，根据需要可在此定义新的枚举
    LEFT_XBIG(0.5f, RotateYAnimation.DURATION),//左移长卡片动画
    RIGTH_XBIG(-0.5f, RotateYAnimation.DURATION),//右移长卡片动画
    LEFTIN_XBIG_PART2(0.25f, RotateYAnimation.DURATION),//左移长卡片动画第二部分
    RIGHTIN_XBIG_PART2(-0.25f, RotateYAnimation.DURATION),//右移长卡片动画第二部分

    LEFT_BIG(1.0f, RotateYAnimation.DURATION),//左移中卡片动画
    RIGTH_BIG(-1.0f, RotateYAnimation.DURATION),//右移中卡片动画
    LEFTIN_BIG_PART2(0.5f, RotateYAnimation.DURATION),//左移中卡片动画第二部分
    RIGHTIN_BIG_PART2(-0.5f, RotateYAnimation.DURATION),//右移中卡片动画第二部分

    LEFT_SMALL(2.0f, RotateYAnimation.DURATION),//左移短卡片动画
    RIGTH_SMALL(-2.0f, RotateYAnimation.DURATION),//右移短卡片动画
    LEFTIN_SMALL_PART2(0.5f, RotateYAnimation.DURATION),//左移短卡片动画第二部分
    RIGHTIN_SMALL_PART2(-0.5f, RotateYAnimation.DURATION),//右移短卡片动画第二部分

    TOP(-1.8f,RotateYAnimation.DURATION),//上移卡片动画
    /**
     * Positive-angle counterpart of TOP, used by the X rotations for up and down focus.
     */
    BOTTOM(1.8f,RotateYAnimation.DURATION),
    ;

    /**
     * 变化的角度值
     */
    private final float toDegrees;
    /**
     * 动画时间
     */
    private final int duration;
    public final boolean  fillAfter;
    Pivot(final float toDegrees, final int duration) {
        this(toDegrees, duration, false);
    }
    Pivot(final float toDegrees, final int duration,boolean fillAfter) {
        this.toDegrees = toDegrees;
        this.duration = duration;
        this.fillAfter = fillAfter;
    }

    /**
     * Each call makes a new animation, so every cached set holds its own instances.
     */
    public RotateXAnimation newXAnimation() {
        return new RotateXAnimation(this.toDegrees, this.duration, this);
    }
    public RotateYAnimation newYAnimation() {
        return new RotateYAnimation(this.toDegrees, this.duration, this);
    }
}
