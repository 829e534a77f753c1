/*
 * Lease entry activity that routes on the OPEN_FRAG intent extra. Some values show a fragment in
 * the container; others copy selected extras to LtrBaseActivity and finish this activity. The
 * lease status taken from LEASE_DETAILS adds the rental plan id to analytics events and supplies
 * the order id for support chat on back requests. fetchLeaseStatus reloads that status through
 * LeaseBaseActivity$2, which may replace it and move on to LtrBaseActivity.
 */
package app.talvelor.bike.lease;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.talvelor.bike.R;
import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.appConstants.FragmentConstants;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.di.ConnectivityObserver;
import app.talvelor.bike.lease.models.LeaseStatusResponse;
import app.talvelor.bike.lease.rental.LtrHourInvoiceListFragment;
import app.talvelor.bike.models.event.EventBody;
import app.talvelor.bike.models.requestObjects.LatLngRequest;
import app.talvelor.bike.retrofit.RestClient;
import app.talvelor.bike.ui.freshchatService.FreshChatServiceManager;
import app.talvelor.bike.ui.locationService.LocationHelper;
import app.talvelor.bike.ui.ltr.LtrBaseActivity;
import app.talvelor.bike.ui.ltr.fragments.LtrOnboardingLandingFragment;
import app.talvelor.bike.ui.ltr.fragments.LtrPlanSelectionFragment;
import app.talvelor.bike.ui.ltr.interfaces.LtrFragmentToActivityCallback;
import app.talvelor.bike.util.KotlinUtility;
import app.talvelor.bike.util.SecureSharedPreferences;
import app.talvelor.bike.util.Util;

import com.google.android.gms.maps.model.LatLng;

import javax.inject.Inject;

import kotlinx.serialization.json.JsonObject;

import timber.log.Timber;

public class LeaseBaseActivity extends Hilt_LeaseBaseActivity implements LtrFragmentToActivityCallback {

    /**
     * Comes from the LEASE_DETAILS extra or a later server reply. While it is null, events carry
     * no plan id and back requests open no chat.
     */
    public LeaseStatusResponse leaseStatus = null;
    /**
     * Created in setupViews. The status callback checks it for null before saving to it.
     */
    public SecureSharedPreferences securePrefs = null;
    public final static int NO_FLAGS = 0;

    /**
     * Supplied by Hilt when injection runs on context availability.
     */
    @Inject
    ConnectivityObserver connectivityObserver;


    @Override
    public final int getLayoutResId() {
        return R.layout.lease_base_activity;
    }

