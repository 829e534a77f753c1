/*
 * Bottom-sheet dialog that shows a ride-unlocked description. newInstance stores the text in the
 * arguments under "DESCRIPTION", and onCreate reads it back and applies the bottom-sheet theme.
 * onCreateView inflates the layout and builds the binding. onViewCreated puts the text into
 * tvDescription and attaches a touch listener that dismisses the dialog.
 */
package app.talvelor.bike.ui.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.databinding.FragmentRideUnlockedBottomSheetBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class RideUnlockedBSDialog extends BottomSheetDialogFragment {

    /**
     * Companion has no members; its int constructor ignores the argument and only delegates to the
     * private constructor.
     */
    public static final Companion companion = new Companion(0);
    /**
     * Read in onCreate from the arguments that newInstance sets, so the text is kept when the system
     * recreates the dialog.
     */
    public String description;

    public FragmentRideUnlockedBottomSheetBinding binding;

    /**
     * A null description is stored as is and later shows as empty text in the TextView.
     */
    public static RideUnlockedBSDialog newInstance(String description) {
        RideUnlockedBSDialog dialog = new RideUnlockedBSDialog();
        Bundle bundle = new Bundle();
        bundle.putString("DESCRIPTION", description);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when the dialog has no arguments, for
        // example when it was built without newInstance; a missing key yields null.
        this.description = requireArguments().getString("DESCRIPTION");
        // setStyle has to be called before the dialog is created, which is why it sits in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ride_unlocked_bottom_sheet, container, false);
        // i names the view being looked up, so the exception message at the end can report the
        // missing id.
        int i = R.id.btn_ok_got_it;
        AppCompatButton btnOkGotIt = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_ok_got_it);
        if (btnOkGotIt != null) {
            i = R.id.iv_free_ride;
            AppCompatImageView ivFreeRide = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_free_ride);
            if (ivFreeRide != null) {
                i = R.id.tv_description;
                AppCompatTextView tv_description = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_description);
                if (tv_description != null) {
                    i = R.id.tv_title;
                    AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                    if (tvTitle != null) {
                        // ivFreeRide and tvTitle must exist, but only the root, the button and the
                        // description go into the binding.
                        this.binding = new FragmentRideUnlockedBottomSheetBinding((RelativeLayout) view,btnOkGotIt,tv_description);
                        return (RelativeLayout) view;
                    }
                }
            }
        }
        // Thrown for the first missing view; for example, if only tv_title is absent, the message
        // ends with tv_title's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // binding is set by onCreateView, which runs before onViewCreated.
        this.binding.tvDescription.setText(description);
        // Touch events on the button go to this listener, whose onClick dismisses the dialog.
        this.binding.btnOkGotIt.setOnTouchListener(new RideUnlockedBSDialog$onViewCreated$1(this));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(int defaultMarker) {
            this();
        }
    }
}
