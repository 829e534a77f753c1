/*
 * Gives dialog fragments shared helpers: a reusable progress indicator, a custom toast, keyboard
 * toggling, duplicate-safe showing, and event tracking. Tracking runs buildEventModel and then
 * enqueueTrackEvent. The first fills one reused EventModelData with the event name, the caller's
 * body, the device location, stored user details and a timestamp in seconds. The second serializes
 * it to JSON and queues a one-off TrackEventsWorker job. Wallet-choice and transaction-status
 * dialogs also copy their own fields into the body.
 */
package app.talvelor.bike.base;

import android.content.Context;
import android.view.Gravity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

import app.talvelor.bike.R;
import app.talvelor.bike.analytixConsumers.settings.MoEngageEventSettings;
import app.talvelor.bike.appConstants.ResponseCodes;
import app.talvelor.bike.models.User;
import app.talvelor.bike.models.event.EventBody;
import app.talvelor.bike.models.event.EventModelData;
import app.talvelor.bike.ui.dialog.ChooseWalletDialog;
import app.talvelor.bike.ui.dialog.TransactionStatusDialog;
import app.talvelor.bike.ui.dialog.TransparentProgressDialog;
import app.talvelor.bike.ui.locationService.LocationHelper;
import app.talvelor.bike.util.LocalStorage;
import app.talvelor.bike.workers.TrackEventsWorker;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.util.Date;
import java.util.Objects;

import kotlinx.serialization.json.JsonObject;

public class BaseDialog extends DialogFragment {
   /**
    * Created on the first showProgress call and reused afterward; null until then.
    */
   public TransparentProgressDialog progressDialog;
   /**
    * One Toast instance is reused across showToast calls.
    */
   public Toast toast = null;
   /**
    * Reused by every buildEventModel call instead of being allocated per event.
    */
   public EventModelData eventModelData = null;

   /**
    * Returns the shared eventModelData after refilling it. If an exception occurs partway, it is
    * printed and the partly filled object is still returned. A null body is replaced by a new
    * EventBody, so callers may pass null.
    */
   private EventModelData buildEventModel(String evtName, EventBody body) {
	  try {
		 EventModelData data = eventModelData;
		 if (data == null) {
			eventModelData = new EventModelData();
		 } else {
			data.setEventBody((EventBody) null);
			eventModelData.setEvtName("");
		 }

		 eventModelData.setEvtName(evtName);
		 if (body == null) {
			body = new EventBody();
		 }

		 if (this instanceof ChooseWalletDialog) {
			body.setPayment_gateway_type(((ChooseWalletDialog)this).paymentMode);
			body.setFeature(((ChooseWalletDialog)this).pendingAmount);
			body.setSourceScreen(((ChooseWalletDialog)this).selectedWallet);
		 }

		 if (this instanceof TransactionStatusDialog) {
			body.setTxn_status(((TransactionStatusDialog)this).status);
			body.setTxnid(((TransactionStatusDialog)this).txnId);
		 }

		 body.setVersion(ResponseCodes.platformVersion);
		 body.setSourcetype("android");
		 LatLng latLng = new LatLng(LocationHelper.getInstance().getLatLng().latitude, LocationHelper.getInstance().getLatLng().longitude);
		 body.setLatitude(latLng.latitude);
		 body.setLongitude(latLng.longitude);
		 User user = LocalStorage.getInstance(this.getContext()).getUser();
		 if (user != null) {
			// Only the hash id is guarded; name, email and phone are copied even when they are
			// null.
			if (user.getHashId() != null) {
			   body.setHashId(user.getHashId());
			}

			body.setName(user.getName() + " " + user.getSurname());
			body.setEmail(user.getEmail());
			body.setPhone(user.getPhone());
			body.setPhoneCountryCode(user.getPhoneCountryCode());
		 }

		 // Converts to Unix time in whole seconds; for example, 12,345 ms becomes 12.
		 body.setTimestamp(new Date().getTime() / 1000L);
		 // Attaches an old event name only when the settings object has one for evtName.
		 if (MoEngageEventSettings.INSTANCE.hasOldEventName(evtName)) {
			body.setOldEventName(MoEngageEventSettings.INSTANCE.getOldEventName(evtName));
		 }

		 eventModelData.setEventBody(body);
	  } catch (Exception e) {
		 e.printStackTrace();
	  }
	  return eventModelData;
   }

   /**
    * Serializes the data to JSON at enqueue time, so the worker gets a snapshot and later reuse of
    * eventModelData cannot alter a queued event. Data.Builder.build() throws if the payload
    * exceeds WorkManager's size limit.
    */
   private void enqueueTrackEvent(EventModelData eventData, boolean trackFlags) {
	  WorkRequest.Builder<OneTimeWorkRequest.Builder, OneTimeWorkRequest> requestBuilder = new OneTimeWorkRequest.Builder(TrackEventsWorker.class);
	  Data.Builder dataBuilder = new Data.Builder();
	  dataBuilder.putBoolean("forced", trackFlags);
	  dataBuilder.putString("event", (new Gson()).toJson(eventData));
	  OneTimeWorkRequest request = requestBuilder.setInputData(dataBuilder.build()).build();
	  WorkManagerImpl.getInstance(this.requireContext()).enqueue(request);
   }

