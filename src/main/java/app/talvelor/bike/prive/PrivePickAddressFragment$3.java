/*
 * Retrofit callback for the zone request sent by submitZoneRequest. Both outcomes first dismiss
 * the progress shown before the call. Success closes the zone dialog, logs an event and shows a
 * thank-you dialog the user cannot cancel; other response codes and network failures go to the
 * fragment's error handlers.
 */
package app.talvelor.bike.prive;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.talvelor.bike.R;
import app.talvelor.bike.models.RequestedYuluResponse;
import app.talvelor.bike.ui.dialog.FeedbackSuccessDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PrivePickAddressFragment$3 implements Callback<RequestedYuluResponse> {
  public final PrivePickAddressFragment fragment;

  public PrivePickAddressFragment$3(PrivePickAddressFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onResponse(Call<RequestedYuluResponse> call, Response<RequestedYuluResponse> response) {
    fragment.dismissProgress();
    try {
      // The reply can arrive after the fragment has left its activity; getString and the fragment
      // manager need it attached, so it returns early.
      if (!fragment.isAdded()) return;
      // Only exactly 200 counts as success; any other code, including other 2xx codes, goes to
      // handleServerError.
      if (response.code() == 200) {
        fragment.zoneDialog.dismiss();
        RequestedYuluResponse requestedYuluResponse = response.body();
        fragment.logEventName("SUBMIT-YULU-ZONE-REQUEST-CLICK");

        FeedbackSuccessDialog dialog = new FeedbackSuccessDialog();
        Bundle args = new Bundle();
        args.putString("title",
            fragment.getString(R.string.thank_you_for_yz_request));
        dialog.setArguments(args);
        // Not cancellable, so the user must close it through the dialog's own controls.
        dialog.setCancelable(false);
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
        dialog.show(fragment.getFragmentManager(), FeedbackSuccessDialog.class.getSimpleName());
      } else {
        fragment.handleServerError(response.code());
      }
    } catch (Exception ignored) {
    }
  }

  @Override
  public void onFailure(Call<RequestedYuluResponse> call, Throwable t) {
    fragment.dismissProgress();
    fragment.handleError(t);
  }
}
