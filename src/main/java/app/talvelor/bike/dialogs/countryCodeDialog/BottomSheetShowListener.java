/*
 * Hooks up the BottomSheetBehavior of a shown BottomSheetDialog, choosing the setup by a mode
 * number fixed at construction. Each branch finds the sheet container by the Material
 * design_bottom_sheet id and gets its behavior from it. Mode 0 stores the behavior on the
 * CountryCodeDialog, makes the status bar translucent and registers a callback built with that
 * dialog. Modes 1 to 4 only attach a callback created with no arguments. Mode 5 and every other
 * value store the behavior on the fragment and lock the sheet open. Each branch casts the fragment
 * to one concrete type, so mode and fragment must agree.
 */
package app.talvelor.bike.dialogs.countryCodeDialog;

import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.talvelor.bike.R;
import app.talvelor.bike.lease.bottomSheet.GeneralBottomSheetFragment;
import app.talvelor.bike.lease.bottomSheet.GeneralBottomSheetFragmentOnViewCreatedClosure1x1;
import app.talvelor.bike.lease.bottomSheet.LtrHourAlertBottomSheetFragment;
import app.talvelor.bike.lease.bottomSheet.LtrHourAlertBottomSheetFragmentOnViewCreatedClosure1x1;
import app.talvelor.bike.lease.bottomSheet.LtrHourEndRideSummaryBottomSheetFragment;
import app.talvelor.bike.lease.bottomSheet.LtrHourEndRideSummaryBottomSheetFragmentOnViewCreatedClosure1x1;
import app.talvelor.bike.lease.bottomSheet.LtrHourPackBottomSheetFragment;
import app.talvelor.bike.lease.bottomSheet.LtrHourPackBottomSheetFragmentOnViewCreatedClosure1x1;
import app.talvelor.bike.ui.onboarding.OnBoardingFragment;
import app.talvelor.bike.ui.profileV2.dialogs.ProfileChangeFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

