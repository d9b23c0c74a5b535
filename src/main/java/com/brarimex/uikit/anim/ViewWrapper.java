/*
 * Exposes a view's layout-param width and height as int getters and setters, so ObjectAnimator can
 * animate them by property name. Each setter changes the existing params and requests layout, so
 * the view must already have params.
 */
package com.brarimex.uikit.anim;

import android.view.View;

public class ViewWrapper {
    public final View view;

    public ViewWrapper(View target){
        view = target;
    }


    public int getWidth()   {
        return view.getLayoutParams().width;
    }

    public int getHeight()   {
        return view.getLayoutParams().height;
    }

    public void setWidth(int width)   {
        view.getLayoutParams().width = width;
        view.requestLayout();
    }

    @SuppressWarnings("unused")
    public void setHeight(int height)   {
        view.getLayoutParams().height = height;
        view.requestLayout();
    }
}
