/*
 * Serves two unrelated callbacks from one object. As a popup-menu listener it casts its fragment
 * to SelfBatterySwapFragment, and as an activity-result callback it casts it to
 * YMaxAndZonesBottomSheetFragment. Each instance must be registered only for the role that matches
 * the fragment it holds, otherwise the cast throws. The menu path switches the stored and applied
 * language, and the result path reloads lease status after a purchase.
 */
package app.talvelor.bike.ui.ltr.fragments;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;

import app.talvelor.bike.R;
import app.talvelor.bike.models.requestObjects.LatLngRequest;
import app.talvelor.bike.ui.dialog.YuluLoaderV2Dialog;
import app.talvelor.bike.ui.locationService.LocationHelper;
import app.talvelor.bike.ui.ltr.viewModels.RentalLandingPageViewModel;

public final class FragmentCallbackHandler implements PopupMenu.OnMenuItemClickListener, ActivityResultCallback<ActivityResult> {
    public final Fragment fragment;

    public FragmentCallbackHandler(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        SelfBatterySwapFragment selfBatterySwapFragment = (SelfBatterySwapFragment) this.fragment;
        // Each language item saves the code before applying it and refreshing the texts. Returning
        // false for other items leaves them to other handlers.
        switch (menuItem.getItemId()) {
            case R.id.lang_en:
                selfBatterySwapFragment.getLocalStorage().saveLanguage("en");
                selfBatterySwapFragment.setLanguage("en");
                selfBatterySwapFragment.updateTexts();
                return true;
            case R.id.lang_hi:
                selfBatterySwapFragment.getLocalStorage().saveLanguage("hi");
                selfBatterySwapFragment.setLanguage("hi");
                selfBatterySwapFragment.updateTexts();
                return true;
            case R.id.lang_kn:
                selfBatterySwapFragment.getLocalStorage().saveLanguage("kn");
                selfBatterySwapFragment.setLanguage("kn");
                selfBatterySwapFragment.updateTexts();
                return true;
            default:
                return false;
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult result) {
        YMaxAndZonesBottomSheetFragment sheetFragment = (YMaxAndZonesBottomSheetFragment) this.fragment;
        // A refresh happens only for an OK result whose intent carries REFRESH_AFTER_LTR_PURCHASE
        // set to true; a cancelled result, missing data or a missing extra does nothing.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            if (intent != null) {
                if (intent.getBooleanExtra("REFRESH_AFTER_LTR_PURCHASE", false)) {
                    // The loader dialog is created once and reused on later results.
                    if (sheetFragment.loaderDialog == null) {
                        sheetFragment.loaderDialog = new YuluLoaderV2Dialog(sheetFragment.requireActivity());
                    }
                    YuluLoaderV2Dialog yuluLoaderV2Dialog = sheetFragment.loaderDialog;
                    if (yuluLoaderV2Dialog != null) {
                        yuluLoaderV2Dialog.showLoader();
                    }
                    // The request carries only the location (the other fields keep their defaults).
                    LatLngRequest request = new LatLngRequest();
                    request.setLatitude(LocationHelper.getInstance().getLatLng().latitude);
                    request.setLongitude(LocationHelper.getInstance().getLatLng().longitude);
                    // The closure receives the lease status response; this method never hides the
                    // loader itself.
                    sheetFragment.viewModel().getLeaseStatus(request, new YMaxAndZonesBottomSheetFragmentLtrPlanPurchaseIntentClosure1x1x1(sheetFragment));
                }
            }
        }
    }
}
