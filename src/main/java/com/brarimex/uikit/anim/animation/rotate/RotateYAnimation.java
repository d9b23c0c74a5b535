/*
 * Tilts a view about the vertical axis through a Camera, hinged at its left edge for the six LEFT
 * constants and at its right edge for every other Pivot, centred vertically. With fillAfter false
 * the tilt plays forward then back, returning to 0°; with fillAfter true it plays once and holds
 * the final angle.
 */
package com.brarimex.uikit.anim.animation.rotate;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

/**
 * 中长卡片方向移动动画
 */
public class RotateYAnimation extends Animation {

    //定义动画旋转时间
    public static final int DURATION = 130;
    public final int duration;

    /**
     * 变化的角度值
     */
    public final float degrees;

    public final Pivot pivot;

    public final Camera camera = new Camera();
    /**
     * 偏移的x参考轴
     */
    public int pivotX;
    /**
     * 偏移的y参考轴
     */
    public int pivotY;

    public RotateYAnimation(float degrees, int duration, Pivot pivot) {
        this.degrees = degrees;
        this.duration = duration;
        this.pivot = pivot;
    }

    /**
     * 应用动画的过程实际上是对当前图像矩阵加减乘除的过程
     */
    @Override
    public final void applyTransformation(final float interpolatedTime, final Transformation transformation) {
        final Matrix matrix = transformation.getMatrix();

        /**
         * Camera绕某一个轴旋转后，其变换会反映到matrix上
         */
        final Camera camera = this.camera;

        camera.save();//接下来就要操作camera，保存一份初始的数据
        camera.rotateY(this.degrees * interpolatedTime);
        // The camera's rotation is written into the transformation matrix; the translations then
        // move its centre to the hinge, e.g. a width of 400 with a right hinge rotates about (400,
        // height / 2).
        camera.getMatrix(matrix);
        matrix.preTranslate(-this.pivotX, -this.pivotY);
        matrix.postTranslate(this.pivotX, this.pivotY);
        camera.restore();//恢复之前保存的初始数据
    }

    @Override
    public void initialize(final int width, final int height, final int parentWidth, final int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);

        // Pivots not listed here, including the RIGHT ones and TOP and BOTTOM, hinge at the right
        // edge.
        if (this.pivot == Pivot.LEFT_XBIG || this.pivot == Pivot.LEFTIN_XBIG_PART2||this.pivot==Pivot.LEFT_BIG||this.pivot==Pivot.LEFTIN_BIG_PART2
                ||this.pivot==Pivot.LEFT_SMALL||this.pivot==Pivot.LEFTIN_SMALL_PART2) {
            this.pivotX = 0;
        } else {
            this.pivotX = width;
        }

        this.pivotY = height / 2;

        setDuration(this.duration);

        // No Pivot constant passes true, so every Y rotation takes the repeat branch.
        if (this.pivot.fillAfter){
            setFillAfter(true);
        }else{
            setRepeatCount(1);//设置重复执行的次数，这里设置为1次，即动画过程执行两次
            setRepeatMode(Animation.REVERSE);//执行模式，有restart和reverse，其中restart表示不会改变动画的执行顺序，例如从0°-90°执行完后再从0°-90°在执行一次；reverse表示会改变动画的执行顺序，例如从0°-90°执行完后会从90°-0°执行一次
        }

        // Decelerating timing makes each swing slow as it nears its end angle.
        setInterpolator(new DecelerateInterpolator());
    }

}