    @Override
    public final void setupViews() {
        // getParcelableExtra returns null when the extra is absent, which leaves leaseStatus null.
        leaseStatus = getIntent().getParcelableExtra("LEASE_DETAILS");
        securePrefs = new SecureSharedPreferences(this, null);

        // Without OPEN_FRAG, nothing is added to the container. Every branch compares the same
        // extra case-insensitively, and the first match wins.
        if (getIntent().hasExtra("OPEN_FRAG")) {
            if (getIntent().getStringExtra("OPEN_FRAG").equalsIgnoreCase(FragmentConstants.LEASE_WEB_VIEW_SCREEN)) {
                Bundle bundle = new Bundle();
                // show_CTA defaults to false when the caller omits it.
                bundle.putBoolean("show_CTA", getIntent().getBooleanExtra("show_CTA", false));
                // webview_url is copied only when present, so in that case the fragment finds no
                // key at all.
                if (getIntent() != null && getIntent().hasExtra("webview_url"))
                    bundle.putString("webview_url", getIntent().getStringExtra("webview_url"));
                Fragment fragment = new LeaseWebViewFragment();
                fragment.setArguments(bundle);
                addFragmentOnUiThread(fragment, LeaseWebViewFragment.class.getName(), false);
            } else if (getIntent().getStringExtra("OPEN_FRAG").equalsIgnoreCase(LtrBaseActivity.class.getName())) {
                Intent intent = new Intent(LeaseBaseActivity.this, LtrBaseActivity.class);
                if (leaseStatus != null) {
                    intent.putExtra("LEASE_DETAILS", leaseStatus);
                }
                if (getIntent().hasExtra("OPEN_EXTEND_RENTAL")) {
                    intent.putExtra("OPEN_EXTEND_RENTAL", getIntent().getBooleanExtra("OPEN_EXTEND_RENTAL", false));
                }
                if (getIntent().hasExtra("OPEN_HELP_AND_SUPPORT")) {
                    intent.putExtra("OPEN_HELP_AND_SUPPORT", getIntent().getBooleanExtra("OPEN_HELP_AND_SUPPORT", false));
                }
                // billing_type_id is always forwarded, as 0 when the caller gave none.
                intent.putExtra("billing_type_id", getIntent().getIntExtra("billing_type_id", 0));
                startActivity(intent);
                // Turning off the transition makes the hand-off to LtrBaseActivity look like a
                // single screen change.
                overridePendingTransition(0, 0);
                // HIDE_LOADER tells a caller that started this activity for a result that it can
                // hide its loader. The result must be set before finish to be delivered.
                Intent resultData = new Intent();
                resultData.putExtra("HIDE_LOADER", true);
                setResult(RESULT_OK, resultData);
                finish();
            } else if (getIntent().getStringExtra("OPEN_FRAG").equalsIgnoreCase(FragmentConstants.LEASE_COMPLETED_SCREEN)) {

                Bundle bundle = new Bundle();

                // Each of these three extras is copied only when present, so
                // LeaseCompletedFragment can tell an absent value from a set one.
                if (getIntent() != null && getIntent().hasExtra("PRIVE_ORDER_ID"))
                    bundle.putInt("PRIVE_ORDER_ID", getIntent().getIntExtra("PRIVE_ORDER_ID", 0));

                if (getIntent() != null && getIntent().getParcelableExtra("LEASE_DETAILS") != null)
                    bundle.putParcelable("LEASE_DETAILS", getIntent().getParcelableExtra("LEASE_DETAILS"));


                if (getIntent() != null && getIntent().getStringExtra("PRIVE_STATUS") != null)
                    bundle.putString("PRIVE_STATUS", getIntent().getStringExtra("PRIVE_STATUS"));

                Fragment fragment = new LeaseCompletedFragment();
                fragment.setArguments(bundle);
                addFragmentOnUiThread(fragment, LeaseCompletedFragment.class.getName(), false);

            } else if (getIntent().getStringExtra("OPEN_FRAG").equalsIgnoreCase(FragmentConstants.LTR_RENTAL_SCREEN)) {
                Intent intent = new Intent(LeaseBaseActivity.this, LtrBaseActivity.class);
                if (leaseStatus != null) {
                    intent.putExtra("LEASE_DETAILS", leaseStatus);
                }
                if (getIntent().hasExtra("OPEN_EXTEND_RENTAL")) {
                    intent.putExtra("OPEN_EXTEND_RENTAL", getIntent().getBooleanExtra("OPEN_EXTEND_RENTAL", false));
                }
                if (getIntent().hasExtra("OPEN_HELP_AND_SUPPORT")) {
                    intent.putExtra("OPEN_HELP_AND_SUPPORT", getIntent().getBooleanExtra("OPEN_HELP_AND_SUPPORT", false));
                }
                if (getIntent().hasExtra("rentalsWithBikeSwap")) {
                    Timber.d("rentalsWithBikeSwap");
                    // Only the bike-swap flag sets KotlinUtility.isWaitingForResult before the
                    // rental screen starts; the battery-swap flag leaves it unchanged.
                    KotlinUtility.isWaitingForResult = true;
                    intent.putExtra("rentalsWithBikeSwap", getIntent().getBooleanExtra("rentalsWithBikeSwap", false));
                }
                if (getIntent().hasExtra("rentalsWithBatterySwap")) {
                    intent.putExtra("rentalsWithBatterySwap", getIntent().getBooleanExtra("rentalsWithBatterySwap", false));
                }

                // No overridePendingTransition is called here, so the default transition animation
                // plays.
                startActivity(intent);
                finish();
            } else if (getIntent().getStringExtra("OPEN_FRAG").equalsIgnoreCase(FragmentConstants.LTR_HOUR_INVOICE_LIST_SCREEN)) {
                LtrHourInvoiceListFragment fragment = new LtrHourInvoiceListFragment();
                addFragmentOnUiThread(fragment, LtrHourInvoiceListFragment.class.getName(), false);
            } else if (!getIntent().getStringExtra("OPEN_FRAG").equalsIgnoreCase(FragmentConstants.NO_OP_SCREEN)) {
                if (getIntent().getStringExtra("OPEN_FRAG").equalsIgnoreCase(FragmentConstants.LTR_ONBOARDING_LANDING_SCREEN)) {
                    addFragmentOnUiThread(new LtrOnboardingLandingFragment(), FragmentConstants.LTR_ONBOARDING_LANDING_SCREEN, false);
                } else if (getIntent().getStringExtra("OPEN_FRAG").equalsIgnoreCase(FragmentConstants.LTR_PLAN_SELECTION_SCREEN)) {
                    // Both extras have defaults: false and 0. The 0 is boxed into Integer and
                    // passed as the preselected combo id.
                    boolean isForExtendLease = getIntent().getBooleanExtra("is_for_extend_lease", false);
                    Integer preSelectedComboId = getIntent().getIntExtra("billing_type_id", 0);
                    addFragmentOnUiThread(LtrPlanSelectionFragment.Companion.newInstance(null, isForExtendLease, preSelectedComboId), FragmentConstants.LTR_PLAN_SELECTION_SCREEN, false);
                }
            }
        }
    }

