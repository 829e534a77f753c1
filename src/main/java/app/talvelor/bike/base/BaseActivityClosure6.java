/*
 * Finishes a chat-check request for a BaseActivity. On failure, and on every response whatever its
 * code, it hides the progress indicator and then opens the ride chat, so the user reaches chat
 * even when the check fails.
 */
package app.talvelor.bike.base;

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta;
import app.talvelor.bike.models.freshChatModel.FreshChatCheckModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BaseActivityClosure6 implements Callback<ObjectBaseResponseMeta<FreshChatCheckModel>> {
   public final BaseActivity activity;

   public BaseActivityClosure6(BaseActivity activity) {
	  this.activity = activity;
   }

   @Override
   public final void onFailure(Call call, Throwable e) {
	  BaseActivity activity = this.activity;
	  activity.hideProgress();
	  activity.openRideChat();
   }

   @Override
   public final void onResponse(Call call, Response response) {
	  BaseActivity activity = this.activity;
	  activity.hideProgress();
	  if (response.code() == 200) {
		 activity.openRideChat();
	  } else {
		 activity.openRideChat();
	  }

   }
}
