/*
 * Handles three buttons on the FAQ search screen, picked by listenerType, each acting on state
 * held in the fragment. Type 0 hands the submit to the fragment's callback; type 1 logs an event,
 * sends the stored message text through the chat library and calls the chat manager's redirect;
 * any other type resets the search.
 */
package app.talvelor.bike.ui.helpAndSupport.fragments;

import android.view.View;

import app.talvelor.bike.ui.freshchatService.FreshChatServiceManager;

import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatMessage;

public final class SearchHelpClickListener implements View.OnClickListener {

    // Selects which button this listener serves.
    public final int listenerType;
    public final SearchInHelpAndSupportFragment fragment;

    public SearchHelpClickListener(SearchInHelpAndSupportFragment fragment, int listenerType) {
        this.listenerType = listenerType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SearchInHelpAndSupportFragment fragment = this.fragment;
        switch (this.listenerType) {
            case 0: {
                // callBackFragment must be set on the fragment before this button is clicked.
                fragment.callBackFragment.onSubmitClicked();
                return;
            }
            case 1: {
                fragment.logEventName("HLP-SUPRT_SEARCH-CHAT_CTA-BTN");
                // The message carries the fragment's tag and its messageText, and it is sent
                // before redirect is called.
                FreshchatMessage message = new FreshchatMessage().setTag(fragment.getTag()).setMessage(fragment.messageText);
                Freshchat.sendMessage(fragment.requireContext(), message);
                // Only the source label is passed; the other five redirect arguments are null.
                FreshChatServiceManager.INSTANCE.redirect("FAQ-SEARCH", null, null, null, null, null);
                return;
            }
            default: {
                fragment.logEventName("HLP-SUPRT_CLEAR-SEARCH_CTA-BTN");
                // The notify call must follow the list clear so the list view redraws as empty.
                fragment.binding.etSearch.getText().clear();
                fragment.searchResults.clear();
                fragment.adapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
