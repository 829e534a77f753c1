package app.talvelor.bike.ui.profileV2.callback;

/**
 * Actions raised from the profile edit screen.
 */
public interface ProfileChangeCallback {
    void onBack();

    void onDelete();

    void onEdit();

    /**
     * Reports one field's new value by name.
     */
    void onFieldChanged(String fieldName, String fieldValue);

    void onLogout();

    void onRefresh();

    void onReset();

    void onSave();
}
