// Stands in for com.google.android.libraries.places.widget.AutocompleteActivity (library
// com.google.android.libraries.places:places, not served on Maven Central): only its result code
// for an error, as the compiled files use it.
package com.google.android.libraries.places.widget;

public final class AutocompleteActivity {
    /** Result code of the autocomplete screen when the search failed (Activity.RESULT_FIRST_USER + 1). */
    public static final int RESULT_ERROR = 2;

    private AutocompleteActivity() {
    }
}
