package app.talvelor.bike.ui.issuesPopup;

/**
 * Has no methods; the popup adapter holds an instance of it.
 */
public interface IssuesSelectCallBack {
}
