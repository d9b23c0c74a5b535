// Stand-in for Android-PickerView com.bigkoo.pickerview.view.OptionsPickerView: up to three linked wheels shown inside the decor view.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder.Options options;
    private final FrameLayout rootView;
    private final WheelView[] wheels = new WheelView[3];
    private List<T> items1 = Collections.emptyList();
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private boolean keyBackCancelable = true;
    private View clickView;

    public OptionsPickerView(OptionsPickerBuilder.Options options) {
        this.options = options;
        rootView = new FrameLayout(options.context);
        rootView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (options.outSideColor != -1) rootView.setBackgroundColor(options.outSideColor);
        rootView.setOnClickListener(v -> {
            if (options.cancelable) dismiss();
        });
        View content = null;
        if (options.layoutRes != 0) {
            content = LayoutInflater.from(options.context).inflate(options.layoutRes, rootView, false);
            if (options.customListener != null) options.customListener.customLayout(content);
            String[] names = {"options1", "options2", "options3"};
            for (int i = 0; i < 3; i++) {
                int id = options.context.getResources().getIdentifier(names[i], "id", options.context.getPackageName());
                View found = id == 0 ? null : content.findViewById(id);
                if (found instanceof WheelView) wheels[i] = (WheelView) found;
            }
        }
        // Without a custom layout, this stub builds a bare row of three equal wheels. The library
        // instead inflates its own default layout, which also carries a title and submit and
        // cancel buttons.
        if (wheels[0] == null) {
            LinearLayout row = new LinearLayout(options.context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < 3; i++) {
                wheels[i] = new WheelView(options.context);
                row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            if (content instanceof ViewGroup) ((ViewGroup) content).addView(row);
            else content = row;
        }
        content.setClickable(true);
        content.setBackgroundColor(options.bgColorWheel);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = android.view.Gravity.BOTTOM;
        rootView.addView(content, params);
        String[] labels = {options.label1, options.label2, options.label3};
        int[] offsets = {options.xOffset1, options.xOffset2, options.xOffset3};
        for (int i = 0; i < 3; i++) {
            WheelView wheel = wheels[i];
            if (wheel == null) continue;
            wheel.setTextSize(options.textSizeContent);
            wheel.setLabel(labels[i]);
            wheel.isCenterLabel(options.isCenterLabel);
            wheel.setDividerColor(options.dividerColor);
            wheel.setDividerType(options.dividerType);
            wheel.setTextColorCenter(options.textColorCenter);
            wheel.setTextColorOut(options.textColorOut);
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            wheel.setItemsVisibleCount(options.itemsVisibleCount);
            wheel.setAlphaGradient(options.isAlphaGradient);
            wheel.setTextXOffset(offsets[i]);
            wheel.setCyclic(false);
        }
        rootView.setFocusableInTouchMode(true);
        rootView.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && isShowing() && keyBackCancelable) {
                dismiss();
                return true;
            }
            return false;
        });
    }

    /** Sets the linked lists: items2 and items3 are indexed by the selection of the wheels before them. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items == null ? Collections.emptyList() : options1Items;
        items2 = options2Items;
        items3 = options3Items;
        wheels[0].setAdapterItems(items1);
        wheels[0].setCurrentItem(clamp(options.option1, items1.size()));
        wheels[1].setVisibility(items2 == null ? View.GONE : View.VISIBLE);
        wheels[2].setVisibility(items3 == null ? View.GONE : View.VISIBLE);
        link(options.option2, options.option3);
        wheels[0].setOnItemSelectedListener(index -> {
            link(wheels[1].getCurrentItem(), wheels[2].getCurrentItem());
            notifyChanged();
        });
        wheels[1].setOnItemSelectedListener(index -> {
            link(index, wheels[2].getCurrentItem());
            notifyChanged();
        });
        wheels[2].setOnItemSelectedListener(index -> notifyChanged());
    }

    private void link(int select2, int select3) {
        int o1 = wheels[0].getCurrentItem();
        List<T> list2 = items2 != null && o1 < items2.size() ? items2.get(o1) : new ArrayList<>();
        wheels[1].setAdapterItems(list2);
        wheels[1].setCurrentItem(clamp(select2, list2.size()));
        int o2 = wheels[1].getCurrentItem();
        List<T> list3 = new ArrayList<>();
        if (items3 != null && o1 < items3.size() && o2 < items3.get(o1).size()) list3 = items3.get(o1).get(o2);
        wheels[2].setAdapterItems(list3);
        wheels[2].setCurrentItem(clamp(select3, list3.size()));
    }

    private static int clamp(int index, int size) {
        return size == 0 ? 0 : Math.max(0, Math.min(size - 1, index));
    }

    private void notifyChanged() {
        if (options.optionsSelectChangeListener != null) {
            options.optionsSelectChangeListener.onOptionsSelectChanged(wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem());
        }
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        wheels[0].setCurrentItem(clamp(option1, items1.size()));
        link(option2, option3);
    }

    public void setKeyBackCancelable(boolean isCancelable) { keyBackCancelable = isCancelable; }

    /** Delivers the current selection to the select listener. */
    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem(), clickView);
        }
    }

    /**
     * The withAnim flag is ignored here, so the picker appears at once. The library keeps the flag
     * and, when it is true, plays its enter animation.
     */
    public void show(View v, boolean withAnim) {
        clickView = v;
        show();
    }

    /** Adds the picker to the decor view (or the activity's content) if it is not showing. */
    public void show() {
        if (isShowing()) return;
        ViewGroup parent = options.decorView;
        if (parent == null && options.context instanceof Activity) {
            parent = ((Activity) options.context).getWindow().getDecorView().findViewById(android.R.id.content);
        }
        if (parent == null) return;
        parent.addView(rootView);
        rootView.requestFocus();
    }

    public boolean isShowing() { return rootView.getParent() != null; }

    /**
     * The view is removed at once. By default the library first plays an exit animation and
     * removes the view only when that animation ends.
     */
    public void dismiss() {
        if (rootView.getParent() instanceof ViewGroup) ((ViewGroup) rootView.getParent()).removeView(rootView);
    }
}
