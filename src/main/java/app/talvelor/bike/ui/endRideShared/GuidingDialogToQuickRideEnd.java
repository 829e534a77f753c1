/*
 * Shows a bottom sheet that confirms the end of a quick ride and forwards its three button presses
 * to a GuidingDialogCallBack. onCreate applies the sheet theme, and onCreateView inflates the
 * layout and builds the binding. onViewCreated then wires each button to a
 * GuidingDialogClickListener with its own kind. The binding is filled in onCreateView and read in
 * onViewCreated, so that lifecycle order is needed.
 */
package app.talvelor.bike.ui.endRideShared;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.databinding.GuidingDialogToEndQuickRideBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet that asks the user to confirm ending a quick ride; the callback is passed in
 * through the constructor. It is not in the arguments Bundle, so a sheet that the system recreates
 * has a callback that does nothing: its buttons only close it.
 */
public final class GuidingDialogToQuickRideEnd extends BottomSheetDialogFragment {
    public static final Companion companion = new Companion(0);
    /**
     * Set once in the constructor and never replaced, so every click goes to the callback given at
     * construction.
     */
    public final GuidingDialogCallBack callBack;
    /**
     * Stays null until onCreateView runs, and holds only the root view and the three buttons.
     */
    public GuidingDialogToEndQuickRideBinding binding;

    public GuidingDialogToQuickRideEnd(GuidingDialogCallBack guidingDialogCallBack) {
        this.callBack = guidingDialogCallBack;
    }

    /**
     * Delegates to the main constructor with a callback whose three methods all do nothing, so
     * this path never leaves callBack null.
     */
    public GuidingDialogToQuickRideEnd() {
        this(new GuidingDialogCallBack() {
            @Override
            public void onCancelClick() { }

            @Override
            public void onEndRideClick() { }

            @Override
            public void onCloseClick() { }
        });
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setStyle runs in onCreate, before the dialog is built, which is when a DialogFragment
        // style must be set to take effect.
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogTheme);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate(R.layout.guiding_dialog_to_end_quick_ride, viewGroup, false);
        // i holds the ID that is being checked, so the exception below names the first missing
        // view in the order btnClose, btnFirst, btnSecond, clButtons, lottiView, tvSubtitle,
        // tvTitle.
        int i = R.id.btnClose;
        AppCompatImageView btnClose = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.btnClose);
        if (btnClose != null) {
            i = R.id.btnFirst;
            TextView btnFirst = (TextView) ViewBindings.findChildViewById(inflate, R.id.btnFirst);
            if (btnFirst != null) {
                i = R.id.btnSecond;
                TextView btnSecond = (TextView) ViewBindings.findChildViewById(inflate, R.id.btnSecond);
                if (btnSecond != null) {
                    i = R.id.clButtons;
                    // clButtons, lottiView, tvSubtitle and tvTitle are only checked for presence,
                    // because the binding keeps just the root and the three buttons.
                    ConstraintLayout clButtons = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.clButtons);
                    if (clButtons != null) {
                        i = R.id.lottiView;
                        LottieAnimationView lottiView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.lottiView);
                        if (lottiView != null) {
                            i = R.id.tvSubtitle;
                            AppCompatTextView tvSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvSubtitle);
                            if (tvSubtitle != null) {
                                i = R.id.tvTitle;
                                AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle);
                                if (tvTitle != null) {
                                    this.binding = new GuidingDialogToEndQuickRideBinding((ConstraintLayout) inflate, btnClose, btnFirst, btnSecond);
                                    return inflate;
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returns null; for example, a layout without btnSecond
        // fails with the resource name of R.id.btnSecond.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Kinds 0, 1 and 2 are cancel, end ride and close in GuidingDialogClickListener, so
        // btnFirst cancels and btnSecond ends the ride.
        this.binding.btnFirst.setOnClickListener(new GuidingDialogClickListener(this, 0));
        this.binding.btnSecond.setOnClickListener(new GuidingDialogClickListener(this, 1));
        GuidingDialogToEndQuickRideBinding closeBinding = this.binding;
        closeBinding.btnClose.setOnClickListener(new GuidingDialogClickListener(this, 2));
    }

    /**
     * The host's answers to the three buttons (GuidingDialogClickListener 0, 1, 2).
     */
    public interface GuidingDialogCallBack {
        /** Cancel: the host logs "ER_CANCEL_CTA-CLICK". */
        void onCancelClick();

        /** Confirm: the host logs "End ride confirm click" and ends the ride. */
        void onEndRideClick();

        /** Close: the host logs "ER_CLOSE_CTA-CLICK". */
        void onCloseClick();
    }

    public static final class Companion {
        /**
         * The int argument is ignored; this overload only reaches the private constructor.
         */
        public Companion(int i) {
            this();
        }

        private Companion() {
        }
    }
}
