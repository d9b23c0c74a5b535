/*
 * Binds the views of activity_main to typed, non-null fields behind a private constructor, so
 * instances come only from the static factories. Both inflate overloads funnel into bind, and bind
 * can also be given a tree inflated elsewhere. bind resolves each required view inside a labeled
 * block and breaks out on the first null. The code after the block turns the id recorded at that
 * moment into a resource name and throws a NullPointerException, so the block is left normally
 * only with a fully populated binding.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brarimex.lifescript.R;

/**
 * View binding for activity_main.xml; holds the views the code uses.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final RadioButton rbAction;

    @NonNull
    public final RadioButton rbHome;

    @NonNull
    public final RadioButton rbMe;

    @NonNull
    public final RadioGroup rgMain;

    @NonNull
    public final AppCompatTextView tvAi;

    @NonNull
    public final View viewCoachRedDot;

    /**
     * Private, so a binding can only be created by bind after every lookup has returned non-null.
     */
    private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flContainer, @NonNull RadioButton rbAction, @NonNull RadioButton rbHome, @NonNull RadioButton rbMe, @NonNull RadioGroup rgMain, @NonNull AppCompatTextView tvAi, @NonNull View viewCoachRedDot) {
        this.rootView = rootView;
        this.flContainer = flContainer;
        this.rbAction = rbAction;
        this.rbHome = rbHome;
        this.rbMe = rbMe;
        this.rgMain = rgMain;
        this.tvAi = tvAi;
        this.viewCoachRedDot = viewCoachRedDot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, producing a detached tree whose root layout
        // parameters from XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed to inflate so the root's layout parameters are resolved against it,
        // but attachToRoot is fixed at false here; attaching, when requested, is done separately
        // by addView, which needs a non-null parent in that case.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // Falling through to the end of this block means some lookup broke out, and id still holds
        // that lookup's id; a missing rb_home leaves id as R.id.rb_home, and the message names it.
        missingId: {
            id = R.id.fl_container;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.rb_action;
            RadioButton rbAction = ViewBindings.findChildViewById(rootView, id);
            if (rbAction == null) {
                break missingId;
            }

            id = R.id.rb_home;
            RadioButton rbHome = ViewBindings.findChildViewById(rootView, id);
            if (rbHome == null) {
                break missingId;
            }

            id = R.id.rb_me;
            RadioButton rbMe = ViewBindings.findChildViewById(rootView, id);
            if (rbMe == null) {
                break missingId;
            }

            id = R.id.rg_main;
            RadioGroup rgMain = ViewBindings.findChildViewById(rootView, id);
            if (rgMain == null) {
                break missingId;
            }

            id = R.id.tv_ai;
            AppCompatTextView tvAi = ViewBindings.findChildViewById(rootView, id);
            if (tvAi == null) {
                break missingId;
            }

            id = R.id.view_coach_red_dot;
            View viewCoachRedDot = ViewBindings.findChildViewById(rootView, id);
            if (viewCoachRedDot == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the cast requires the root passed to
            // bind to be a ConstraintLayout.
            return new ActivityMainBinding((ConstraintLayout) rootView, flContainer, rbAction, rbHome, rbMe, rgMain, tvAi, viewCoachRedDot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