// Configures the bottom sheet of whichever fragment is selected by mode once its dialog is shown.
public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    /**
     * Fragment whose sheet is configured; onShow casts it to the type its mode expects, so a
     * mismatch throws ClassCastException only when the dialog is shown.
     */
    public final BottomSheetDialogFragment fragment;
    /**
     * Selects the setup: 0 country code dialog, 1 general sheet, 2 alert, 3 end ride summary, 4
     * pack, 5 onboarding, any other value profile change.
     */
    public final int mode;

    public BottomSheetShowListener(BottomSheetDialogFragment bottomSheetDialogFragment, int mode) {
        this.mode = mode;
        this.fragment = bottomSheetDialogFragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int mode = this.mode;
        BottomSheetDialogFragment bottomSheetDialogFragment = this.fragment;
        switch (mode) {
            case 0:
                CountryCodeDialog countryCodeDialog = (CountryCodeDialog) bottomSheetDialogFragment;
                // No null check here, unlike modes 5 and default, so a missing container fails
                // inside BottomSheetBehavior.from instead of with a named message.
                FrameLayout frameLayout = (FrameLayout) ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
                countryCodeDialog.setBottomSheetBehavior(BottomSheetBehavior.from(frameLayout));
                // The translucent status flag is added only while the dialog is attached to a
                // context and has a window.
                if (countryCodeDialog.getContext() != null) {
                    Window window = ((BottomSheetDialog) dialogInterface).getWindow();
                    if (window != null) {
                        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    }
                }
                BottomSheetBehavior bottomSheetBehavior = countryCodeDialog.getBottomSheetBehavior();
                // The callback is built with the dialog instance and registered only after the
                // behavior is stored on it.
                bottomSheetBehavior.addBottomSheetCallback(new CountryCodeDialogOnViewCreatedClosure1x2(countryCodeDialog));
                return;
            case 1:
                GeneralBottomSheetFragment generalBottomSheetFragment = (GeneralBottomSheetFragment) bottomSheetDialogFragment;
                // Modes 1 to 4 keep no reference to the behavior; each onShow call attaches a new
                // callback to it.
                BottomSheetBehavior.from((FrameLayout)((BottomSheetDialog)
                        dialogInterface).findViewById(R.id.design_bottom_sheet)).addBottomSheetCallback(new GeneralBottomSheetFragmentOnViewCreatedClosure1x1());
                return;
            case 2:
                LtrHourAlertBottomSheetFragment ltrHourAlertBottomSheetFragment = (LtrHourAlertBottomSheetFragment) bottomSheetDialogFragment;
                BottomSheetBehavior.from((FrameLayout)((BottomSheetDialog)
                        dialogInterface).findViewById(R.id.design_bottom_sheet)).addBottomSheetCallback(new LtrHourAlertBottomSheetFragmentOnViewCreatedClosure1x1());
                return;
            case 3:
                LtrHourEndRideSummaryBottomSheetFragment ltrHourEndRideSummaryBottomSheetFragment = (LtrHourEndRideSummaryBottomSheetFragment) bottomSheetDialogFragment;
                BottomSheetBehavior.from((FrameLayout)((BottomSheetDialog)
                        dialogInterface).findViewById(R.id.design_bottom_sheet)).addBottomSheetCallback(new LtrHourEndRideSummaryBottomSheetFragmentOnViewCreatedClosure1x1());
                return;
            case 4:
                LtrHourPackBottomSheetFragment ltrHourPackBottomSheetFragment = (LtrHourPackBottomSheetFragment) bottomSheetDialogFragment;
                BottomSheetBehavior.from((FrameLayout)((BottomSheetDialog)
                        dialogInterface).findViewById(R.id.design_bottom_sheet)).addBottomSheetCallback(new LtrHourPackBottomSheetFragmentOnViewCreatedClosure1x1());
                return;
            // Onboarding and profile change share the same setup: the sheet starts expanded, skips
            // the collapsed state and can be neither dragged nor hidden.
            case 5:
                OnBoardingFragment onBoardingFragment = (OnBoardingFragment) bottomSheetDialogFragment;
                FrameLayout frameLayout2 = (FrameLayout) ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
                // An absent container becomes a NullPointerException naming the expression, before
                // BottomSheetBehavior.from is reached.
                if (frameLayout2 == null) {
                    throw new NullPointerException("Expression 'bottomSheet' must not be null");
                }
                // Stored on the fragment, then read back from that field with a null check before
                // each setting.
                onBoardingFragment.bottomSheetBehavior = BottomSheetBehavior.from(frameLayout2);
                BottomSheetBehavior bottomSheetBehavior6 = onBoardingFragment.bottomSheetBehavior;
                if (bottomSheetBehavior6 != null) {
                    // Expanded first, then skipCollapsed, draggable and hideable are set, so the
                    // sheet opens fully and stays open.
                    bottomSheetBehavior6.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                BottomSheetBehavior bottomSheetBehavior7 = onBoardingFragment.bottomSheetBehavior;
                if (bottomSheetBehavior7 != null) {
                    bottomSheetBehavior7.setSkipCollapsed(true);
                }
                if (bottomSheetBehavior7 != null) {
                    bottomSheetBehavior7.setDraggable(false);
                }
                if (bottomSheetBehavior7 != null) {
                    bottomSheetBehavior7.setHideable(false);
                }
                return;
            // Catches every mode other than 0 to 5, for example 6 or -1, so the fragment must then
            // be a ProfileChangeFragment.
            default:
                ProfileChangeFragment profileChangeFragment = (ProfileChangeFragment) bottomSheetDialogFragment;
                FrameLayout frameLayout3 = (FrameLayout) ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
                // Same missing-container check as mode 5.
                if (frameLayout3 == null) {
                    throw new NullPointerException("Expression 'bottomSheet' must not be null");
                }
                // Stored on the profile fragment, then configured the same way as onboarding.
                profileChangeFragment.bottomSheetBehavior = BottomSheetBehavior.from(frameLayout3);
                BottomSheetBehavior bottomSheetBehavior8 = profileChangeFragment.bottomSheetBehavior;
                if (bottomSheetBehavior8 != null) {
                    bottomSheetBehavior8.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                BottomSheetBehavior bottomSheetBehavior9 = profileChangeFragment.bottomSheetBehavior;
                if (bottomSheetBehavior9 != null) {
                    bottomSheetBehavior9.setSkipCollapsed(true);
                }
                if (bottomSheetBehavior9 != null) {
                    bottomSheetBehavior9.setDraggable(false);
                }
                if (bottomSheetBehavior9 != null) {
                    bottomSheetBehavior9.setHideable(false);
                }
                return;
        }
    }
}
