// Stand-in for loper7 DateTimePicker's com.loper7.date_time_picker.DateTimePicker: a row of number wheels (year, month, day, hour, minute, second) that picks a moment.
package com.loper7.date_time_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.loper7.date_time_picker.number_picker.NumberPicker;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DateTimePicker extends LinearLayout {
    public static final int YEAR = 0;
    public static final int MONTH = 1;
    public static final int DAY = 2;
    public static final int HOUR = 3;
    public static final int MIN = 4;
    public static final int SECOND = 5;

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] SUFFIX = {"年", "月", "日", "时", "分", "秒"};

    private final NumberPicker[] pickers = new NumberPicker[6];
    private final Calendar calendar = Calendar.getInstance();
    private Function1<? super Long, Unit> listener;
    private long minMillisecond = Long.MIN_VALUE;
    private long maxMillisecond = Long.MAX_VALUE;

    public DateTimePicker(Context context) {
        this(context, null);
    }

    public DateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        calendar.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < pickers.length; i++) {
            final int type = i;
            NumberPicker picker = new NumberPicker(context);
            picker.setWrapSelectorWheel(type != YEAR);
            picker.setOnValueChangedListener(value -> onPicked(type, value));
            pickers[i] = picker;
            addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        refresh();
    }

    /** Shows only the wheels listed (YEAR, MONTH, DAY, HOUR, MIN, SECOND). */
    public void setDisplayType(int[] types) {
        for (int i = 0; i < pickers.length; i++) {
            boolean shown = false;
            if (types != null) for (int t : types) if (t == i) shown = true;
            pickers[i].setVisibility(types == null || shown ? VISIBLE : GONE);
        }
    }

    public void setOnDateTimeChangedListener(Function1<? super Long, Unit> listener) {
        this.listener = listener;
    }

    public void setDefaultMillisecond(long millisecond) {
        calendar.setTimeInMillis(millisecond);
        calendar.set(Calendar.MILLISECOND, 0);
        refresh();
    }

    public long getMillisecond() {
        return calendar.getTimeInMillis();
    }

    /** Earliest selectable moment; the wheels never go below it. */
    public void setMinMillisecond(long millisecond) {
        minMillisecond = millisecond;
        if (calendar.getTimeInMillis() < millisecond) calendar.setTimeInMillis(millisecond);
        refresh();
    }

    /** Latest selectable moment; the wheels never go above it. */
    public void setMaxMillisecond(long millisecond) {
        maxMillisecond = millisecond;
        if (calendar.getTimeInMillis() > millisecond) calendar.setTimeInMillis(millisecond);
        refresh();
    }

    private void onPicked(int type, int value) {
        if (type == DAY) {
            calendar.set(Calendar.DAY_OF_MONTH, value);
        } else if (type == YEAR || type == MONTH) {
            // Keeps the day inside the new month (31 Jan -> Feb gives 28/29 Feb).
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(FIELDS[type], type == MONTH ? value - 1 : value);
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            calendar.set(FIELDS[type], value);
        }
        calendar.setTimeInMillis(Math.max(minMillisecond, Math.min(maxMillisecond, calendar.getTimeInMillis())));
        refresh();
        if (listener != null) listener.invoke(calendar.getTimeInMillis());
    }

    private void refresh() {
        int year = calendar.get(Calendar.YEAR);
        setRange(YEAR, Math.max(year - 100, yearOf(minMillisecond, year - 100)), Math.min(year + 100, yearOf(maxMillisecond, year + 100)), year);
        setRange(MONTH, 1, 12, calendar.get(Calendar.MONTH) + 1);
        setRange(DAY, 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        setRange(HOUR, 0, 23, calendar.get(Calendar.HOUR_OF_DAY));
        setRange(MIN, 0, 59, calendar.get(Calendar.MINUTE));
        setRange(SECOND, 0, 59, calendar.get(Calendar.SECOND));
    }

    private static int yearOf(long millisecond, int fallback) {
        if (millisecond == Long.MIN_VALUE || millisecond == Long.MAX_VALUE) return fallback;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millisecond);
        return c.get(Calendar.YEAR);
    }

    private void setRange(int type, int min, int max, int value) {
        NumberPicker picker = pickers[type];
        String[] labels = new String[max - min + 1];
        for (int v = min; v <= max; v++) labels[v - min] = (v < 10 && type != YEAR ? "0" + v : String.valueOf(v)) + SUFFIX[type];
        picker.setDisplayedValues(null);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setDisplayedValues(labels);
        picker.setValue(value);
    }
}
