/*
 * Screen that hosts the profile flow. It hands ProfileViewModel to its base class, inflates
 * activity_profile, and shows ProfileLandingFragment as its first fragment through the base
 * class's loadFragment.
 */
package app.talvelor.bike.ui.profileV2.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.databinding.ActivityProfileBinding;
import app.talvelor.bike.ui.profileV2.fragments.ProfileLandingFragment;
import app.talvelor.bike.ui.profileV2.viewmodels.ProfileViewModel;

public final class ProfileActivity extends Hilt_ProfileActivity<ProfileViewModel, ActivityProfileBinding> {

    /**
     * Passes the ViewModel class so the base class can obtain a ProfileViewModel for this screen.
     */
    public ProfileActivity() {
        super(ProfileViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
    }

    @Override
    public final ViewBinding inflateBinding() {
        // The layout is inflated with no parent and must contain fullPageFl. Otherwise a
        // NullPointerException naming that resource is thrown before the binding is built.
        View inflate = getLayoutInflater().inflate(R.layout.activity_profile, null, false);
        if (((FrameLayout) ViewBindings.findChildViewById(inflate, R.id.fullPageFl)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.fullPageFl)));
        }
        return new ActivityProfileBinding((ConstraintLayout) inflate);
    }

    @Override
    public final void addLandingFragment() {
        loadFragment(new ProfileLandingFragment(), ProfileLandingFragment.class.getName(), false);
    }
}
