/*
 * Inflates the activity_edit_user_info layout with no parent and collects its FrameLayout root and
 * twenty-two child views into a holder. These include a dim view, a swipe-dismiss container, a
 * nickname field, a gender radio group with two buttons, and seven pairs of a ConstraintLayout row
 * with a value text view. inflate is the only factory. It checks each child in turn and throws a
 * NullPointerException naming the first missing ID, then constructs the binding once all are
 * present. The constructor stores whatever it is given, so only bindings built by inflate carry
 * the guarantee that no view is null.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarimex.lifescript.R;
import com.brarimex.lifescript.ui.view.SwipeDismissLayout;

/**
 * Views of activity_edit_user_info.xml used by the code.
 */
public final class ActivityEditUserInfoBinding implements ViewBinding {
    /**
     * Public as well as returned by getRoot, so callers can reach the root as a FrameLayout
     * without a cast.
     */
    public final FrameLayout root;

    public final View viewDim;

    public final SwipeDismissLayout swipeDismissLayout;

    /**
     * A ConstraintLayout here; if content_layout in the layout is another class, the assignment in
     * inflate throws ClassCastException.
     */
    public final ConstraintLayout contentLayout;

    public final AppCompatImageView ivClose;

    public final AppCompatEditText edtNickname;

    /**
     * The group and its two buttons are separate fields. Callers can read the group's checked
     * state or address each button directly.
     */
    public final RadioGroup rgGender;

    public final AppCompatRadioButton rbMale;

    public final AppCompatRadioButton rbFemale;

    public final ConstraintLayout clBirthday;

    public final AppCompatTextView tvBirthdayValue;

    public final ConstraintLayout clBirthplace;

    public final AppCompatTextView tvBirthplaceValue;

    public final ConstraintLayout clCareer;

    public final AppCompatTextView tvCareerValue;

    public final ConstraintLayout clMajor;

    public final AppCompatTextView tvMajorValue;

    public final ConstraintLayout clLifeFocus;

    public final AppCompatTextView tvLifeFocusValue;

    public final ConstraintLayout clMarital;

    public final AppCompatTextView tvMaritalValue;

    public final ConstraintLayout clChildren;

    public final AppCompatTextView tvChildrenValue;

    /**
     * Arguments follow the lookup order in inflate, with each row container before its value text.
     * No argument is checked here.
     */
    public ActivityEditUserInfoBinding(FrameLayout root, View viewDim, SwipeDismissLayout swipeDismissLayout, ConstraintLayout contentLayout, AppCompatImageView ivClose, AppCompatEditText edtNickname, RadioGroup rgGender, AppCompatRadioButton rbMale, AppCompatRadioButton rbFemale, ConstraintLayout clBirthday, AppCompatTextView tvBirthdayValue, ConstraintLayout clBirthplace, AppCompatTextView tvBirthplaceValue, ConstraintLayout clCareer, AppCompatTextView tvCareerValue, ConstraintLayout clMajor, AppCompatTextView tvMajorValue, ConstraintLayout clLifeFocus, AppCompatTextView tvLifeFocusValue, ConstraintLayout clMarital, AppCompatTextView tvMaritalValue, ConstraintLayout clChildren, AppCompatTextView tvChildrenValue) {
        this.root = root;
        this.viewDim = viewDim;
        this.swipeDismissLayout = swipeDismissLayout;
        this.contentLayout = contentLayout;
        this.ivClose = ivClose;
        this.edtNickname = edtNickname;
        this.rgGender = rgGender;
        this.rbMale = rbMale;
        this.rbFemale = rbFemale;
        this.clBirthday = clBirthday;
        this.tvBirthdayValue = tvBirthdayValue;
        this.clBirthplace = clBirthplace;
        this.tvBirthplaceValue = tvBirthplaceValue;
        this.clCareer = clCareer;
        this.tvCareerValue = tvCareerValue;
        this.clMajor = clMajor;
        this.tvMajorValue = tvMajorValue;
        this.clLifeFocus = clLifeFocus;
        this.tvLifeFocusValue = tvLifeFocusValue;
        this.clMarital = clMarital;
        this.tvMaritalValue = tvMaritalValue;
        this.clChildren = clChildren;
        this.tvChildrenValue = tvChildrenValue;
    }