    /**
     * Returns silently when offline, with no progress shown and no request sent. Otherwise the
     * reply goes to LeaseBaseActivity$2, which hides the progress indicator on every outcome.
     */
    public final void fetchLeaseStatus() {
        if (!Util.isNetworkAvailable(this)) {
            return;
        }

        showProgress();

        LatLngRequest latLngRequest = new LatLngRequest();
        // LocationHelper must already hold a location, because latLng is dereferenced without a
        // null check.
        LatLng latLng = LocationHelper.getInstance().getLatLng();
        latLngRequest.setLongitude(CommonUtils.latLngFor(latLngRequest, latLng.latitude).longitude);

        // The returned instance is discarded; the call comes before any use of the static
        // RestClient.api field.
        RestClient.getInstance();
        RestClient.api.getLeaseStatus(latLngRequest).enqueue(new LeaseBaseActivity$2(this));

    }


    @Override
    public final void onPause() {
        super.onPause();
        // Clearing the pending transition on pause removes the animation when another screen
        // covers or replaces this one.
        overridePendingTransition(0, 0);
    }


    @Override
    public final void onEventTriggered(String eventType, EventBody eventBody) {
        // A null body is replaced by an empty one, so logEvent always receives a body that can
        // hold the plan id.
        if (eventBody == null)
            eventBody = new EventBody();
        if (leaseStatus != null && leaseStatus.getReservationDetailsModel() != null) {
            // The plan id is attached only when reservation details are present.
            eventBody.setRental_plan_id(String.valueOf(leaseStatus.getReservationDetailsModel().getOrderId()));
        }
        logEvent(eventType, eventBody);
    }

    /**
     * Opens LTR support chat with the journey id and the lease order id. Without reservation
     * details it does nothing, and it never calls super.
     */
    @Override
    public final void onBackRequested() {
        if (leaseStatus != null && leaseStatus.getReservationDetailsModel() != null) {
            FreshChatServiceManager.INSTANCE.redirect("LTR", null, YuluConsumerApplication.getInstance().journeyId,
                    String.valueOf(leaseStatus.getReservationDetailsModel().getOrderId()),
                    null, null);
        }
    }

    /**
     * Every transaction uses replace, so the container holds one fragment at a time. When
     * addToBackStack is true, the tag also names the back-stack entry, and pressing back then
     * restores the previous fragment.
     */
    @Override
    public final void addFragmentOnUiThread(Fragment fragment, String tag, boolean addToBackStack) {
        // runOnUiThread lets callers on any thread request a swap; when already on the UI thread,
        // it runs immediately.
        runOnUiThread(() -> {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment, tag);
            if (addToBackStack) {
                transaction.addToBackStack(tag);
            }
            // commit schedules the transaction to run later, and it throws if called after the
            // activity's state has been saved.
            transaction.commit();
        });
    }

    /**
     * Shows a fragment in the container (the limiting flow reloads the landing screen with it).
     */
    public final void loadFragment(Fragment fragment, String tag, boolean addToBackStack) {
        addFragmentOnUiThread(fragment, tag, addToBackStack);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Adds the plan id the same way onEventTriggered does, then passes isTTERequired through
     * unchanged.
     */
    @Override
    public final void onEventWithFlag(String eventName, EventBody eventData, boolean isTTERequired) {
        if (eventData == null) eventData = new EventBody();
        if (leaseStatus != null && leaseStatus.getReservationDetailsModel() != null) {
            eventData.setRental_plan_id(String.valueOf(leaseStatus.getReservationDetailsModel().getOrderId()));
        }
        logEventWithFlag(eventName, eventData, isTTERequired);
    }

    /**
     * Every JSON result is logged under this one fixed swap-vehicle popup event name, whatever its
     * content.
     */
    @Override
    public final void onJsonResult(JsonObject result) {
        logJsonEvent("SWAP-VEHICLE-POPUP_SWAP-VEHICLE_CTA-BTN", result);
    }

}
