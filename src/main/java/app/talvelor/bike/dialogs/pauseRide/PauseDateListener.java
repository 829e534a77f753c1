/*
 * Reacts to date-picker changes in the pause-ride bottom sheet by recomputing the sheet's
 * pauseCalendar and pushing it back to the sheet. It clears any quick-time chip selection and
 * moves past times to the next day. When a pause already exists, it limits the choice to one day
 * after the existing pause start and pulls it forward to the saved end time. It writes directly
 * into the sheet's fields and binding, then calls updateStartDate and, if flagged, updateEndDate.
 */
package app.talvelor.bike.dialogs.pauseRide;

import app.talvelor.bike.dialogs.pauseRide.adapter.PauseTimeListAdapter;
import app.talvelor.bike.models.CanUserPause;
import app.talvelor.bike.util.LocalStorage;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

import java.util.Calendar;
import java.util.Date;

public final class PauseDateListener implements SingleDateAndTimePicker.OnDateChangedListener {
    private final PauseRideBottomSheet fragment;

    public PauseDateListener(PauseRideBottomSheet fragment) {
        this.fragment = fragment;
    }

    // Called when the picker's date changes.
    @Override
    public final void onDateChanged(String displayed, Date date) {
        PauseTimeListAdapter pauseTimeAdapter = fragment.pauseTimeAdapter;
        if (pauseTimeAdapter != null) {
            // Deselects every chip and redraws the whole list, so a manual date choice overrides a
            // quick-time pick.
            pauseTimeAdapter.selectedPosition = -1;
            pauseTimeAdapter.notifyItemRangeChanged(0, pauseTimeAdapter.getItemCount());
            fragment.isQuickTimeSelected = false;
        }
        fragment.pauseCalendar = Calendar.getInstance();
        fragment.pauseCalendar.set(Calendar.SECOND , 0);
        fragment.pauseCalendar.setTime(date);
        // A picked time already past is taken as that time tomorrow; for example, 08:00 chosen at
        // 09:30 becomes 08:00 the next day.
        if (date.before(Calendar.getInstance().getTime())) {
            fragment.pauseCalendar.add(Calendar.DAY_OF_YEAR,1);
        }
        
        // Handle existing pause scenario
        if (fragment.hasExistingPause && fragment.canUserPauseResponse != null) {
            long oneDayInMillis = 86400000L;
            CanUserPause canUserPause = fragment.canUserPauseResponse.getCanUserPause();
            // The start timestamp is treated as seconds: a start of 1,000,000 becomes
            // 1,000,000,000 ms, plus 86,400,000 ms gives a limit of 1,086,400,000 ms.
            long newPauseStartTimeInMillis = canUserPause.getStart_timestamp() * 1000L + oneDayInMillis;
            Calendar newPauseStartCalendar = Calendar.getInstance();
            newPauseStartCalendar.setTimeInMillis(newPauseStartTimeInMillis);

            Long startTimeLong = LocalStorage.getInstance(fragment.getContext()).getUser().getHasOpenAndKeepResponse().getUserSelectedEndTime();
            Long userSelectedEndTimeLong = null;
            if (startTimeLong != null) {
                userSelectedEndTimeLong = startTimeLong * 1000L;
            }

            long resetStartTimeDiff = newPauseStartTimeInMillis - fragment.pauseCalendar.getTime().getTime();
            // A negative difference means the chosen time falls after the existing start plus one
            // day, so the picker and the chosen time are reset to that limit.
            if (resetStartTimeDiff < 0) {
                fragment.binding.dateTimePicker.setDefaultDate(newPauseStartCalendar.getTime());
                fragment.pauseCalendar.setTimeInMillis(newPauseStartTimeInMillis);
            } 
            else if (userSelectedEndTimeLong != null && userSelectedEndTimeLong > fragment.pauseCalendar.getTime().getTime()) {
                Calendar userSelectedEndTimeCalendar = Calendar.getInstance();
                userSelectedEndTimeCalendar.setTimeInMillis(userSelectedEndTimeLong);
                fragment.binding.dateTimePicker.setDefaultDate(userSelectedEndTimeCalendar.getTime());
                fragment.pauseCalendar.setTimeInMillis(userSelectedEndTimeLong);
            }
        }
        fragment.updateStartDate(fragment.pauseCalendar.getTime());
        if (fragment.shouldUpdateEndDate) {
            fragment.updateEndDate(fragment.pauseCalendar.getTime());
        }
    }
}
