/*
 * Handles the server's answer to a reply sent from FreshDeskRepliesFragment and updates that
 * fragment's views and list. It works only after the fragment has done a successful load, because
 * it appends to the fragment's replies and adapter. On success it adds the returned reply at the
 * end and scrolls to it. Otherwise it shows a server-error toast, and it always hides the spinner
 * while the fragment is still attached.
 */
package app.talvelor.bike.ui.freshdesk;

import android.view.View;
import app.talvelor.bike.R;
import app.talvelor.bike.models.BaseResponse;
import app.talvelor.bike.models.FreshDeskReply;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FreshDeskRepliesFragmentClosure2 implements Callback<BaseResponse> {
    public final FreshDeskRepliesFragment fragment;

    public FreshDeskRepliesFragmentClosure2(FreshDeskRepliesFragment freshDeskRepliesFragment) {
        this.fragment = freshDeskRepliesFragment;
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // No view is touched once the fragment is detached or its activity is finishing.
        if (this.fragment.isAdded() && !this.fragment.requireActivity().isFinishing()) {
            this.fragment.progressBar.setVisibility(View.GONE);
            // The event is logged for every answer that arrives here, whether or not the reply was
            // accepted.
            this.fragment.logEventName("SUPPORT-TICKET-REPLIED");
            if (response.isSuccessful() && response.body() != null) {
                // The data is turned into a string and parsed again as a single FreshDeskReply.
                FreshDeskReply reply = (FreshDeskReply) new Gson().fromJson(response.body().getData().toString(), FreshDeskReply.class);
                this.fragment.replies.add(reply);
                this.fragment.adapter.notifyDataSetChanged();
                // Scrolls to the last index; with the description plus three replies, the new
                // entry is at index 4 and the list now has 5 entries.
                this.fragment.rvTicketReplies.smoothScrollToPosition(this.fragment.replies.size() - 1);
                return;
            }
            // Reached for an unsuccessful status or a successful response with no body.
            this.fragment.showToast(this.fragment.getString(R.string.server_error));
        }
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        if (this.fragment.isAdded() && !this.fragment.requireActivity().isFinishing()) {
            this.fragment.progressBar.setVisibility(View.GONE);
            t.printStackTrace();
        }
    }
}
