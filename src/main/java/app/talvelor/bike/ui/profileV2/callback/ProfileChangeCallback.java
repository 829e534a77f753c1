package app.talvelor.bike.ui.profileV2.callback;

/**
 * Actions raised from the profile edit screen.
 */
public interface ProfileChangeCallback {
    default void onBack() {
    }

    default void onDelete() {
    }

    default void onEdit() {
    }

    /**
     * Reports one field's new value by name.
     */
    default void onFieldChanged(String fieldName, String fieldValue) {
    }

    default void onLogout() {
    }

    default void onRefresh() {
    }

    default void onReset() {
    }

    default void onSave() {
    }

    /** The OTP of the password flow was checked; jwtToken authorises setting the new password. */
    default void onOtpVerify(String otp, String jwtToken) {
    }

    /** The rider asked to reset a forgotten password. */
    default void onForgotPassword() {
    }

    /** A request of the sheet started: show its progress. */
    default void showLoader() {
    }

    /** The request finished: hide the progress. */
    default void hideLoader() {
    }

    /** The password was reset or set from the profile: the profile's data changed. */
    default void onProfileUpdated() {
    }
}
