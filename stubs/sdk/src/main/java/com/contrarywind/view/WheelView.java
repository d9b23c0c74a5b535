// Stand-in for Android-PickerView com.contrarywind.view.WheelView: a vertical wheel of text items that scrolls, flings and snaps to the centre item.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.contrarywind.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    public enum DividerType { FILL, WRAP, CIRCLE }

    private List<?> items = new ArrayList<>();
    private String label;
    private boolean centerLabel = true;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private int dividerColor = 0xFFD5D5D5;
    private DividerType dividerType = DividerType.FILL;
    private float lineSpacingMultiplier = 1.6f;
    private int itemsVisible = 11;
    private boolean alphaGradient = false;
    private int textXOffset = 0;
    private boolean cyclic = false;
    private float scrollY = 0f;
    private int currentItem = 0;
    private OnItemSelectedListener onItemSelectedListener;
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(18f);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                scrollY = clampScroll(scrollY + dy);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                scroller.fling(0, (int) scrollY, 0, (int) -vy, 0, 0, (int) minScroll(), (int) maxScroll());
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                float offset = e.getY() - getHeight() / 2f;
                scrollY = clampScroll(scrollY + Math.round(offset / itemHeight()) * itemHeight());
                settle();
                return true;
            }
        });
    }

    public final void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        paintOuter.setTextSize(px);
        paintCenter.setTextSize(px);
        requestLayout();
    }

    public void setAdapterItems(List<?> list) {
        items = list == null ? new ArrayList<>() : list;
        currentItem = Math.max(0, Math.min(currentItem, items.size() - 1));
        scrollY = currentItem * itemHeight();
        invalidate();
    }

    public int getItemsCount() { return items.size(); }

    public Object getItem(int index) { return index >= 0 && index < items.size() ? items.get(index) : null; }

    public final int getCurrentItem() {
        if (items.isEmpty()) return 0;
        return Math.max(0, Math.min(items.size() - 1, Math.round(scrollY / itemHeight())));
    }

    public final void setCurrentItem(int currentItem) {
        scroller.forceFinished(true);
        this.currentItem = currentItem;
        scrollY = clampScroll(currentItem * itemHeight());
        invalidate();
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) { onItemSelectedListener = listener; }

    public void setLabel(String label) { this.label = label; }

    public void isCenterLabel(boolean isCenterLabel) { centerLabel = isCenterLabel; }

    public void setTextColorOut(int color) { textColorOut = color; invalidate(); }

    public void setTextColorCenter(int color) { textColorCenter = color; invalidate(); }

    public void setDividerColor(int color) { dividerColor = color; invalidate(); }

    public void setDividerType(DividerType type) { dividerType = type; invalidate(); }

    public void setLineSpacingMultiplier(float multiplier) { if (multiplier != 0) lineSpacingMultiplier = multiplier; requestLayout(); }

    public void setItemsVisibleCount(int count) {
        if (count % 2 == 0) count += 1;
        itemsVisible = count + 2;
        requestLayout();
    }

    public void setAlphaGradient(boolean alphaGradient) { this.alphaGradient = alphaGradient; }

    public void setTextXOffset(int textXOffset) { this.textXOffset = textXOffset; }

    public final void setCyclic(boolean cyclic) { this.cyclic = cyclic; }

    private float itemHeight() {
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        return (fm.descent - fm.ascent) * lineSpacingMultiplier;
    }

    private float minScroll() { return 0f; }

    private float maxScroll() { return Math.max(0, items.size() - 1) * itemHeight(); }

    private float clampScroll(float value) { return Math.max(minScroll(), Math.min(maxScroll(), value)); }

    private String textOf(Object item) {
        String text = item == null ? "" : item.toString();
        if (label != null && !label.isEmpty() && !centerLabel) text = text + label;
        return text;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * (itemsVisible - 2));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float top = centerY - h / 2f;
        float bottom = centerY + h / 2f;
        paintDivider.setColor(dividerColor);
        float left = 0f;
        float right = getWidth();
        if (dividerType == DividerType.WRAP && !items.isEmpty()) {
            float width = paintCenter.measureText(textOf(items.get(getCurrentItem()))) + h / 2f;
            left = Math.max(0f, (getWidth() - width) / 2f);
            right = getWidth() - left;
        }
        if (dividerType == DividerType.CIRCLE) {
            paintDivider.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(getWidth() / 2f, centerY, h / 2f, paintDivider);
        } else {
            canvas.drawLine(left, top, right, top, paintDivider);
            canvas.drawLine(left, bottom, right, bottom, paintDivider);
        }
        if (items.isEmpty()) return;
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        int first = Math.max(0, (int) Math.floor((scrollY - centerY) / h) - 1);
        int last = Math.min(items.size() - 1, (int) Math.ceil((scrollY + centerY) / h) + 1);
        float x = getWidth() / 2f + textXOffset;
        for (int i = first; i <= last; i++) {
            float y = centerY + i * h - scrollY;
            float distance = Math.abs(y - centerY);
            boolean center = distance < h / 2f;
            Paint paint = center ? paintCenter : paintOuter;
            paint.setColor(center ? textColorCenter : textColorOut);
            if (alphaGradient && !center) {
                float ratio = Math.max(0f, 1f - distance / centerY);
                paint.setAlpha((int) (255 * ratio));
            } else {
                paint.setAlpha(255);
            }
            canvas.drawText(textOf(items.get(i)), x, y + baselineShift, paint);
        }
        if (label != null && !label.isEmpty() && centerLabel) {
            paintCenter.setColor(textColorCenter);
            paintCenter.setAlpha(255);
            float textWidth = paintCenter.measureText(textOf(items.get(getCurrentItem())));
            canvas.drawText(label, x + textWidth / 2f + paintCenter.measureText(label) / 2f + 6, centerY + baselineShift, paintCenter);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollY = clampScroll(scroller.getCurrY());
            invalidate();
            if (scroller.isFinished()) settle();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getAction();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            settle();
        }
        if (action == MotionEvent.ACTION_DOWN && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        return handled || super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Snaps to the nearest item and reports it. */
    private void settle() {
        int index = getCurrentItem();
        scrollY = index * itemHeight();
        invalidate();
        currentItem = index;
        if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(index);
    }
}