   public final void hideProgress() {
	  try {
		 // Does nothing before the first showProgress or once the indicator is already dismissed;
		 // errors from dismiss are recorded, not thrown.
		 if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		 }
	  } catch (Exception e) {
		 FirebaseCrashlytics.getInstance().recordException(e);
	  }
   }

   public final void showProgress() {
	  try {
		 // Needs the dialog to be attached: requireContext throws otherwise, and that exception is
		 // recorded instead of crashing.
		 if (progressDialog == null) {
			progressDialog = new TransparentProgressDialog(this.requireContext());
			progressDialog.show();
		 } else if (!progressDialog.isShowing()) {
			progressDialog.show();
		 }
	  } catch (Exception e) {
		 FirebaseCrashlytics.getInstance().recordException(e);
	  }
   }

   public final void showToast(String message) {
	  // Skips silently when not attached, so late callbacks may call it.
	  if (this.getContext() != null && !this.isDetached() && this.isAdded()) {
		 View toastView = this.getLayoutInflater().inflate(R.layout.custom_toast, null);
		 ((TextView)toastView.findViewById(R.id.tvToastMsg)).setText(message);
		 if (toast == null) {
			toast = new Toast(this.getContext());
		 }

		 toast.setView(toastView);
		 // Shown 40 px above the bottom edge.
		 toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 40);
		 toast.setDuration(Toast.LENGTH_LONG);
		 toast.show();
	  }

   }

   /**
    * Needs an attached dialog, because getContext() is null otherwise and the call throws
    * NullPointerException. SHOW_FORCED shows the keyboard if it is hidden and hides it if it is
    * shown.
    */
   public final void toggleKeyboard() {
	  ((InputMethodManager)this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
   }

   public final void trackEvent(String evtName) {
	  enqueueTrackEvent(buildEventModel(evtName, (EventBody)null), false);
   }

   /**
    * Needs a non-null jsonObject. Its text is parsed into an EventBody, so only fields matching
    * EventBody's names carry over.
    */
   public final void trackEventFromJson(String evtName, JsonObject jsonObject) {
	  enqueueTrackEvent(buildEventModel(evtName, (new Gson()).fromJson(jsonObject.toString(), EventBody.class)), false);
   }

   /**
    * Unlike the other track methods, queues the event with the forced input set to true.
    */
   public final void trackEventWithBody(String evtName, EventBody body, boolean flag) {
	  enqueueTrackEvent(buildEventModel(evtName, body), true);
   }

   /**
    * A NullPointerException while building or queueing is recorded; other exceptions still
    * propagate.
    */
   public final void trackCompleteProfileDialog(String source) {
	  try {
		 enqueueTrackEvent(buildEventModel("COMPLETE-PROFILE-DIALOG", (EventBody)null), false);
	  } catch (NullPointerException e) {
		 FirebaseCrashlytics.getInstance().recordException(e);
	  }
   }

   /**
    * A null jsonObject raises a NullPointerException, which is recorded rather than thrown.
    */
   public final void trackSecurityDeposit(String depositId, JsonObject jsonObject) {
	  try {
		 enqueueTrackEvent(buildEventModel("SECURITY DEPOSIT", (new Gson()).fromJson(jsonObject.toString(), EventBody.class)), false);
	  } catch (NullPointerException e) {
		 FirebaseCrashlytics.getInstance().recordException(e);
	  }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
	  Dialog dialog = super.onCreateDialog(savedInstanceState);
	  try {
		 Window window = dialog.getWindow();
		 Objects.requireNonNull(window);
		 // Integer.MIN_VALUE is 0x80000000, Android's FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which
		 // setStatusBarColor needs in order to take effect. Failures here are printed and the
		 // dialog is still returned.
		 window.addFlags(Integer.MIN_VALUE);
		 dialog.getWindow().setStatusBarColor(ContextCompat.getColor(this.requireContext(), R.color.white));
	  } catch (Exception e) {
		 e.printStackTrace();
	  }
	  return dialog;
   }

   @Override
   public void show(FragmentManager manager, String tag) {
	  try {
		 if (manager != null && manager.findFragmentByTag(tag) == null) {
			FragmentTransaction transaction = manager.beginTransaction();
			transaction.add(this, tag);
			transaction.commitAllowingStateLoss();
		 }
	  } catch (Exception e) {
		 FirebaseCrashlytics.getInstance().recordException(e);
	  }
   }
}
