/*
 * Binds the recording layout's nine named views into final fields so a fragment can reach them
 * directly. inflate only builds the hierarchy with no parent and passes its root to bind. bind
 * looks each child up in a fixed order and constructs the binding only when all nine are found.
 * Because bind is public and accepts any View, it can also wrap a hierarchy inflated elsewhere,
 * provided every required id sits beneath that view. Several fields are typed as plain View, so
 * callers can use only View methods on them unless they cast.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brarimex.lifescript.R;

/**
 * Binding for fragment_recording (RecordingFragment, the hold-to-talk overlay).
 */
public final class FragmentRecordingBinding implements ViewBinding {
    /**
     * The root is kept as a plain View and the constructor never casts it, so any container type
     * works as the layout's top element.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout flRecordingContainer;

    /**
     * These fields are declared as View, so the lookup accepts any widget class for these ids and
     * never throws ClassCastException for them.
     */
    @NonNull
    public final View maskView;

    @NonNull
    public final View bottomSheetCard;

    @NonNull
    public final View greenTipCardContainer;

    @NonNull
    public final AppCompatImageView ivRecordPicture;

    @NonNull
    public final AppCompatTextView tvRecognizedText;

    /**
     * Unlike the plain View fields, this lookup casts to Button, so the element with this id must
     * be a Button or one of its subclasses.
     */
    @NonNull
    public final Button bottomCardRecordingButton;

    @NonNull
    public final View greenTipCard;

    @NonNull
    public final View greenCornerSquare;

    public FragmentRecordingBinding(@NonNull View rootView, @NonNull FrameLayout flRecordingContainer, @NonNull View maskView, @NonNull View bottomSheetCard, @NonNull View greenTipCardContainer, @NonNull AppCompatImageView ivRecordPicture, @NonNull AppCompatTextView tvRecognizedText, @NonNull Button bottomCardRecordingButton, @NonNull View greenTipCard, @NonNull View greenCornerSquare) {
        this.rootView = rootView;
        this.flRecordingContainer = flRecordingContainer;
        this.maskView = maskView;
        this.bottomSheetCard = bottomSheetCard;
        this.greenTipCardContainer = greenTipCardContainer;
        this.ivRecordPicture = ivRecordPicture;
        this.tvRecognizedText = tvRecognizedText;
        this.bottomCardRecordingButton = bottomCardRecordingButton;
        this.greenTipCard = greenTipCard;
        this.greenCornerSquare = greenCornerSquare;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecordingBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated with a null parent and not attached, so it has no container
        // LayoutParams until the caller adds it somewhere.
        return bind(inflater.inflate(R.layout.fragment_recording, null, false));
    }

    @NonNull
    public static FragmentRecordingBinding bind(@NonNull View rootView) {
        // The lookup searches only beneath rootView, so ids such as green_tip_card are resolved
        // within this hierarchy alone.
        FrameLayout flRecordingContainer = ViewBindings.findChildViewById(rootView, R.id.fl_recording_container);
        if (flRecordingContainer == null) {
            // Checks stop at the first missing id, and the message names it by its full resource
            // name. If mask_view and green_corner_square were both absent, only mask_view would be
            // reported.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fl_recording_container));
        }
        View maskView = ViewBindings.findChildViewById(rootView, R.id.mask_view);
        if (maskView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.mask_view));
        }
        View bottomSheetCard = ViewBindings.findChildViewById(rootView, R.id.bottom_sheet_card);
        if (bottomSheetCard == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bottom_sheet_card));
        }
        View greenTipCardContainer = ViewBindings.findChildViewById(rootView, R.id.green_tip_card_container);
        if (greenTipCardContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.green_tip_card_container));
        }
        AppCompatImageView ivRecordPicture = ViewBindings.findChildViewById(rootView, R.id.iv_record_picture);
        if (ivRecordPicture == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_record_picture));
        }
        AppCompatTextView tvRecognizedText = ViewBindings.findChildViewById(rootView, R.id.tv_recognized_text);
        if (tvRecognizedText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_recognized_text));
        }
        Button bottomCardRecordingButton = ViewBindings.findChildViewById(rootView, R.id.bottom_card_recording_button);
        if (bottomCardRecordingButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bottom_card_recording_button));
        }
        View greenTipCard = ViewBindings.findChildViewById(rootView, R.id.green_tip_card);
        if (greenTipCard == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.green_tip_card));
        }
        View greenCornerSquare = ViewBindings.findChildViewById(rootView, R.id.green_corner_square);
        if (greenCornerSquare == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.green_corner_square));
        }
        // This cast to View has no effect; the root's concrete type is not checked.
        return new FragmentRecordingBinding((View) rootView, flRecordingContainer, maskView, bottomSheetCard, greenTipCardContainer, ivRecordPicture, tvRecognizedText, bottomCardRecordingButton, greenTipCard, greenCornerSquare);
    }
}
