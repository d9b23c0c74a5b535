/*
 * Tilts a view about the horizontal axis through a Camera, hinged at the top edge for Pivot.TOP
 * and at the bottom edge otherwise, centred horizontally. initialize plays the tilt once forward
 * and once back, so a 130 ms duration lasts 260 ms overall.
 */
package com.brarimex.uikit.anim.animation.rotate;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 动态图X
 */
public class RotateXAnimation extends Animation {

    public final int duration;
    public final float degrees;
    public final Pivot pivot;
    public final Camera camera = new Camera();
    public int pivotX;
    public int pivotY;

    public RotateXAnimation(final float degrees, final int duration, final Pivot pivot) {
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
        final Camera camera = this.camera;
        camera.save();
        // The angle grows with progress, e.g. TOP's -1.8° at interpolated time 0.5 gives -0.9°;
        // save and restore keep each frame from building on the previous rotation.
        camera.rotateX(this.degrees * interpolatedTime);
        camera.getMatrix(matrix);
        // Shifting by -pivot before and +pivot after the camera matrix moves the rotation centre
        // from the view's origin to (pivotX, pivotY).
        matrix.preTranslate(-this.pivotX, -this.pivotY);
        matrix.postTranslate(this.pivotX, this.pivotY);
        camera.restore();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        // Pivot coordinates are set here because the view's size arrives as arguments only when
        // the animation is initialized.
        super.initialize(width, height, parentWidth, parentHeight);
        if (this.pivot == Pivot.TOP) {
            this.pivotY = 0;
        } else {
            this.pivotY = height;
        }

        this.pivotX = width / 2;
        setDuration(this.duration);
        setRepeatCount(1);//设置重复执行的次数，这里设置为1次，即动画过程执行两次
        setRepeatMode(Animation.REVERSE);//执行模式，有restart和reverse，其中restart表示不会改变动画的执行顺序，例如从0°-90°执行完后再从0°-90°在执行一次；reverse表示会改变动画的执行顺序，例如从0°-90°执行完后会从90°-0°执行一次
        setInterpolator(new AccelerateInterpolator());
    }
}
