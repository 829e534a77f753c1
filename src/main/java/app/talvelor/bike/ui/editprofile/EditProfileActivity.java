/*
 * Hosts the profile-editing screens in one container and keeps the title bar in step with
 * whichever fragment is showing. After the title is set, a posted task picks the first fragment
 * and registers a back-stack listener that retitles the screen on each change. The first fragment
 * is identity verification when the intent asks for it and the profile editor otherwise.
 * showFragment puts later screens on the back stack under their tag. handleBack logs a
 * screen-specific event before popping one entry or leaving.
 */
package app.talvelor.bike.ui.editprofile;

import android.os.Handler;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.talvelor.bike.R;
import app.talvelor.bike.appConstants.FragmentConstants;
import app.talvelor.bike.base.BaseActivity;
import app.talvelor.bike.ui.userKyc.IdentityVerificationFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Objects;

public class EditProfileActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;

    /**
     * Set only by showInitialFragment; while true, showFragment treats
     * IdentityVerificationFragment as the root screen instead of stacking it.
     */
    public boolean directToKyc = false;

    @OnClick(R.id.iv_back)
    public void onBackIconPress() {
        handleBack();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_edit_profile;
    }

    @Override
    public final void onBackPressed() {
        handleBack();
    }

    @Override
    public final void setupTitle() {
        tvTitle.setText(getString(R.string.txt_profile));
        // Posting defers fragment setup to a later turn of the main looper, after setupTitle has
        // returned.
        new Handler().post(() -> showInitialFragment(this));
    }

    /**
     * Static, so the posted lambda and the listener take the activity explicitly; each call
     * registers a further back-stack listener.
     */
    public static void showInitialFragment(EditProfileActivity activity) {
        // A missing extra and a false extra both fall through to the profile editor.
        if (activity.getIntent().hasExtra("isDirectToKYC") && activity.getIntent().getBooleanExtra("isDirectToKYC", false)) {
            activity.directToKyc = true;
            activity.tvTitle.setText(activity.getString(R.string.verification));
            // The tag is the class's full name, which is the same literal string that
            // updateTitleForFragment compares against to pick the verification title.
            activity.showFragment(new IdentityVerificationFragment(), IdentityVerificationFragment.class.getName());
        } else {
            activity.showFragment(new EditProfileFragment(), FragmentConstants.EDIT_PROFILE);
        }
        activity.getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public final void onBackStackChanged() {
                EditProfileActivity.updateTitleForFragment(activity);
            }
        });
    }

    public final void showFragment(Fragment fragment, String tag) {
        try {
            // Skipped once the activity is finishing, so no transaction is started on a closing
            // screen.
            if (!isFinishing()) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                // When fm.U() is true and a fragment with this tag already exists, fm.Y(null) is
                // called and no new fragment is added.
                if (fm.U() && fm.findFragmentByTag(tag) != null) {
                    fm.Y(null);
                } else {
                    // The two root screens go through ft.n with no back-stack entry; every other
                    // fragment goes through ft.j and is recorded under its tag, so back returns to
                    // the screen beneath it.
                    if (fragment instanceof EditProfileFragment ||
                            (fragment instanceof IdentityVerificationFragment && directToKyc)) {
                        ft.n(R.id.rootContainer, fragment, tag);
                    } else {
                        ft.j(R.id.rootContainer, fragment, tag, 1);
                        ft.f = 4099;
                        ft.addToBackStack(tag);
                    }
                    ft.f();
                    fm.C();
                }
            }
        } catch (Exception e) {
            // Failures are reported to Crashlytics and swallowed, so a failed navigation leaves
            // the current screen in place.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Shared by the back icon and the system back key.
     */
    public final void handleBack() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.rootContainer);
        String fragmentName = null;
        if (fragment != null) {

            fragmentName = fragment.getClass().getSimpleName();

        }
        // Needs a fragment in rootContainer: with none, fragmentName stays null and requireNonNull
        // throws before the try block. Simple names not listed here log no event.
        switch (Objects.requireNonNull(fragmentName)) {
            case "ChangePasswordFragment":
                logEvent("PRF-PSWD-UPDT_BACK_CTA-BTN");
                break;
            case "ChangeProfileFragment":
                logEvent("PRF-PIC-UPDT_BACK_CTA-BTN");
                break;
            case "EditProfileFragment":
                logEvent("PRF-HS_BACK_CTA-BTN");
                break;
            case "EmailEditFragment":
                logEvent("PRF-EMAIL-UPDT_BACK_CTA-BTN");
                break;
            case "FullNameEditFragment":
                logEvent("PRF-NAME-UPDT_BACK_CTA-BTN");
                break;
        }
        try {
            // With two or more entries one is popped here; with one or none, the superclass back
            // handling runs instead.
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                getSupportFragmentManager().popBackStack();
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Runs on every back-stack change and maps the tag of the fragment now in rootContainer to a
     * title; an unmatched tag leaves the title as it was.
     */
    public static void updateTitleForFragment(EditProfileActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.rootContainer);
        String fragmentName = fragment.getTag();

        // Tags are compared by value, so a title matches any tag equal to the one passed to
        // showFragment.
        if (Objects.equals(fragmentName, FragmentConstants.PROFILE_UPDATE)) {
            activity.tvTitle.setText(activity.getString(R.string.txt_profile_update));
        } else if (Objects.equals(fragmentName, FragmentConstants.EDIT_PROFILE)) {
            activity.tvTitle.setText(activity.getString(R.string.txt_profile));
            // Returning to the profile editor reloads user details, so edits made on a popped
            // screen show up.
            if (fragment instanceof EditProfileFragment) {
                ((EditProfileFragment) fragment).fetchUserDetails();
            }
        } else if (Objects.equals(fragmentName, FragmentConstants.CHANGE_NAME)) {
            activity.tvTitle.setText(activity.getString(R.string.txt_change_name));
        } else if (Objects.equals(fragmentName, FragmentConstants.CHANGE_EMAIL)) {
            activity.tvTitle.setText(activity.getString(R.string.txt_change_email));
        } else if (Objects.equals(fragmentName, FragmentConstants.CHANGE_PHONE)) {
            activity.tvTitle.setText(activity.getString(R.string.txt_change_phone));
        } else if (Objects.equals(fragmentName, FragmentConstants.CHANGE_AADHAR)) {
            activity.tvTitle.setText(activity.getString(R.string.txt_chnage_aadhar));
        } else if (Objects.equals(fragmentName, FragmentConstants.CHANGE_PASSWORD)) {
            activity.tvTitle.setText(activity.getString(R.string.txt_change_password));
        } else if (Objects.equals(fragmentName, FragmentConstants.SET_PASSWORD)) {
            activity.tvTitle.setText(activity.getString(R.string.txt_hint_set_password));
        } else if (Objects.equals(fragmentName, "app.talvelor.bike.ui.userKyc.IdentityVerificationFragment")) {
            activity.tvTitle.setText(activity.getString(R.string.verification));
            // Likewise refreshes the verification status whenever that screen comes back on top.
            if (fragment instanceof IdentityVerificationFragment) {
                ((IdentityVerificationFragment) fragment).refreshVerificationStatus();
            }
        }
    }
}
