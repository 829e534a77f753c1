/*
 * Routes the key events of seven dialogs through one OnKeyListener, where the type chosen at
 * construction says how to cast the target and what to do. In six cases, only the release of BACK
 * is handled: a Parcelable is read out of the dialog's arguments into one of its fields, and the
 * event is consumed. The add-company case instead runs the dialog's completion action and
 * dismisses it. Returning true stops the dialog's default BACK handling, so in those six cases the
 * dialog stays open.
 */
package app.talvelor.bike.ui.deleteAccount;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Toast;

import app.talvelor.bike.lease.models.LtrNudgeAlertResponse;
import app.talvelor.bike.models.deleteAccountModel.DeleteAccountBottomSheetModel;
import app.talvelor.bike.models.selfBikeAttachModel.RangePopupDetails;
import app.talvelor.bike.models.wynnDeliveryModel.QRData;
import app.talvelor.bike.models.wynnDeliveryModel.WelcomeData;
import app.talvelor.bike.models.wynnDeliveryModel.WynnOrderDeliveryModel;
import app.talvelor.bike.ui.ltr.popups.MotorControllerEducationPopup;
import app.talvelor.bike.ui.ltr.popups.VehicleSwapFeedbackBottomSheet;
import app.talvelor.bike.ui.profileV2.dialogs.AddCompanyBottomSheet;
import app.talvelor.bike.ui.stories.StoriesExtras;
import app.talvelor.bike.ui.wynn.popups.WynnItemValidationPopup;
import app.talvelor.bike.ui.wynn.popups.WynnQrPopup;
import app.talvelor.bike.ui.wynn.popups.WynnSetupPopup;


public final class DeleteAccountKeyListener implements DialogInterface.OnKeyListener {
    // Selects which dialog's key handling runs
    public final int type;
    /**
     * Declared as Object and cast according to type, so type and target must match. For example,
     * type 3 given a DeleteAccountBottomSheet throws ClassCastException on the first key event.
     */
    public final Object target;

    public DeleteAccountKeyListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // The types map as follows: 0 is the delete-account sheet, 1 the motor controller popup, 2
        // the vehicle swap feedback sheet, 3 the add-company sheet, 4 the item validation popup, 5
        // the QR popup and 6 the setup popup.
        switch (this.type) {
            case 0:
                DeleteAccountBottomSheet deleteAccountBottomSheet = (DeleteAccountBottomSheet) this.target;
                // Only the release of BACK is handled and the press passes through.
                if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    Bundle arguments = deleteAccountBottomSheet.getArguments();
                    // When the dialog has no arguments, the field is set to null rather than
                    // keeping its previous value.
                    deleteAccountBottomSheet.model = arguments != null
                            ? (DeleteAccountBottomSheetModel) arguments.getParcelable("DELETE_ACCOUNT_RESPONSE")
                            : null;
                    // Consuming the release means back does not close this sheet.
                    return true;
                }
                return false;
            case 1:
                MotorControllerEducationPopup motorControllerEducationPopup = (MotorControllerEducationPopup) this.target;
                if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    Bundle arguments3 = motorControllerEducationPopup.getArguments();
                    motorControllerEducationPopup.rangePopupDetails = arguments3 != null
                            ? (RangePopupDetails) arguments3.getParcelable("MOTOR_CONTROLLER_RESPONSE")
                            : null;
                    return true;
                }
                return false;
            case 2:
                VehicleSwapFeedbackBottomSheet vehicleSwapFeedbackBottomSheet = (VehicleSwapFeedbackBottomSheet) this.target;
                if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    Bundle arguments5 = vehicleSwapFeedbackBottomSheet.getArguments();
                    // This case sets its value through a setter, where the others assign the field
                    // directly.
                    vehicleSwapFeedbackBottomSheet.setNudgeAlertResponse(arguments5 != null
                            ? (LtrNudgeAlertResponse) arguments5.getParcelable("LTR_NUDGE_OR_ALERT_RESPONSE")
                            : null);
                    return true;
                }
                return false;
            case 3:
                AddCompanyBottomSheet addCompanyBottomSheet = (AddCompanyBottomSheet) this.target;
                // There is no action check here, so both the press and the release of BACK reach
                // the completion action and the dismiss.
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                // The completion action runs before the dismiss.
                addCompanyBottomSheet.onCompleteAction.invoke();
                addCompanyBottomSheet.dismiss();
                return true;
            case 4:
                WynnItemValidationPopup wynnItemValidationPopup = (WynnItemValidationPopup) this.target;
                if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    Bundle arguments7 = wynnItemValidationPopup.getArguments();
                    wynnItemValidationPopup.deliveryModel = arguments7 != null
                            ? (WynnOrderDeliveryModel) arguments7.getParcelable("WYNN_DELIVERY_RESPONSE")
                            : null;
                    return true;
                }
                return false;
            case 5:
                WynnQrPopup wynnQrPopup = (WynnQrPopup) this.target;
                if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    Bundle arguments9 = wynnQrPopup.getArguments();
                    wynnQrPopup.qrData = arguments9 != null
                            ? (QRData) arguments9.getParcelable("QR_DATA_RESPONSE")
                            : null;
                    return true;
                }
                return false;
            case 6:
                WynnSetupPopup wynnSetupPopup = (WynnSetupPopup) this.target;
                if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    WelcomeData welcomeData = null;
                    // On API 33 and above the bundle is read through StoriesExtras.getWelcomeData,
                    // while older versions use the untyped getParcelable with a cast.
                    if (Build.VERSION.SDK_INT >= 33) {
                        Bundle arguments11 = wynnSetupPopup.getArguments();
                        if (arguments11 != null) {
                            welcomeData = (WelcomeData) StoriesExtras.getWelcomeData(arguments11);
                        }
                    } else {
                        Bundle arguments12 = wynnSetupPopup.getArguments();
                        if (arguments12 != null) {
                            welcomeData = (WelcomeData) arguments12.getParcelable("WELCOME_DATA");
                        }
                    }
                    // When there are no arguments, welcomeData stays null and that null is stored.
                    wynnSetupPopup.welcomeData = welcomeData;
                    return true;
                }
                return false;
            default:
                // No dialog uses another type; its keys get the dialog's default handling.
                return false;
        }
    }
}
