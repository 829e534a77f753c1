/*
 * Handles the security-deposit fetch for a BaseActivity. It always hides the progress indicator.
 * On a successful response it sorts the deposits, stores the response on the application instance,
 * and then notifies the screen found under fragmentTag. On the journey map it enables
 * KotlinUtility's cache when no deposit is pending and tells the ride fragment; on the actions
 * screen it refreshes the money-details fragment or reopens the wallet. Failures and unsuccessful
 * responses only hide the progress indicator.
 */
package app.talvelor.bike.base;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.appConstants.FragmentConstants;
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta;
import app.talvelor.bike.models.SecurityDepositResponse;
import app.talvelor.bike.ui.dashboard.ActionsActivity;
import app.talvelor.bike.ui.dashboard.MapWithJourneyActivity;
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.MapWithRideFragment;
import app.talvelor.bike.ui.wallet.fragments.YuluMoneyDetailsFragment;
import app.talvelor.bike.util.KotlinUtility;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BaseActivityClosure4 implements Callback<ObjectBaseResponseMeta<SecurityDepositResponse>> {
   public final BaseActivity activity;
   public final String fragmentTag;

   public BaseActivityClosure4(BaseActivity activity, String fragmentTag) {
	  this.activity = activity;
	  this.fragmentTag = fragmentTag;
   }

   @Override
   public final void onFailure(Call call, Throwable e) {
	  this.activity.hideProgress();
   }

   @Override
   public final void onResponse(Call call, Response response) {
	  BaseActivity activity = this.activity;
	  activity.hideProgress();
	  if (response.isSuccessful()) {
		 try {
			// Any exception below, such as a null body or a null deposit list, is recorded to
			// Crashlytics and the remaining steps are skipped.
			Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(fragmentTag);
			SecurityDepositResponse securityDepositResponse = (SecurityDepositResponse) ((ObjectBaseResponseMeta) response.body()).getData();
			// Sorts in place by the elements' natural order. Storing happens before the fragment
			// callbacks run, so they run after the sorted response is in place.
			Collections.sort(securityDepositResponse.getSecurity_deposits());
			YuluConsumerApplication.getInstance().securityDeposit = securityDepositResponse;
			if (activity instanceof MapWithJourneyActivity) {
			   if (fragment instanceof MapWithRideFragment) {
				  if (!activity.hasPendingSecurityDeposit()) {
					 KotlinUtility.enabledCache = true;
				  }

				  ((MapWithRideFragment) fragment).onSecurityDepositFetched();
			   }
			} else if (activity instanceof ActionsActivity && fragment != null && fragment instanceof YuluMoneyDetailsFragment) {
			   if (activity.hasPendingSecurityDeposit()) {
				  ((YuluMoneyDetailsFragment) fragment).refreshSecurityDeposit();
			   } else {
				  // Reopen the wallet screen once no deposit is pending
				  Intent intent = new Intent(((YuluMoneyDetailsFragment) fragment).requireActivity(), ActionsActivity.class);
				  // The extra carries the wallet screen's class-name key to the new
				  // ActionsActivity.
				  intent.putExtra("OPEN_FRAG", FragmentConstants.walletMoneyFragmentName);
				  ((YuluMoneyDetailsFragment) fragment).startActivity(intent);
			   }
			}
		 } catch (Exception e) {
			FirebaseCrashlytics.getInstance().recordException(e);
		 }
	  }

   }
}
