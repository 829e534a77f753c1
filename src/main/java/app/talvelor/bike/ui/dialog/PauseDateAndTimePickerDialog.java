/*
 * Shows a full-width dialog, anchored to the bottom, where the user picks when a pause should end
 * and sees how long it lasts and what it costs. The time comes from a date-time picker or from up
 * to four quick-pick buttons built from a JSON list in remote config. onCreateView reads the pause
 * rules from the fragment arguments, sets the picker's default time and prices it. Pricing runs
 * through updateChargeForDate, which stores totalPauseMillis, keepChargeMillis and pauseCharge in
 * fields that the info tooltip reads later, so the tooltip shows the last priced time. In extend
 * mode, durations count from the existing pause's start instead of from now.
 */
package app.talvelor.bike.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.talvelor.bike.R;
import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.models.CanUserPauseResponse;
import app.talvelor.bike.models.PauseQuickTimeModel;
import app.talvelor.bike.util.LocalStorage;
import app.talvelor.bike.util.PauseKeepChargeUtil;
import app.talvelor.bike.util.Util;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xujiaji.happybubble.BubbleDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class PauseDateAndTimePickerDialog extends DialogFragment {

    @BindView(R.id.dateAndTimePicker)
    SingleDateAndTimePicker dateAndTimePicker;

    @BindView(R.id.btnConfirm)
    View btnConfirm;

    @BindView(R.id.pauseChargeLayout)
    View pauseChargeLayout;

    @BindView(R.id.tvPauseChargeVal)
    AppCompatTextView tvPauseChargeVal;

    @BindView(R.id.pauseTimeChooseLayout)
    LinearLayout pauseTimeChooseLayout;

    @BindView(R.id.pauseOption1)
    AppCompatTextView option1;
    @BindView(R.id.pauseOption2)
    AppCompatTextView option2;
    @BindView(R.id.pauseOption3)
    AppCompatTextView option3;
    @BindView(R.id.pauseOption4)
    AppCompatTextView option4;

    @BindView(R.id.tvTotalPauseTime)
    AppCompatTextView tvTotalPauseTime;

    @BindView(R.id.tvKeepTimeAndCharge)
    AppCompatTextView tvKeepTimeAndCharge;

    /**
     * Holds the pause rules (unit, charge per unit, keep end time, start time, max keep charge)
     * taken from the fragment arguments; updateChargeForDate does nothing while it is null.
     */
    public CanUserPauseResponse canUserPauseResponse;

    /**
     * Raw list of PauseQuickTimeModel parsed from remote config, trimmed to at most four entries;
     * index i drives option i+1.
     */
    public List quickTimeOptions;
    /**
     * Written by updateChargeForDate and read by the tooltip as the final price.
     */
    public double pauseCharge;
    /**
     * Both are overwritten on each pricing call; keepChargeMillis ends up holding the capped
     * value.
     */
    public long keepChargeMillis, totalPauseMillis;
    /**
     * Stays true unless the response sets charge_per_unit to 0, which hides the price row.
     */
    public boolean chargeEnabled = true;
    public boolean forPauseExtend = false;
    public Calendar pickerCalendar, quickSelectCalendar;
    public static final int NO_OFFSET = 0;


    public PauseDateAndTimePickerDialog() {
    }

    /**
     * Returns early when any needed rule is missing or the fragment is detached, because the steps
     * below use getContext and getString. The result is the price for ending the pause at the
     * given date; it is shown on screen and left in the fields.
     */
    public final void updateChargeForDate(Date date) {
        if (canUserPauseResponse == null || canUserPauseResponse.getCanUserPause() == null ||
                canUserPauseResponse.getCanUserPause().getUnit() == null ||
                canUserPauseResponse.getCanUserPause().getCharge_per_unit() == null || (!isAdded())) {
            return;
        }

        long timestamp = date.getTime();

        String[] hms = null;
        if (!TextUtils.isEmpty(canUserPauseResponse.getCanUserPause().getKeep_end_time())) {
            hms = canUserPauseResponse.getCanUserPause().getKeep_end_time().split(":");
        }

        // Used when the response has no keep end time.
        int hour = 10;

        if (hms != null) {
            // Only the first colon-separated field is parsed as the hour; a non-numeric field
            // makes Integer.valueOf throw.
            hour = Integer.valueOf(hms[0]);
        }

        PauseKeepChargeUtil keepChargeUtil = new PauseKeepChargeUtil(timestamp, hour);
        keepChargeMillis = keepChargeUtil.computeKeepChargeMillis();

        Calendar calStartTime = Calendar.getInstance();

        // Extend mode measures from the stored pause start, given in seconds, so it is scaled to
        // milliseconds. A new pause measures from now with the seconds zeroed, though milliseconds
        // are kept.
        if (forPauseExtend) {
            long startTimeStamp = canUserPauseResponse.getCanUserPause().getStart_timestamp();
            calStartTime.setTimeInMillis(startTimeStamp * 1000);

            Util.formatDateTimeShort(canUserPauseResponse.getCanUserPause().getStart_timestamp());

        } else {
            calStartTime.set(Calendar.SECOND, 0);
        }

        // Example in extend mode: start 10:00:00 and picked 11:45:00 give 105 minutes, shown as "1
        // hr 45 min".
        totalPauseMillis = timestamp - calStartTime.getTimeInMillis();
        long billablePauseMillis = totalPauseMillis - keepChargeMillis;

        long totalPauseMins = TimeUnit.MILLISECONDS.toMinutes(totalPauseMillis);

        int hrs = (int) (totalPauseMins / 60);
        int mins = (int) (totalPauseMins % 60);

        tvTotalPauseTime.setVisibility(View.VISIBLE);
        if (hrs > 0) {
            tvTotalPauseTime.setText(getContext().getResources().getString(R.string.pausing_for) + " " + hrs + (hrs > 1 ? " hrs " : " hr ") + mins + " min");
        } else {
            tvTotalPauseTime.setText(getContext().getResources().getString(R.string.pausing_for) + " " + mins + " min");
        }


        // the keep discount is capped at three hours
        if (keepChargeMillis >= 3 * 60 * 60 * 1000) {
            keepChargeMillis = 3 * 60 * 60 * 1000;
        }
        // Adding the capped keep time back to billable time means nothing is removed while keep
        // time is three hours or less. Above that, only the excess is removed: 10 h total with 5 h
        // keep gives 5 h billable plus 3 h, so 8 h is chargeable.
        long chargeablePauseMillis = billablePauseMillis + keepChargeMillis;
        long chargeablePauseMins = TimeUnit.MILLISECONDS.toMinutes(chargeablePauseMillis);

        // The price is whole units times the charge per unit. With a unit of 15 min and a charge
        // of 5, 105 minutes give 7 units and a price of 35.00.
        int unit = (int) Math.ceil(chargeablePauseMins / canUserPauseResponse.getCanUserPause().getUnit());
        pauseCharge = unit * canUserPauseResponse.getCanUserPause().getCharge_per_unit();
        tvPauseChargeVal.setText(String.format(Locale.ENGLISH, "%s %.2f", getString(R.string.txt_rs_symbol), pauseCharge));
    }

    /**
     * Returns every quick-pick button to the unselected look before one is highlighted. Any
     * exception is recorded to Crashlytics instead of propagating.
     */
    public final void resetOptionStyles() {
        try {
            if (!isAdded()) {
                return;
            }
            option1.setTextColor(getResources().getColor(R.color.black));
            option1.setBackgroundResource(R.drawable.ic_pause_disable_back);

            option2.setTextColor(getResources().getColor(R.color.black));
            option2.setBackgroundResource(R.drawable.ic_pause_disable_back);

            option3.setTextColor(getResources().getColor(R.color.black));
            option3.setBackgroundResource(R.drawable.ic_pause_disable_back);

            option4.setTextColor(getResources().getColor(R.color.black));
            option4.setBackgroundResource(R.drawable.ic_pause_disable_back);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }


    @OnClick(R.id.imgClose)
    public void onCloseClick() {
        dismiss();
    }

    @OnClick(R.id.btnConfirm)
    public void onConfirmClick() {
    }

    /**
     * Gives the window a transparent background, full size and bottom gravity. The overlay feature
     * is requested here, before the fragment's view becomes the dialog content.
     */
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_pause_date_time_choose, container, false);
        ButterKnife.bind(this, view);
        ViewGroup parentLayout = (ViewGroup) view.findViewById(R.id.rootView);

        // The response and the extend flag must be put in the arguments under these exact keys
        // before the dialog is shown.
        this.canUserPauseResponse = (CanUserPauseResponse) (getArguments() != null ? getArguments().getSerializable("CanUserPauseResponse") : null);
        this.forPauseExtend = getArguments().getBoolean("forPauseExtend");
        if (canUserPauseResponse != null) {
            chargeEnabled = !(canUserPauseResponse.getCanUserPause().getCharge_per_unit() == 0);
        }
        if (chargeEnabled) {
            pauseChargeLayout.setVisibility(View.VISIBLE);
        } else {
            pauseChargeLayout.setVisibility(View.GONE);
        }

        quickSelectCalendar = Calendar.getInstance();
        Gson g = new Gson();
        // Gson may return null for an empty config string, so both null and an empty list hide the
        // quick-pick row.
        String list = YuluConsumerApplication.getInstance().remoteConfig.getString("PAUSE_QUICK_SELECTION_TIME");
        quickTimeOptions = g.fromJson(list, new TypeToken<List<PauseQuickTimeModel>>() {
        }.getType());

        if (quickTimeOptions == null || quickTimeOptions.size() == 0) {
            pauseTimeChooseLayout.setVisibility(View.GONE);
        } else {
            pauseTimeChooseLayout.setVisibility(View.VISIBLE);
            if (quickTimeOptions.size() > 4) {
                // Only four buttons exist, so extra entries are dropped.
                quickTimeOptions = quickTimeOptions.subList(0, 4);
            }
            // each case falls through so that all lower options are shown too
            switch (quickTimeOptions.size()) {

                // Example: three entries enter at case 3, then case 2 and case 1, showing options
                // 3, 2 and 1 with their texts, while option4 is left as the layout has it.
                case 4:
                    option4.setVisibility(View.VISIBLE);
                    option1.setText(((PauseQuickTimeModel) quickTimeOptions.get(0)).getTimeIntervalText());
                    option2.setText(((PauseQuickTimeModel) quickTimeOptions.get(1)).getTimeIntervalText());
                    option3.setText(((PauseQuickTimeModel) quickTimeOptions.get(2)).getTimeIntervalText());
                    option4.setText(((PauseQuickTimeModel) quickTimeOptions.get(3)).getTimeIntervalText());
                case 3:
                    option3.setVisibility(View.VISIBLE);
                    option1.setText(((PauseQuickTimeModel) quickTimeOptions.get(0)).getTimeIntervalText());
                    option2.setText(((PauseQuickTimeModel) quickTimeOptions.get(1)).getTimeIntervalText());
                    option3.setText(((PauseQuickTimeModel) quickTimeOptions.get(2)).getTimeIntervalText());
                case 2:
                    option2.setVisibility(View.VISIBLE);
                    option1.setText(((PauseQuickTimeModel) quickTimeOptions.get(0)).getTimeIntervalText());
                    option2.setText(((PauseQuickTimeModel) quickTimeOptions.get(1)).getTimeIntervalText());
                case 1:
                    option1.setVisibility(View.VISIBLE);
                    option1.setText(((PauseQuickTimeModel) quickTimeOptions.get(0)).getTimeIntervalText());
                    break;
            }

        }

        // The maximum keep charge note is shown, with a leading asterisk, only when the response
        // sets a nonzero maximum.
        if (this.canUserPauseResponse != null && this.canUserPauseResponse.getCanUserPause().getMax_keep_charge() != 0) {
            String text = getString(R.string.keep_max_charge_text);
            tvKeepTimeAndCharge.setText("*" + String.format(Locale.ENGLISH, "%s%s %.2f", text, getString(R.string.txt_rs_symbol), this.canUserPauseResponse.getCanUserPause().getMax_keep_charge()));
        } else {
            tvKeepTimeAndCharge.setVisibility(View.GONE);
        }

        // The default end time is one minute ahead when extending and thirty minutes ahead for a
        // new pause.
        pickerCalendar = Calendar.getInstance();
        if (forPauseExtend) {
            pickerCalendar.add(Calendar.MINUTE, 1);
        } else {
            pickerCalendar.add(Calendar.MINUTE, 30);
        }

        dateAndTimePicker.setDefaultDate(pickerCalendar.getTime());
        dateAndTimePicker.setTextSize(54);
        dateAndTimePicker.setStepMinutes(1);
        long timestamp = pickerCalendar.getTime().getTime() / 1000;
        if (chargeEnabled) {
            // Prices the default time so the charge row is filled before the user touches
            // anything.
            updateChargeForDate(pickerCalendar.getTime());
        }
        PauseDialogDateChangeListener dateChangedListener = new PauseDialogDateChangeListener(this);
        dateAndTimePicker.addOnDateChangedListener(dateChangedListener);

        // In extend mode the picker moves to one second after the end time stored for the user's
        // open pause (seconds scaled to milliseconds). That time is priced again, overwriting the
        // fields set from the earlier default.
        if (forPauseExtend) {
            long endTime = LocalStorage.getInstance(getContext()).getUser().getHasOpenAndKeepResponse().getUserSelectedEndTime() * 1000L;
            Calendar calStartTime = Calendar.getInstance();
            calStartTime.setTimeInMillis(endTime + 1000);

            dateAndTimePicker.setDefaultDate(calStartTime.getTime());

            timestamp = pickerCalendar.getTime().getTime();
            if (chargeEnabled) {
                updateChargeForDate(calStartTime.getTime());
            }
        }
        return view;
    }

    /**
     * Builds a breakdown tooltip from the fields left by the last updateChargeForDate call, and so
     * relies on canUserPauseResponse already being set. It anchors the tooltip bubble to the price
     * text.
     */
    @OnClick(R.id.infoDiscount)
    public void onMoreInfoClick() {
        View tooltip = LayoutInflater.from(getContext()).inflate(R.layout.item_pause_tooltip, null);
        TextView tvTotalDuration = (TextView) tooltip.findViewById(R.id.tvTotalDuration);
        TextView tvPauseTime = tooltip.findViewById(R.id.tvPauseTime);
        TextView tvPauseCharge = tooltip.findViewById(R.id.tvPauseCharge);
        TextView tvKeepMsg = tooltip.findViewById(R.id.tvKeepMsg);

        TextView tvDiscountVal = tooltip.findViewById(R.id.tvDiscountVal);
        TextView tvTotalVal = tooltip.findViewById(R.id.tvTotalVal);
        TextView tvNote = tooltip.findViewById(R.id.tvNote);
        View discountLayout = tooltip.findViewById(R.id.discountLayout);


        tvNote.setText(getString(R.string.keep_note));


        tvTotalDuration.setText(String.format(Locale.ENGLISH, "%s %.2f per %.2f min",
                getResources().getString(R.string.txt_rs_symbol), canUserPauseResponse.getCanUserPause().getCharge_per_unit(),
                canUserPauseResponse.getCanUserPause().getUnit()));

        long totalPauseMins = TimeUnit.MILLISECONDS.toMinutes(totalPauseMillis);
        int hrs = (int) (totalPauseMins / 60);
        int mins = (int) (totalPauseMins % 60);

        tvPauseTime.setText(String.format(Locale.ENGLISH, "%d hrs %d min", hrs, mins));

        // This is the undiscounted price: total pause minutes are charged with no keep deduction.
        int unit = (int) Math.ceil(totalPauseMins / canUserPauseResponse.getCanUserPause().getUnit());
        double totalCharge = unit * canUserPauseResponse.getCanUserPause().getCharge_per_unit();
        tvPauseCharge.setText(String.format(Locale.ENGLISH, "%s %.2f",
                getResources().getString(R.string.txt_rs_symbol), totalCharge));

        if (canUserPauseResponse.getCanUserPause().getMax_keep_charge() != 0) {
            String keepMsg = getString(R.string.keep_max_charge_text);
            tvKeepMsg.setText(String.format(Locale.ENGLISH, "%s%s %.2f",
                    keepMsg, getString(R.string.txt_rs_symbol), canUserPauseResponse.getCanUserPause().getMax_keep_charge()));
        } else {
            tvKeepMsg.setVisibility(View.GONE);
        }
        // The discount is the undiscounted price minus the stored pauseCharge, and it is shown
        // only when positive. Example: 40.00 minus 35.00 shows a discount of 5.00.
        double discountedCharge = totalCharge - pauseCharge;

        if (discountedCharge > 0) {
            discountLayout.setVisibility(View.VISIBLE);
            tvDiscountVal.setText(String.format(Locale.ENGLISH, "- %s %.2f",
                    getResources().getString(R.string.txt_rs_symbol), discountedCharge));
        } else {
            discountLayout.setVisibility(View.GONE);
        }

        tvTotalVal.setText(String.format(Locale.ENGLISH, "%s %.2f",
                getResources().getString(R.string.txt_rs_symbol), pauseCharge));

        BubbleDialog bubbleDialog = new BubbleDialog(getContext());
        bubbleDialog.addContentView(tooltip);
        bubbleDialog.setClickedView(tvPauseChargeVal);
        bubbleDialog.show();
    }

    /**
     * Each quick pick clears all highlights, marks its own button, and moves the picker to now
     * plus that entry's minutes. It then prices that time; options 2 to 4 use list indexes 1 to 3.
     */
    @OnClick(R.id.pauseOption1)
    public void onOption1Selected() {
        resetOptionStyles();
        quickSelectCalendar = Calendar.getInstance();
        option1.setTextColor(getResources().getColor(R.color.white));
        option1.setBackgroundResource(R.drawable.ic_pause_enable_back);
        quickSelectCalendar.add(Calendar.MINUTE, ((PauseQuickTimeModel) quickTimeOptions.get(0)).getTimeIntervalVal());
        this.dateAndTimePicker.selectDate(quickSelectCalendar);
        updateChargeForDate(quickSelectCalendar.getTime());
    }

    @OnClick(R.id.pauseOption2)
    public void onOption2Selected() {
        resetOptionStyles();
        quickSelectCalendar = Calendar.getInstance();
        option2.setTextColor(getResources().getColor(R.color.white));
        option2.setBackgroundResource(R.drawable.ic_pause_enable_back);
        quickSelectCalendar.add(Calendar.MINUTE, ((PauseQuickTimeModel) quickTimeOptions.get(1)).getTimeIntervalVal());
        this.dateAndTimePicker.selectDate(quickSelectCalendar);
        updateChargeForDate(quickSelectCalendar.getTime());
    }

    @OnClick(R.id.pauseOption3)
    public void onOption3Selected() {
        resetOptionStyles();
        quickSelectCalendar = Calendar.getInstance();
        option3.setTextColor(getResources().getColor(R.color.white));
        option3.setBackgroundResource(R.drawable.ic_pause_enable_back);
        quickSelectCalendar.add(Calendar.MINUTE, ((PauseQuickTimeModel) quickTimeOptions.get(2)).getTimeIntervalVal());
        this.dateAndTimePicker.selectDate(quickSelectCalendar);
        updateChargeForDate(quickSelectCalendar.getTime());
    }

    @OnClick(R.id.pauseOption4)
    public void onOption4Selected() {
        resetOptionStyles();
        quickSelectCalendar = Calendar.getInstance();
        option4.setTextColor(getResources().getColor(R.color.white));
        option4.setBackgroundResource(R.drawable.ic_pause_enable_back);
        quickSelectCalendar.add(Calendar.MINUTE, ((PauseQuickTimeModel) quickTimeOptions.get(3)).getTimeIntervalVal());
        this.dateAndTimePicker.selectDate(quickSelectCalendar);
        updateChargeForDate(quickSelectCalendar.getTime());
    }


    /**
     * Adds the fragment with commitAllowingStateLoss so showing after state save does not throw at
     * commit, then runs pending transactions so the dialog is attached before returning. An
     * IllegalStateException is only printed, so the dialog may simply not appear.
     */
    @Override
    public final void show(FragmentManager fm, String tag) {
        try {
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
            fm.executePendingTransactions();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
