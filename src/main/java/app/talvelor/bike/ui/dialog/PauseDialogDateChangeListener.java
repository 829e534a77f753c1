/*
 * Reacts to a date picked in the pause dialog's date-and-time picker by rebuilding the dialog's
 * pickerCalendar from it. A picked time earlier than now is moved forward one day. When the dialog
 * extends a pause, the time is kept between the user's current hold end time and 24 hours after
 * the pause start, and an out-of-range value is pushed to the nearer bound in both the calendar
 * and the picker. The charge is then refreshed, but only when chargeEnabled is set.
 */
package app.talvelor.bike.ui.dialog;

import app.talvelor.bike.util.LocalStorage;
import app.talvelor.bike.util.Util;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

import java.util.Calendar;
import java.util.Date;

public final class PauseDialogDateChangeListener implements SingleDateAndTimePicker.OnDateChangedListener {
    public final PauseDateAndTimePickerDialog dialog;

    public PauseDialogDateChangeListener(PauseDateAndTimePickerDialog pauseDateAndTimePickerDialog) {
        this.dialog = pauseDateAndTimePickerDialog;
    }

    @Override
    public final void onDateChanged(String displayed, Date date) {
        PauseDateAndTimePickerDialog this$0 = this.dialog;
        this$0.resetOptionStyles();


        this$0.pickerCalendar = Calendar.getInstance();
        this$0.pickerCalendar.set(13, 0);
        this$0.pickerCalendar.setTime(date);
        // Example: picking 08:00 when it is already 09:00 moves the calendar to 08:00 tomorrow;
        // the picker widget itself is not updated on this path.
        if(date.before(Calendar.getInstance().getTime())) {
            this$0.pickerCalendar.add(Calendar.DAY_OF_YEAR,1);
            Util.formatDate(this$0.pickerCalendar.getTimeInMillis() / 1000);

        } else {
            Util.formatDate(this$0.pickerCalendar.getTimeInMillis()/1000);
        }

        if(this$0.forPauseExtend) {
            // start_timestamp is in seconds; multiplying by 1000 gives milliseconds, and adding
            // 86,400,000 ms puts the upper bound one day after the pause start. This branch needs
            // canUserPauseResponse and its nested object to be set, or it throws
            // NullPointerException.
            long vehicleMaxAllowedTime = this$0.canUserPauseResponse.getCanUserPause().getStart_timestamp() * 1000L;
            vehicleMaxAllowedTime += 24 * 60 * 60 * 1000;
            Calendar maxPickerCal = Calendar.getInstance();
            maxPickerCal.setTimeInMillis(vehicleMaxAllowedTime);

            Util.formatDateTimeShort(this$0.pickerCalendar.getTime().getTime() / 1000);
            Util.formatDateTimeShort(vehicleMaxAllowedTime / 1000);

            this$0.pickerCalendar.getTime().getTime();

            this$0.pickerCalendar.getTime().getTime();

            // The stored hold end time is also in seconds and is converted to milliseconds; it
            // acts as the lower bound.
            long userCurrentHoldEndTime = LocalStorage.getInstance(this$0.getContext())
                    .getUser().getHasOpenAndKeepResponse().getUserSelectedEndTime() * 1000L;
            long pickedTimeMillis = this$0.pickerCalendar.getTime().getTime();
            // The upper bound is checked first, so it wins when the hold end lies past it.
            // Example: with a start at 10:00 Monday, picking 11:00 Tuesday gives a negative
            // difference, and both picker and calendar become 10:00 Tuesday.
            if (vehicleMaxAllowedTime - pickedTimeMillis < 0) {
                this$0.dateAndTimePicker.setDefaultDate(maxPickerCal.getTime());
                this$0.pickerCalendar.setTimeInMillis(vehicleMaxAllowedTime);
            } else if (userCurrentHoldEndTime > pickedTimeMillis) {
                Calendar endTimeCal = Calendar.getInstance();
                endTimeCal.setTimeInMillis(userCurrentHoldEndTime);
                this$0.dateAndTimePicker.setDefaultDate(endTimeCal.getTime());
                this$0.pickerCalendar.setTimeInMillis(userCurrentHoldEndTime);
            }
        }

        long selectedDateMillis = this$0.pickerCalendar.getTime().getTime();
        // pickerCalendar holds the clamped time here, so the charge reflects the bound rather than
        // the raw pick.
        if (this$0.chargeEnabled) {
            this$0.updateChargeForDate(this$0.pickerCalendar.getTime());
        }
    }
}
