/*
 * Holds the hour and minute NumberPicker wheels of a time picker under a LinearLayoutCompat root.
 * It has no inflate or bind, so whoever builds it must find the three views itself and pass them
 * to the constructor.
 */
package com.brarimex.lifescript.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.loper7.date_time_picker.number_picker.NumberPicker;

/**
 * Binding for layout_time_picker_hour_minute (the hour and minute wheels); DialogTimePickerBinding
 * builds it for its included picker.
 */
public final class LayoutTimePickerHourMinuteBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final NumberPicker npDatetimeHour;

    @NonNull
    public final NumberPicker npDatetimeMinute;

    /**
     * Stores the views unchecked; nothing here confirms they belong to one layout.
     */
    public LayoutTimePickerHourMinuteBinding(@NonNull LinearLayoutCompat rootView,
                                             @NonNull NumberPicker npDatetimeHour,
                                             @NonNull NumberPicker npDatetimeMinute) {
        this.rootView = rootView;
        this.npDatetimeHour = npDatetimeHour;
        this.npDatetimeMinute = npDatetimeMinute;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
