/*
 * Hosts the Wynn purchase-flow screens in the root container. handleOpenFragment reads the
 * intent's "OPEN_FRAG" extra and compares it, ignoring case, with the FragmentConstants names to
 * choose a screen. Some screens open only when the intent carries the extras they need; otherwise
 * no screen is shown. inflateBinding checks that both frame layouts exist before building the
 * binding.
 */
package app.talvelor.bike.ui.wynn;

import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.appConstants.FragmentConstants;
import app.talvelor.bike.base.KotlinBaseBindingActivity;
import app.talvelor.bike.databinding.ActivityWynnBaasPurchaseActivityBinding;
import app.talvelor.bike.ui.wynn.fragments.WynnKeySharingFragment;
import app.talvelor.bike.ui.wynn.fragments.WynnLocateFragment;
import app.talvelor.bike.ui.wynn.fragments.WynnOrderListFragment;
import app.talvelor.bike.ui.wynn.fragments.WynnPlanSelectionFragment;
import app.talvelor.bike.ui.wynn.fragments.WynnRideHistoryFragment;
import app.talvelor.bike.ui.wynn.fragments.WynnTransactionsFragment;
import app.talvelor.bike.ui.wynn.viewmodels.WynnBaaSPurchaseViewModel;

import kotlin.text.StringsKt;

public final class WynnBaaSPurchaseActivity extends KotlinBaseBindingActivity<WynnBaaSPurchaseViewModel, ActivityWynnBaasPurchaseActivityBinding> {
    public WynnBaaSPurchaseActivity() {
        super(WynnBaaSPurchaseViewModel.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wynn_baas_purchase_activity);
    }

    @Override
    public final ViewBinding inflateBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_wynn_baas_purchase_activity, null, false);
        // id tracks the view being checked, so the exception names the first missing one. For
        // example, if fullPageFl is found but rootContainer is not, the message names
        // rootContainer.
        int id = R.id.fullPageFl;
        FrameLayout fullPageFl = ViewBindings.findChildViewById(root, R.id.fullPageFl);
        if (fullPageFl != null) {
            id = R.id.rootContainer;
            FrameLayout rootContainer = ViewBindings.findChildViewById(root, R.id.rootContainer);
            if (rootContainer != null) {
                // The binding is built from the root alone; the found frame layouts serve only as
                // presence checks.
                return new ActivityWynnBaasPurchaseActivityBinding((ConstraintLayout) root);
            }
        }
        // Fails fast with the resource name of the missing view instead of returning a binding
        // that would break later.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void handleOpenFragment() {
        String name;
        Bundle bundle;
        // With no "OPEN_FRAG" extra, no screen is opened.
        if (getIntent().hasExtra("OPEN_FRAG"))
            if (StringsKt.equals(getIntent().getStringExtra("OPEN_FRAG"), FragmentConstants.wynnPlanSelectionFragmentName, true)) {
                androidx.fragment.app.Fragment fragment = new WynnPlanSelectionFragment();
                Bundle arguments = new Bundle();
                // When reservation_id is present, the intent's extras replace this bundle as the
                // fragment's arguments.
                arguments.putBoolean("is_for_extend_lease", false);
                fragment.setArguments(arguments);

                Bundle extras = getIntent().getExtras();
                // Without reservation_id the plan selection screen is not shown at all.
                if (extras != null && extras.containsKey("reservation_id")) {
                    fragment.setArguments(extras);
                    String fragmentTag = WynnPlanSelectionFragment.class.getName();
                    showFragment(fragment, fragmentTag);
                }
            } else if (StringsKt.equals(getIntent().getStringExtra("OPEN_FRAG"), FragmentConstants.wynnLocateFragmentName, true)) {
                androidx.fragment.app.Fragment fragment = new WynnLocateFragment();
                Bundle extras = getIntent().getExtras();
                // Both bike_name and bike_category must be present; if either is missing, no
                // screen is shown.
                if (extras != null && extras.containsKey("bike_name") && extras.containsKey("bike_category")) {
                    fragment.setArguments(extras);
                    name = WynnLocateFragment.class.getName();
                    showFragment(fragment, name);
                }
            } else if (StringsKt.equals(getIntent().getStringExtra("OPEN_FRAG"), FragmentConstants.wynnOrderListFragmentName, true)) {
                // The order list and key sharing screens need no extras and always open when their
                // name matches.
                WynnOrderListFragment wynnOrderListFragment = new WynnOrderListFragment();
                name = WynnOrderListFragment.class.getName();
                showFragment(wynnOrderListFragment, name);
            } else if (StringsKt.equals(getIntent().getStringExtra("OPEN_FRAG"), FragmentConstants.wynnTransactionsFragmentName, true)) {
                androidx.fragment.app.Fragment fragment = new WynnTransactionsFragment();
                // Given an empty bundle so the fragment has non-null arguments.
                fragment.setArguments(new Bundle(0));
                String fragmentTag = WynnTransactionsFragment.class.getName();
                showFragment(fragment, fragmentTag);
            } else if (StringsKt.equals(getIntent().getStringExtra("OPEN_FRAG"), FragmentConstants.wynnRideHistoryFragmentName, true)) {
                androidx.fragment.app.Fragment fragment = new WynnRideHistoryFragment();
                bundle = getIntent().getExtras();
                // odo_reading is required; without it the ride history screen is not opened.
                if (bundle != null && bundle.containsKey("odo_reading")) {
                    fragment.setArguments(bundle);
                    String fragmentTag = WynnRideHistoryFragment.class.getName();
                    showFragment(fragment, fragmentTag);
                }
            } else if (StringsKt.equals(getIntent().getStringExtra("OPEN_FRAG"), FragmentConstants.wynnKeySharingFragmentName, true)) {
                WynnKeySharingFragment wynnKeySharingFragment = new WynnKeySharingFragment();

                name = WynnKeySharingFragment.class.getName();
                showFragment(wynnKeySharingFragment, name);
            } else {
                // Any value here, including this one, opens no screen.
                StringsKt.equals(getIntent().getStringExtra("OPEN_FRAG"), "WYNN_OPEN_BUY_WYNN_WEB_VIEW", false);
            }
    }

    /**
     * Shows a purchase-flow screen in the root container, without a back-stack entry.
     */
    public final void showFragment(Fragment fragment, String tag) {
        showFragment(fragment, tag, false);
    }

    /**
     * Shows a purchase-flow screen in the root container; with addToBackStack, back returns to the
     * previous screen.
     */
    public final void showFragment(Fragment fragment, String tag, boolean addToBackStack) {
        // A finishing activity gets no transaction, which avoids touching a fragment manager that
        // is being torn down.
        if (isFinishing()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Replace removes whatever screen is in rootContainer, and the tag, the fragment's class
        // name, lets it be found again by that name.
        transaction.replace(R.id.rootContainer, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        // A plain commit throws IllegalStateException if the activity's state has already been
        // saved.
        transaction.commit();
    }
}