    /**
     * Returns the same object as the root field, typed only as View.
     */
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflates with a null parent and no attach. Without a parent, the inflater builds no layout
     * params from the root's layout_ attributes, so whoever adds getRoot to a container supplies
     * them.
     */
    public static ActivityEditUserInfoBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_edit_user_info, null, false);
        // findChildViewById searches the root's descendants, not the root itself, and returns null
        // when nothing matches.
        View viewDim = ViewBindings.findChildViewById(rootView, R.id.view_dim);
        if (viewDim == null) {
            // Each check throws at once, so only the first missing view in this order is named. A
            // missing view_dim is reported even if later views are missing too.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_dim));
        }
        SwipeDismissLayout swipeDismissLayout = ViewBindings.findChildViewById(rootView, R.id.swipe_dismiss_layout);
        if (swipeDismissLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.swipe_dismiss_layout));
        }
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.content_layout);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.content_layout));
        }
        AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_close));
        }
        // The nickname field must exist before the gender views are searched; its absence stops
        // inflate here.
        AppCompatEditText edtNickname = ViewBindings.findChildViewById(rootView, R.id.edt_nickname);
        if (edtNickname == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.edt_nickname));
        }
        // The radio buttons below are found from the root, not from this group, so they are
        // located even though they sit inside it.
        RadioGroup rgGender = ViewBindings.findChildViewById(rootView, R.id.rg_gender);
        if (rgGender == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rg_gender));
        }
        AppCompatRadioButton rbMale = ViewBindings.findChildViewById(rootView, R.id.rb_male);
        if (rbMale == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rb_male));
        }
        AppCompatRadioButton rbFemale = ViewBindings.findChildViewById(rootView, R.id.rb_female);
        if (rbFemale == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rb_female));
        }
        // From here on the lookups run in row-then-value pairs. A row present without its value
        // text still fails, at the value lookup.
        ConstraintLayout clBirthday = ViewBindings.findChildViewById(rootView, R.id.cl_birthday);
        if (clBirthday == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_birthday));
        }
        AppCompatTextView tvBirthdayValue = ViewBindings.findChildViewById(rootView, R.id.tv_birthday_value);
        if (tvBirthdayValue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_birthday_value));
        }
        ConstraintLayout clBirthplace = ViewBindings.findChildViewById(rootView, R.id.cl_birthplace);
        if (clBirthplace == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_birthplace));
        }
        AppCompatTextView tvBirthplaceValue = ViewBindings.findChildViewById(rootView, R.id.tv_birthplace_value);
        if (tvBirthplaceValue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_birthplace_value));
        }
        ConstraintLayout clCareer = ViewBindings.findChildViewById(rootView, R.id.cl_career);
        if (clCareer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_career));
        }
        AppCompatTextView tvCareerValue = ViewBindings.findChildViewById(rootView, R.id.tv_career_value);
        if (tvCareerValue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_career_value));
        }
        ConstraintLayout clMajor = ViewBindings.findChildViewById(rootView, R.id.cl_major);
        if (clMajor == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_major));
        }
        AppCompatTextView tvMajorValue = ViewBindings.findChildViewById(rootView, R.id.tv_major_value);
        if (tvMajorValue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_major_value));
        }
        // The inferred generic type makes this an unchecked cast, so a wrong view class under
        // cl_life_focus fails with ClassCastException on this line instead of the null check.
        ConstraintLayout clLifeFocus = ViewBindings.findChildViewById(rootView, R.id.cl_life_focus);
        if (clLifeFocus == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_life_focus));
        }
        AppCompatTextView tvLifeFocusValue = ViewBindings.findChildViewById(rootView, R.id.tv_life_focus_value);
        if (tvLifeFocusValue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_life_focus_value));
        }
        ConstraintLayout clMarital = ViewBindings.findChildViewById(rootView, R.id.cl_marital);
        if (clMarital == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_marital));
        }
        AppCompatTextView tvMaritalValue = ViewBindings.findChildViewById(rootView, R.id.tv_marital_value);
        if (tvMaritalValue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_marital_value));
        }
        ConstraintLayout clChildren = ViewBindings.findChildViewById(rootView, R.id.cl_children);
        if (clChildren == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cl_children));
        }
        // The last lookup; reaching the constructor below means all twenty-two views were found.
        AppCompatTextView tvChildrenValue = ViewBindings.findChildViewById(rootView, R.id.tv_children_value);
        if (tvChildrenValue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_children_value));
        }
        // The cast assumes the layout root is a FrameLayout and throws ClassCastException
        // otherwise, after all lookups have passed.
        return new ActivityEditUserInfoBinding((FrameLayout) rootView, viewDim, swipeDismissLayout, contentLayout, ivClose, edtNickname, rgGender, rbMale, rbFemale, clBirthday, tvBirthdayValue, clBirthplace, tvBirthplaceValue, clCareer, tvCareerValue, clMajor, tvMajorValue, clLifeFocus, tvLifeFocusValue, clMarital, tvMaritalValue, clChildren, tvChildrenValue);
    }
}
