/*
 * Hosts the PranVayu status screen. It inflates its layout through view binding, wires the toolbar
 * buttons to PranVayuClickListener, and requests the status from the view model at setup and on
 * refresh. The status and loading LiveData feed PranVayuStatusObserver, which stores the latest
 * status in statusData and shows or updates the status fragment.
 */
package app.talvelor.bike.ui.dashboard.pranvayu;

import android.view.View;

import app.talvelor.bike.R;
import app.talvelor.bike.base.KotlinBaseActivityViewModel;
import app.talvelor.bike.databinding.ActivityPranVayuBinding;
import app.talvelor.bike.models.responseobjects.PranVayuStatusData;
import app.talvelor.bike.ui.dashboard.BackStackChangeHandler;
import app.talvelor.bike.ui.dashboard.pranvayu.viewmodels.PranVayuViewModel;

public class PranVayuActivity extends KotlinBaseActivityViewModel<PranVayuViewModel> {

    public static final int defaultPosition = 0;

    public ActivityPranVayuBinding binding;
    public PranVayuStatusData statusData;

    public PranVayuActivity() {
        super(PranVayuViewModel.class);
    }

    @Override
    public final int getLayoutResId() {
        return 0;
    }

    @Override
    public final View getOverrideView() {
        // setupViews and PranVayuStatusObserver dereference binding, so they rely on this having
        // run first.
        binding = ActivityPranVayuBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public final void refreshStatus() {
        getViewModel().getPranVayuStatus();
    }

    @Override
    public final void setupViews() {

        binding.toolbar.titleText.setText(getString(R.string.pranvayu_oc));
        // The int given to each PranVayuClickListener selects its action: 0 refreshes, 1 opens
        // support chat, any other value goes back.
        binding.toolbar.refreshImage.setOnClickListener(new PranVayuClickListener(this, 0));
        binding.toolbar.supportImage.setImageResource(R.drawable.ic_chat);
        binding.toolbar.supportImage.setPadding(34, 34, 34, 34);
        binding.toolbar.supportImage.setOnClickListener(new PranVayuClickListener(this, 1));
        binding.toolbar.backImage.setOnClickListener(new PranVayuClickListener(this, 2));

        getSupportFragmentManager().addOnBackStackChangedListener(new BackStackChangeHandler(this, 1));

        // Fetches once at setup; the refresh icon repeats this through refreshStatus.
        getViewModel().getPranVayuStatus();

        // Observer mode 0 handles status data, mode 1 the loading flag.
        getViewModel().getStatus().observe(this, new PranVayuStatusObserver(this, 0));

        getViewModel().getLoadingLiveData().observe(this, new PranVayuStatusObserver(this, 1));

    }
}
