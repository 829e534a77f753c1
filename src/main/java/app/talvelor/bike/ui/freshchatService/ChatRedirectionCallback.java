/*
 * Declares two callbacks, one for a cancelled chat and one for a redirect.
 */
package app.talvelor.bike.ui.freshchatService;

public interface ChatRedirectionCallback {
    void onChatCancel();

    void onChatRedirect();
}
