/*
 * Shows the screen for returning a PranVayu hub and reacts to the outcome of that return.
 * createView inflates the layout, checks that every required view is present and builds the
 * binding. The status data from the fragment arguments is read into statusData, and the return
 * button's clicks go to a ViewClickHandler. Three view model LiveData streams drive what the user
 * sees: the progress indicator, a success path that steps back twice and shows a toast, and a
 * failure toast carrying the server's message. statusData is public so the confirm listener class
 * can read it when it builds the request.
 */
package app.talvelor.bike.ui.dashboard.pranvayu.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.base.KotlinBaseOperationFragmentViewModel;
import app.talvelor.bike.databinding.FragmentPranvayuReturnBinding;
import app.talvelor.bike.dialogs.countryCodeDialog.ViewClickHandler;
import app.talvelor.bike.models.responseobjects.PranVayuStatusData;
import app.talvelor.bike.ui.dashboard.pranvayu.viewmodels.PranVayuReturnViewModel;

import kotlin.Pair;

public final class PranVayuReturnFragment extends KotlinBaseOperationFragmentViewModel<PranVayuReturnViewModel> {

    /**
     * Set only in createView and holds just the root and the return button, so it is null until
     * the view has been created.
     */
    public FragmentPranvayuReturnBinding binding;
    /**
     * Filled from the fragment arguments. When none were given it stays null, and the return
     * request is then sent without an id.
     */
    public PranVayuStatusData statusData;
    /**
     * Returned as the layout id, while the view itself is inflated in createView rather than from
     * this id.
     */
    public static final int DEFAULT_VALUE = 0;

    public PranVayuReturnFragment() {
        super(PranVayuReturnViewModel.class);
    }

    @Override
    public final void initViews() {
        // On success the progress is hidden, back is pressed twice to take two back steps, and
        // then the toast is shown. A false or null result only hides the progress.
        getViewModel().getReturnSuccess().observe(this, result -> {
            dismissProgress();
            if (Boolean.TRUE.equals(result)) {
                requireActivity().onBackPressed();
                requireActivity().onBackPressed();
                showToast("Pranvayu Hub Detached");
            }
        });

        // Mirrors the view model's loading flag: true shows the progress indicator, and false or
        // null hides it.
        getViewModel().getLoadingLiveData().observe(this, isLoading -> {
            if (Boolean.TRUE.equals(isLoading)) {
                showProgress(false);
            } else {
                dismissProgress();
            }
        });

        getViewModel().getResultLiveData().observe(this, value -> {
            dismissProgress();
            // This is an unchecked cast, so the value must be a Pair of code and message or a
            // ClassCastException is thrown here.
            Pair<Integer, String> data = (Pair<Integer, String>) value;
            // The failure is shown as the server worded it.
            showToast(data.getSecond());
        });
    }

    @Override
    public final void initListeners() {
        // Without arguments statusData keeps its current value, which is null on a new fragment.
        if (getArguments() != null) {
            statusData = getArguments().getParcelable("PRAN_VAYU_STATUS_DATA");
        }
    }

    @Override
    public final void initObservers() {
        // Uses binding, so this must run after createView or it fails with a NullPointerException.
        binding.returnButton.setOnClickListener(new ViewClickHandler(this, ViewClickHandler.PRANVAYU_RETURN_CONFIRM));
    }

    @Override
    public final int getLayoutResId() {
        return DEFAULT_VALUE;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the view is returned unattached to the container.
        View view = inflater.inflate(R.layout.fragment_pranvayu_return, container, false);
        // Every view the layout must contain is checked before the binding is created
        int missingId = R.id.bt_return;
        // missingId is moved to each id just before that id is looked up, so a failed check leaves
        // it naming the absent view. For example, if bt_return and btnReceived exist but
        // iv_qr_code does not, the error names iv_qr_code.
        AppCompatButton returnButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.bt_return);
        if (returnButton != null) {
            missingId = R.id.btnReceived;
            if (ViewBindings.findChildViewById(view, R.id.btnReceived) != null) {
                missingId = R.id.iv_qr_code;
                if (ViewBindings.findChildViewById(view, R.id.iv_qr_code) != null) {
                    missingId = R.id.ll_cta;
                    if (ViewBindings.findChildViewById(view, R.id.ll_cta) != null) {
                        missingId = R.id.ll_qr_code;
                        if (ViewBindings.findChildViewById(view, R.id.ll_qr_code) != null) {
                            missingId = R.id.tv_link;
                            if (ViewBindings.findChildViewById(view, R.id.tv_link) != null) {
                                missingId = R.id.tv_message;
                                if (ViewBindings.findChildViewById(view, R.id.tv_message) != null) {
                                    missingId = R.id.tv_serial_no;
                                    if (ViewBindings.findChildViewById(view, R.id.tv_serial_no) != null) {
                                        missingId = R.id.tv_title;
                                        if (ViewBindings.findChildViewById(view, R.id.tv_title) != null) {
                                            // The layout root must be a RelativeLayout, or this
                                            // cast throws.
                                            RelativeLayout root = (RelativeLayout) view;
                                            binding = new FragmentPranvayuReturnBinding(root, returnButton);
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and the error message carries the resource
        // name of missingId.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
