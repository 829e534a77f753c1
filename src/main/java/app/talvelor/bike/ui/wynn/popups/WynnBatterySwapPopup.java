/*
 * Bottom sheet that shows the battery swap screen, styled with the shared bottom sheet theme.
 * onCreateView inflates the layout and checks that its tick image, continue button, subtitle and
 * title exist before returning it. It attaches no listeners and keeps no binding.
 */
package app.talvelor.bike.ui.wynn.popups;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class WynnBatterySwapPopup extends BottomSheetDialogFragment {

    static {
        new Companion();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the terminal reset popup, this sheet leaves cancelable at its default, so the
        // user can dismiss it.
        this.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.MyBottomSheetDialogTheme);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            bundle.getString("param1");
            bundle.getString("param2");
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Each required view is checked in turn while id tracks the current one, so a missing view
        // raises a NullPointerException naming the first absent id.
        View view = inflater.inflate(R.layout.fragment_wynn_battery_swap_popup, container, false);
        int id = R.id.ivTick;
        AppCompatImageView tickView = ViewBindings.findChildViewById(view, id);
        if (tickView != null) {
            id = R.id.tvContinueBtn;
            AppCompatTextView continueButton = ViewBindings.findChildViewById(view, id);
            if (continueButton != null) {
                id = R.id.tvSubtitle;
                AppCompatTextView subtitleView = ViewBindings.findChildViewById(view, id);
                if (subtitleView != null) {
                    id = R.id.tvTitle;
                    AppCompatTextView titleView = ViewBindings.findChildViewById(view, id);
                    if (titleView != null) {
                        // The layout root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return (ConstraintLayout) view;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final class Companion {
        private Companion() {
        }

    }

}
