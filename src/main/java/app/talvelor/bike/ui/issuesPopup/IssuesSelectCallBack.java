package app.talvelor.bike.ui.issuesPopup;

import app.talvelor.bike.models.freshChatModel.PossibleOption;

/**
 * The popup adapter tells its holder which option row was tapped.
 */
public interface IssuesSelectCallBack {
    void onIssueSelect(PossibleOption option);
}
