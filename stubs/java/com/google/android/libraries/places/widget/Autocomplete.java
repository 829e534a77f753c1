// Stands in for com.google.android.libraries.places.widget.Autocomplete (library
// com.google.android.libraries.places:places, not served on Maven Central): reads the result of the
// autocomplete screen from its result intent. Only what the compiled files use.
package com.google.android.libraries.places.widget;

import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;

public final class Autocomplete {
    /** Extras of the result intent: the picked place's id and name, or the error's message. */
    public static final String EXTRA_PLACE_ID = "places/selected_place_id";
    public static final String EXTRA_PLACE_NAME = "places/selected_place_name";
    public static final String EXTRA_STATUS_MESSAGE = "places/status_message";

    private Autocomplete() {
    }

    /** The place the result intent carries (its id and name; either is null when absent). */
    public static Place getPlaceFromIntent(Intent intent) {
        return new Place(intent.getStringExtra(EXTRA_PLACE_ID), intent.getStringExtra(EXTRA_PLACE_NAME));
    }

    /** The error the result intent carries, as an error status with its message. */
    public static Status getStatusFromIntent(Intent intent) {
        return new Status(CommonStatusCodes.ERROR, intent.getStringExtra(EXTRA_STATUS_MESSAGE));
    }
}
