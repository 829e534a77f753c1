/*
 * Starts the QR scan screen and turns its result into one callback call of (BikeBleDetailsResponse
 * or null, text). launchScanner opens ActionsActivity through the supplied launcher. The owner
 * routes the returned ActivityResult into onScanResult, which reads either a verification code or
 * bike details from the result extras.
 */
package app.talvelor.bike.yuluSyncBle.demo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import app.talvelor.bike.appConstants.FragmentConstants;
import app.talvelor.bike.lease.models.BikeBleDetailsResponse;
import app.talvelor.bike.ui.dashboard.ActionsActivity;
import app.talvelor.bike.ui.stories.StoriesExtras;

import kotlin.jvm.functions.Function2;

public final class QrCodeHandler {
    public final Context context;
    public final ActivityResultLauncher scanLauncher;
    public final Function2 resultCallback;

    public QrCodeHandler(Context context, ActivityResultLauncher scanLauncher, Function2 resultCallback) {
        this.context = context;
        this.scanLauncher = scanLauncher;
        this.resultCallback = resultCallback;
    }

    /**
     * The callback's second argument is never null, because every missing string becomes "". A
     * RESULT_OK with no Intent data invokes no callback at all, while any other result code gives
     * (null, "").
     */
    public final void onScanResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                boolean isVerification = false;
                Bundle verificationExtras = data.getExtras();
                if (verificationExtras != null) {
                    // Bundle.getBoolean yields false when the key is absent, so a result without
                    // the flag takes the bike-details path below.
                    boolean verification = verificationExtras.getBoolean("verification");
                    if (verification) {
                        isVerification = true;
                    }
                }
                if (isVerification) {
                    Function2 callback = this.resultCallback;
                    Bundle extras = data.getExtras();
                    String resultText = extras != null ? extras.getString("result") : null;
                    // In verification mode the model is always null and the text is the "result"
                    // extra.
                    callback.invoke(null, resultText == null ? "" : resultText);
                    return;
                }
                Function2 detailsCallback = this.resultCallback;
                BikeBleDetailsResponse modelToSet = null;
                Bundle arguments = data.getExtras();
                if (arguments != null) {
                    // From API 33 the parcelable is read through StoriesExtras. Older releases use
                    // the untyped getParcelable and keep the value only if it is a
                    // BikeBleDetailsResponse, so a value of another type yields null rather than a
                    // ClassCastException.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        modelToSet = StoriesExtras.getBikeBleDetailsResponse(arguments);
                    } else {
                        Parcelable legacyParcelable = arguments.getParcelable("result");
                        modelToSet = (BikeBleDetailsResponse) (legacyParcelable instanceof BikeBleDetailsResponse ? legacyParcelable : null);
                    }
                }
                Bundle numberExtras = data.getExtras();
                String bikeNumber = numberExtras != null ? numberExtras.getString("bike_number") : null;
                // Here the text is the "bike_number" extra. The model is still null when no extras
                // or no matching parcelable came back.
                detailsCallback.invoke(modelToSet, bikeNumber == null ? "" : bikeNumber);
            }
        } else {
            this.resultCallback.invoke(null, "");
        }
    }

    public final void launchScanner() {
        Intent intent = new Intent(this.context, ActionsActivity.class);
        // Asks ActionsActivity to open the QR scan fragment; the remaining flags are passed as
        // given.
        intent.putExtra("OPEN_FRAG", FragmentConstants.SCAN_QR_FRAGMENT);
        intent.putExtra("NOT_SHOW_CAUTION_BELOW_TEXT", true);
        intent.putExtra("DISABLE_MANUAL_INPUT", true);
        intent.putExtra("ONLY_BIKE_DETAILS", false);
        intent.putExtra("ENABLE_VERIFICATION_CODE", true);
        this.scanLauncher.launch(intent, null);
    }
}
