// Stand-in for Android-PickerView com.bigkoo.pickerview.builder.OptionsPickerBuilder (collects the options of an OptionsPickerView).
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;

public class OptionsPickerBuilder {
    /** The collected options, read by OptionsPickerView. */
    public static final class Options {
        public Context context;
        public OnOptionsSelectListener optionsSelectListener;
        public OnOptionsSelectChangeListener optionsSelectChangeListener;
        public int layoutRes;
        public CustomListener customListener;
        public String label1, label2, label3;
        public int dividerColor = 0xFFd5d5d5;
        public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
        public int textSizeContent = 18;
        public int textColorCenter = 0xFF2a2a2a;
        public int textColorOut = 0xFFa8a8a8;
        public int itemsVisibleCount = 9;
        public float lineSpacingMultiplier = 1.6f;
        public boolean isCenterLabel = false;
        public boolean isAlphaGradient = false;
        public int xOffset1, xOffset2, xOffset3;
        public ViewGroup decorView;
        public int outSideColor = -1;
        public int bgColorWheel = 0xFFFFFFFF;
        public boolean cancelable = true;
        public int option1, option2, option3;
        public boolean isDialog;
    }

    private final Options options = new Options();

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        options.context = context;
        options.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setLayoutRes(int res, CustomListener listener) {
        options.layoutRes = res;
        options.customListener = listener;
        return this;
    }

    public OptionsPickerBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        options.optionsSelectChangeListener = listener;
        return this;
    }

    public OptionsPickerBuilder setLabels(String label1, String label2, String label3) {
        options.label1 = label1;
        options.label2 = label2;
        options.label3 = label3;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        options.dividerColor = dividerColor;
        return this;
    }

    public OptionsPickerBuilder setDividerType(WheelView.DividerType dividerType) {
        options.dividerType = dividerType;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int textSizeContent) {
        options.textSizeContent = textSizeContent;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        options.textColorCenter = textColorCenter;
        return this;
    }

    public OptionsPickerBuilder setTextColorOut(int textColorOut) {
        options.textColorOut = textColorOut;
        return this;
    }

    public OptionsPickerBuilder setItemVisibleCount(int count) {
        options.itemsVisibleCount = count;
        return this;
    }

    public OptionsPickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        options.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    public OptionsPickerBuilder isCenterLabel(boolean isCenterLabel) {
        options.isCenterLabel = isCenterLabel;
        return this;
    }

    public OptionsPickerBuilder isAlphaGradient(boolean isAlphaGradient) {
        options.isAlphaGradient = isAlphaGradient;
        return this;
    }

    public OptionsPickerBuilder setTextXOffset(int xOffset1, int xOffset2, int xOffset3) {
        options.xOffset1 = xOffset1;
        options.xOffset2 = xOffset2;
        options.xOffset3 = xOffset3;
        return this;
    }

    public OptionsPickerBuilder setDecorView(ViewGroup decorView) {
        options.decorView = decorView;
        return this;
    }

    public OptionsPickerBuilder setOutSideColor(int outSideColor) {
        options.outSideColor = outSideColor;
        return this;
    }

    public OptionsPickerBuilder setBgColor(int bgColorWheel) {
        options.bgColorWheel = bgColorWheel;
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        options.cancelable = cancelable;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        options.option1 = option1;
        options.option2 = option2;
        options.option3 = option3;
        return this;
    }

    /**
     * The flag is only stored here. The stub's picker view never reads it and always attaches to
     * the decor view or the activity's content, whereas the library shows the picker inside a
     * dialog when it is true.
     */
    public OptionsPickerBuilder isDialog(boolean isDialog) {
        options.isDialog = isDialog;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(options);
    }
}
