// Stand-in for MPAndroidChart com.github.mikephil.charting.utils.Transformer (value <-> pixel mapping of one axis pair).
package com.github.mikephil.charting.utils;

public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    private float xMin;
    private float xRange = 1f;
    private float yMin;
    private float yRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.mViewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        xMin = xChartMin;
        // A zero range is treated as 1 here, which spreads values from xMin; the library sets the
        // scale to 0 instead and puts every value at the content edge. Zoom and pan are ignored,
        // because pixelX and pixelY read only the current content rect.
        xRange = deltaX == 0f ? 1f : deltaX;
        yMin = yChartMin;
        yRange = deltaY == 0f ? 1f : deltaY;
    }

    /** Maps (x, y) value pairs in place to pixels inside the content rect. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = pixelX(pts[i]);
            pts[i + 1] = pixelY(pts[i + 1]);
        }
    }

    public float pixelX(float x) {
        return mViewPortHandler.contentLeft() + (x - xMin) / xRange * mViewPortHandler.contentWidth();
    }

    public float pixelY(float y) {
        return mViewPortHandler.contentBottom() - (y - yMin) / yRange * mViewPortHandler.contentHeight();
    }

    public float valueX(float px) {
        float width = mViewPortHandler.contentWidth();
        return width == 0f ? xMin : xMin + (px - mViewPortHandler.contentLeft()) / width * xRange;
    }
}
