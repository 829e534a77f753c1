/*
 * When a marker's info window is clicked, builds a google.navigation URI from the marker position
 * with driving mode and a key string resource. It opens the URI in the Google Maps app only when
 * that app is installed, and otherwise does nothing.
 */
package app.talvelor.bike.ui.wynn.fragments;

import android.content.Intent;
import android.net.Uri;

import app.talvelor.bike.R;
import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.util.Util;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * Starts Google Maps navigation to a marker when its info window is clicked.
 */
public final class MapInfoWindowClickListener implements GoogleMap.OnInfoWindowClickListener {
    public final WynnLocateFragment fragment;

    public MapInfoWindowClickListener(WynnLocateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onInfoWindowClick(Marker it) {
        {
            WynnLocateFragment fragment = this.fragment;
            double latitude = it.getPosition().latitude;
            double longitude = it.getPosition().longitude;
            String apiKey = YuluConsumerApplication.getInstance().getString(R.string.secureMapApiKey);
            // Doubles are concatenated with Double.toString, so a marker at 12.97, 77.59 yields
            // "google.navigation:q=12.97,77.59&mode=d&key=" followed by the resource value.
            Uri uri = Uri.parse("google.navigation:q=" + latitude + "," + longitude + "&mode=d&key=" + apiKey);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // setPackage pins the intent to the Maps app. Without the installed check, starting it
            // would throw ActivityNotFoundException, since there is no fallback.
            if (fragment.requireActivity().getPackageManager() != null && Util.isGoogleMapsInstalled(fragment.requireContext())) {
                intent.setPackage("com.google.android.apps.maps");
                fragment.startActivity(intent);
            }
        }
    }
}
