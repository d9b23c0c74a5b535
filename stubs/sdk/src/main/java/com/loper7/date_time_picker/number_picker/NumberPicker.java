// Stand-in for loper7 DateTimePicker's com.loper7.date_time_picker.number_picker.NumberPicker: a wheel of three rows (previous, selected, next) picked by dragging or tapping.
package com.loper7.date_time_picker.number_picker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NumberPicker extends LinearLayout {

    /** Called with the new value whenever the selection changes. */
    public interface OnValueChangedListener {
        void onValueChanged(int value);
    }

    private final TextView[] rows = new TextView[3];
    private int minValue = 0;
    private int maxValue = 0;
    private int value = 0;
    private String[] displayedValues;
    private boolean wrapSelectorWheel = true;
    private OnValueChangedListener listener;
    private float downY;
    private float stepY;
    private boolean dragged;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        for (int i = 0; i < rows.length; i++) {
            TextView row = new TextView(context);
            rows[i] = row;
            row.setGravity(Gravity.CENTER);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == 1 ? 18 : 14);
            row.setTextColor(i == 1 ? Color.BLACK : Color.GRAY);
            if (i == 1) row.setTypeface(Typeface.DEFAULT_BOLD);
            int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
            row.setPadding(0, pad, 0, pad);
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        refresh();
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        if (maxValue < minValue) maxValue = minValue;
        setValueInternal(value, false);
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        if (minValue > maxValue) minValue = maxValue;
        setValueInternal(value, false);
    }

    public int getMinValue() { return minValue; }

    public int getMaxValue() { return maxValue; }

    /** Labels for minValue..maxValue in order; null shows the numbers. */
    public void setDisplayedValues(String[] displayedValues) {
        this.displayedValues = displayedValues;
        refresh();
    }

    public String[] getDisplayedValues() { return displayedValues; }

    public void setValue(int value) {
        setValueInternal(value, false);
    }

    public int getValue() { return value; }

    public void setWrapSelectorWheel(boolean wrap) {
        this.wrapSelectorWheel = wrap;
        refresh();
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.listener = listener;
    }

    /** Moves the selection by steps rows (negative is up), as a drag or tap does. */
    public void scrollBy(int steps) {
        setValueInternal(step(value, steps), true);
    }

    private int step(int from, int steps) {
        int count = maxValue - minValue + 1;
        int next = from + steps;
        if (wrapSelectorWheel && count > 0) {
            next = minValue + Math.floorMod(next - minValue, count);
        }
        return next;
    }

    private void setValueInternal(int newValue, boolean notify) {
        int clamped = Math.max(minValue, Math.min(maxValue, newValue));
        boolean changed = clamped != value;
        value = clamped;
        refresh();
        if (notify && changed && listener != null) listener.onValueChanged(value);
    }

    private String label(int v) {
        if (v < minValue || v > maxValue) return "";
        int i = v - minValue;
        if (displayedValues != null && i < displayedValues.length) return displayedValues[i];
        return String.valueOf(v);
    }

    private void refresh() {
        int count = maxValue - minValue + 1;
        boolean wraps = wrapSelectorWheel && count > 2;
        rows[0].setText(label(wraps ? step(value, -1) : value - 1));
        rows[1].setText(label(value));
        rows[2].setText(label(wraps ? step(value, 1) : value + 1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                stepY = Math.max(1, rows[1].getHeight());
                dragged = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE: {
                int steps = (int) ((downY - event.getY()) / stepY);
                if (steps != 0) {
                    dragged = true;
                    downY -= steps * stepY;
                    scrollBy(steps);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    // A tap on the row above or below selects it.
                    float y = event.getY();
                    if (y < rows[1].getTop()) scrollBy(-1);
                    else if (y > rows[1].getBottom()) scrollBy(1);
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
