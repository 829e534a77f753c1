/*
 * Bottom sheet that passes each of its two buttons' clicks to a Kotlin function supplied by the
 * caller. onCreateView inflates the layout, checks that five required children exist and then
 * creates the binding. onViewCreated attaches a RideActiveClickListener of type 0 to needHelp and
 * of type 1 to submit. onDestroyView drops the binding so the destroyed view is not held.
 */
package app.talvelor.bike.ui.ltr.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.databinding.DialogRideActiveAlertBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RideActiveBSDialog extends BottomSheetDialogFragment {
    public final Function0<Unit> onPrimaryAction;
    public final Function0<Unit> onSecondaryAction;
    public DialogRideActiveAlertBinding binding;

    /**
     * Stores the two actions the click listeners run; neither is checked for null here.
     */
    public RideActiveBSDialog(final Function0<Unit> onPrimaryAction, final Function0<Unit> onSecondaryAction) {
        super();
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
    }

    public static final int INITIAL_VALUE = 0;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The integer selects the action inside RideActiveClickListener. binding is not null here
        // because onCreateView returned normally.
        binding.needHelp.setOnClickListener(new RideActiveClickListener(this, 0));
        binding.submit.setOnClickListener(new RideActiveClickListener(this, 1));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // binding stays null from here until the next onCreateView, so code that uses it between
        // views would throw.
        binding = null;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.dialog_ride_active_alert, container, false);
        // Each required child is looked up in turn; the first missing one is reported.
        int missingId = R.id.iv_icon_only_sub_heading;
        // The icon and the subtitle are only checked for presence and are not kept in locals, yet
        // if either is missing, creation of the view still stops.
        if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_icon_only_sub_heading) != null) {
            missingId = R.id.needHelp;
            LinearLayout needHelp = (LinearLayout) ViewBindings.findChildViewById(view, R.id.needHelp);
            if (needHelp != null) {
                missingId = R.id.submit;
                AppCompatButton submit = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.submit);
                if (submit != null) {
                    missingId = R.id.tv_only_sub_heading;
                    TextView tvOnlySubHeading = (TextView) ViewBindings.findChildViewById(view, R.id.tv_only_sub_heading);
                    if (tvOnlySubHeading != null) {
                        missingId = R.id.tvSubTitle;
                        if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvSubTitle) != null) {
                            // The root is cast to LinearLayout, so the layout's root must be that
                            // type or a ClassCastException follows.
                            LinearLayout root = (LinearLayout) view;
                            binding = DialogRideActiveAlertBinding.bind(view);
                            return root;
                        }
                    }
                }
            }
        }
        // missingId names the first absent child in check order: icon, needHelp, submit,
        // tv_only_sub_heading, tvSubTitle.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
