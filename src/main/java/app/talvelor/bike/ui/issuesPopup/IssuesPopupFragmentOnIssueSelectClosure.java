/*
 * Receives the reply to saving the chosen issue and acts only while the popup is still attached. A
 * successful reply opens the web chat when the option's initiateChatbotSDK is 2. It passes a new
 * model built from the option's URL and the popup model's idle state. Any other value, including
 * null, opens support through the host activity with the popup's tag, title and source. A failure
 * or an unusable reply only closes the popup.
 */
package app.talvelor.bike.ui.issuesPopup;

import android.content.Intent;

import app.talvelor.bike.base.BaseActivity;
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta;
import app.talvelor.bike.freshChat.WebViewForFreshChat;
import app.talvelor.bike.models.freshChatModel.FreshChatCheckModel;
import app.talvelor.bike.models.freshChatModel.PossibleOption;
import app.talvelor.bike.models.freshChatModel.SaveIssueSelectionModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class IssuesPopupFragmentOnIssueSelectClosure implements Callback<ObjectBaseResponseMeta<SaveIssueSelectionModel>> {
    public final /* synthetic */ PossibleOption option;
    public final /* synthetic */ IssuesPopupFragment fragment;

    public IssuesPopupFragmentOnIssueSelectClosure(IssuesPopupFragment issuesPopupFragment, PossibleOption possibleOption) {
        this.fragment = issuesPopupFragment;
        this.option = possibleOption;
    }

    public final void onFailure(Call call, Throwable th) {
        // The reply can arrive after the sheet has left its activity, so dismiss runs only while
        // it is added.
        if (this.fragment.isAdded()) {
            this.fragment.dismiss();
        }
    }

    public final void onResponse(Call call, Response response) {
        boolean successful = response.isSuccessful();
        IssuesPopupFragment issuesPopupFragment = this.fragment;
        // When detached, nothing is opened or dismissed, since requireActivity and requireContext
        // would throw.
        if (!issuesPopupFragment.isAdded()) {
            return;
        }
        // isSuccessful is true for any 2xx code, so the extra test narrows it to exactly 200; a
        // 204 would close the popup without opening support.
        if (successful && response.code() == 200 && (ObjectBaseResponseMeta) response.body() != null) {
            PossibleOption possibleOption = this.option;
            Integer initiateChatbotSDK = possibleOption.getInitiateChatbotSDK();
            // Null, or any value but 2 (for example 1), takes this branch; the host is cast to
            // BaseActivity, so the popup must sit in one.
            if (initiateChatbotSDK == null || initiateChatbotSDK.intValue() != 2) {
                ((BaseActivity) issuesPopupFragment.requireActivity()).openFreshchatSupport(issuesPopupFragment.issueTag, issuesPopupFragment.issueTitle, issuesPopupFragment.issueSource);
            } else {
                FreshChatCheckModel freshChatCheckModel = issuesPopupFragment.freshChatCheckModel;
                // The fourth field of the new model is left null.
                issuesPopupFragment.startActivity(new Intent(issuesPopupFragment.requireContext(), WebViewForFreshChat.class).putExtra("FRESH_CHAT_DATA", new FreshChatCheckModel(possibleOption.getInitiateChatbotSDK(), possibleOption.getUrl(), freshChatCheckModel.getIdleState(), null)));
            }
        }
        // Reached on every attached reply, success or not, so an attached popup closes after any
        // reply.
        issuesPopupFragment.dismiss();
    }
}
