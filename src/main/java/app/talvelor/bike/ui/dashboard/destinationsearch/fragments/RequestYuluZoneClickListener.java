/*
 * Drives the two buttons of the zone request form, with the field classId choosing the action. A
 * value of 0 navigates back. Any other value reads the form from the fragment's binding: the
 * checked chip's text, the trimmed comment and the checkbox. It then sends one request through the
 * fragment's view model, carrying the selected location and the user's current position. The
 * fragment's location, placeName and address must be set beforehand, and nothing is sent while
 * location is null.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments;

import android.view.View;

import androidx.activity.ComponentActivity;

import app.talvelor.bike.databinding.FragmentRequestYuluZoneBinding;
import app.talvelor.bike.models.requestZone.RequestYuluZone;
import app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.NoZoneNearByViewModel;
import app.talvelor.bike.ui.locationService.LocationHelper;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.chip.Chip;

import kotlin.text.StringsKt;

public final class RequestYuluZoneClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick: 0 means go back, every other value means submit the form.
     */
    public final int classId;
    public final RequestYuluZoneFragment fragment;

    public RequestYuluZoneClickListener(RequestYuluZoneFragment requestYuluZoneFragment, int classId) {
        this.classId = classId;
        this.fragment = requestYuluZoneFragment;
    }

    @Override
    public final void onClick(View view) {
        int classId = this.classId;
        RequestYuluZoneFragment requestYuluZoneFragment = this.fragment;
        switch (classId) {
            case 0:
                // getActivity returns null once the fragment is detached, and the click then does
                // nothing.
                ComponentActivity activity = requestYuluZoneFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            default:
                // The shared LocationHelper supplies the user's own coordinates, which are sent
                // next to the selected location.
                LocationHelper instance = LocationHelper.getInstance();
                FragmentRequestYuluZoneBinding fragmentRequestYuluZoneBinding = null;
                boolean hasComment = false;
                int checked = 0;
                // The chip count is read once, before the loop, so the loop walks exactly the
                // chips present at click time.
                int childCount = (requestYuluZoneFragment.binding != null ? requestYuluZoneFragment.binding : null).chipGroup.getChildCount();
                int index = 0;
                // The text of the last checked chip becomes the concern
                while (index < childCount) {
                    FragmentRequestYuluZoneBinding fragmentRequestYuluZoneBinding2 = requestYuluZoneFragment.binding;
                    if (fragmentRequestYuluZoneBinding2 == null) {
                        fragmentRequestYuluZoneBinding2 = fragmentRequestYuluZoneBinding;
                    }
                    Chip chip = (Chip) fragmentRequestYuluZoneBinding2.chipGroup.getChildAt(index);
                    if (chip.isChecked()) {
                        // Only checked chips write concernText, so with no chip checked the field
                        // keeps whatever value it already held.
                        requestYuluZoneFragment.concernText = chip.getText().toString();
                    }
                    index++;
                    fragmentRequestYuluZoneBinding = null;
                }
                // The text is trimmed before the length test, so input such as "   " counts as no
                // comment and an empty string is sent.
                if (StringsKt.trim(String.valueOf((requestYuluZoneFragment.binding != null ? requestYuluZoneFragment.binding : null).editText.getText())).toString().length() > 0) {
                    hasComment = true;
                }
                String comment = hasComment ? StringsKt.trim(String.valueOf((requestYuluZoneFragment.binding != null ? requestYuluZoneFragment.binding : null).editText.getText())).toString() : "";
                FragmentRequestYuluZoneBinding fragmentRequestYuluZoneBinding3 = requestYuluZoneFragment.binding;
                if (fragmentRequestYuluZoneBinding3 != null) {
                    fragmentRequestYuluZoneBinding = fragmentRequestYuluZoneBinding3;
                }
                // The checkbox is sent as an int: 1 when checked, 0 otherwise.
                if (fragmentRequestYuluZoneBinding.checkBox.isChecked()) {
                    checked = 1;
                }
                LatLng latLng = requestYuluZoneFragment.location;
                // The request holds, in order: the selected latitude and longitude, the user's
                // latitude and longitude, null, the comment, placeName, address, concernText, the
                // checkbox flag and the fixed source tag "DESTINATION_SEARCH_MODULE".
                if (latLng != null) {
                    ((NoZoneNearByViewModel) requestYuluZoneFragment.getViewModel()).requestYuluZone(new RequestYuluZone(latLng.latitude, latLng.longitude, instance.getLatLng().latitude, instance.getLatLng().longitude, null, comment, requestYuluZoneFragment.placeName, requestYuluZoneFragment.address, requestYuluZoneFragment.concernText, checked, "DESTINATION_SEARCH_MODULE"));
                    return;
                }
                return;
        }
    }
}
