/*
 * Shows a bottom sheet alert whose texts, CTA visibility and colours come from an
 * EndRideNotAllowedPopupDetails parcelable stored in the arguments under POP_DETAILS. onCreate
 * fixes the style and makes the sheet non-cancelable, and onCreateView inflates the binding.
 * onViewCreated then reads the details, forces the sheet expanded, wires four buttons to
 * DialogButtonClickListener with indexes 0 to 3, and fills the views. clickCallback is held for
 * the caller and takes a ClickType paired with a string.
 */
package app.talvelor.bike.ui.ltr.popups;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.talvelor.bike.R;
import app.talvelor.bike.databinding.DialogNotAtYzAlertBinding;
import app.talvelor.bike.models.endRideShared.EndRideNotAllowedPopupDetails;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class YCPhotoUploadAlertDialog extends BottomSheetDialogFragment {

    public static final int DEFAULT_STYLE = 0;
    /**
     * Null until onViewCreated reads it, and it stays null when no arguments were supplied. Every
     * later use checks for that.
     */
    public EndRideNotAllowedPopupDetails popupDetails;
    public final Function1<? super Pair<? extends ClickType, String>, Unit> clickCallback;
    public DialogNotAtYzAlertBinding binding;

    public YCPhotoUploadAlertDialog(Function1<? super Pair<? extends ClickType, String>, Unit> clickCallback) {
        this.clickCallback = clickCallback;
    }

    /**
     * Adds a leading '#' so a value like 'FF0000' becomes '#FF0000' for Color.parseColor, and a
     * value already starting with '#' is returned unchanged. Null or empty input returns null, so
     * the caller skips that colour.
     */
    public final String normalizeColour(String colour) {
        if (colour != null && colour.length() > 0) {
            if (!colour.startsWith("#")) {
                colour = "#" + colour;
            }
        } else {
            colour = null;
        }
        return colour;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(DEFAULT_STYLE, R.style.MyBottomSheetDialogTheme);
        // Back press and outside taps do not close this sheet.
        super.setCancelable(false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogNotAtYzAlertBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // From TIRAMISU on, the typed getParcelable overload is used. Older versions use the
        // untyped call with a cast.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Bundle arguments = this.getArguments();
            if (arguments != null) {
                this.popupDetails = arguments.getParcelable("POP_DETAILS", EndRideNotAllowedPopupDetails.class);
            } else {
                this.popupDetails = null;
            }
        } else {
            Bundle arguments = this.getArguments();
            if(arguments != null) {
                this.popupDetails = (EndRideNotAllowedPopupDetails) arguments.getParcelable("POP_DETAILS");
            } else {
                this.popupDetails = null;
            }
        }

        ((BottomSheetDialog) requireDialog()).getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        // Indexes 0 to 3 map submit, first CTA, second CTA and close onto one listener class,
        // which decides the action for each index.
        binding.submitButton.setOnClickListener(new DialogButtonClickListener(this, 0));
        binding.ctaOneButton.setOnClickListener(new DialogButtonClickListener(this, 1));
        binding.ctaTwoButton.setOnClickListener(new DialogButtonClickListener(this, 2));
        binding.closeButton.setOnClickListener(new DialogButtonClickListener(this, 3));

        // The animation is the same whatever the popup details hold.
        binding.animationView.setAnimation(R.raw.move_closer_failed);
        // CTA buttons are only ever made visible here, never hidden, so the layout's default
        // visibility applies when the text is null or empty.
        if(this.popupDetails != null && this.popupDetails.getCtaOneText() != null && this.popupDetails.getCtaOneText().length() > 0) {
            binding.ctaOneButton.setVisibility(View.VISIBLE);
        }

        if(this.popupDetails != null && this.popupDetails.getCtaSecondText() != null && this.popupDetails.getCtaSecondText().length() > 0) {
            binding.ctaTwoButton.setVisibility(View.VISIBLE);
        }

        // Text fields are set even without details by passing null, which a TextView shows as
        // empty.
        binding.title.setText(this.popupDetails != null ? this.popupDetails.getPopupTitle() : null);
        binding.subtitle.setText(this.popupDetails != null ? this.popupDetails.getPopupSubtitle() : null);
        binding.ctaOneButton.setText(this.popupDetails != null ? this.popupDetails.getCtaOneText() : null);
        // The second CTA's label goes to ctaTwoText rather than to the button, and its subtext
        // goes to ctaTwoSubtext.
        binding.ctaTwoText.setText(this.popupDetails != null ? this.popupDetails.getCtaSecondText() : null);

        String ctaOneColour;
        if(this.popupDetails != null && this.popupDetails.getCtaSecondSubText() != null && this.popupDetails.getCtaSecondSubText().length() > 0) {
            binding.ctaTwoSubtext.setText(this.popupDetails != null ? this.popupDetails.getCtaSecondSubText() : null);
        }

        // Each colour passes through normalizeColour, and a missing one leaves the layout default.
        // A malformed value such as '#ZZ' makes Color.parseColor throw IllegalArgumentException.
        ctaOneColour = this.normalizeColour(this.popupDetails != null ? this.popupDetails.getCtaOneBgColour() : null);
        if(ctaOneColour != null) {
            binding.ctaOneButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(ctaOneColour)));
        }

        String ctaTwoColour = this.normalizeColour(this.popupDetails != null ? this.popupDetails.getCtaTwoBgColour() : null);
        if(ctaTwoColour != null) {
            binding.ctaTwoButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(ctaTwoColour)));
        }

        // ctaOneColour and ctaTwoColour are reused for the text colours once the background tints
        // are applied.
        ctaOneColour = this.normalizeColour(this.popupDetails != null ? this.popupDetails.getCtaOneTextColour() : null);
        if(ctaOneColour != null) {
            binding.ctaOneButton.setTextColor(Color.parseColor(ctaOneColour));
        }

        ctaTwoColour = this.normalizeColour(this.popupDetails != null ? this.popupDetails.getCtaTwoTextColour() : null);
        if(ctaTwoColour != null) {
            binding.ctaTwoText.setTextColor(Color.parseColor(ctaTwoColour));
        }

        ctaTwoColour = this.normalizeColour(this.popupDetails != null ? this.popupDetails.getCtaTwoSubtextColor() : null);
        if(ctaTwoColour != null) {
            binding.ctaTwoSubtext.setTextColor(Color.parseColor(ctaTwoColour));
        }

    }

    /**
     * Value type for the first element of clickCallback's pair; getEntries exposes the constants
     * as an EnumEntries list.
     */
    public static enum ClickType {
        SUBMIT_BUTTON,
        NEED_HELP_BUTTON,
        CLOSE_BUTTON;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries<ClickType> getEntries() {
            return $ENTRIES;
        }
    }
}
