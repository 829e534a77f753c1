/*
 * Activity that calls the superclass onCreate so the AppCompat setup runs first, then only
 * inflates the activity_bleoperations layout.
 */
package app.talvelor.bike.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.talvelor.bike.R;

public final class BLEOperationsActivity extends AppCompatActivity {

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bleoperations);
    }

}
