// Stands in for com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker (library
// com.github.florent37:singledateandtimepicker, not served on Maven Central): a wheel of the
// coming times, one row per step of minutes over the next 24 hours from the default date; picking
// a row tells the listeners its date. Only what the compiled files use.
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SingleDateAndTimePicker extends LinearLayout {

    /** Told the shown text and the date of the row picked. */
    public interface OnDateChangedListener {
        void onDateChanged(String displayed, Date date);
    }

    private static final int MINUTES_SHOWN = 24 * 60;

    private final NumberPicker wheel;
    private final List<OnDateChangedListener> listeners = new ArrayList<>();
    private final SimpleDateFormat format = new SimpleDateFormat("EEE d MMM  hh:mm a", Locale.getDefault());
    private Date startDate = new Date();
    private int stepMinutes = 1;
    private String[] labels = new String[0];

    public SingleDateAndTimePicker(Context context) {
        this(context, null);
    }

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        wheel = new NumberPicker(context);
        wheel.setWrapSelectorWheel(false);
        wheel.setOnValueChangedListener((picker, oldVal, newVal) -> notifyListeners());
        addView(wheel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        rebuild();
    }

    /** The first row; the rows run from here in steps of {@link #setStepMinutes}. */
    public void setDefaultDate(Date date) {
        startDate = date != null ? date : new Date();
        rebuild();
        wheel.setValue(0);
    }

    public void setStepMinutes(int minutes) {
        stepMinutes = Math.max(1, minutes);
        rebuild();
    }

    /** Text size of the rows, in pixels. */
    public void setTextSize(int size) {
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(size);
        }
    }

    public void addOnDateChangedListener(OnDateChangedListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /** Moves the wheel to the row nearest the given time (the first or last row when outside). */
    public void selectDate(Calendar calendar) {
        if (calendar == null) {
            return;
        }
        long minutes = (calendar.getTimeInMillis() - startDate.getTime()) / 60000L;
        int row = (int) Math.max(0, Math.min(labels.length - 1, minutes / stepMinutes));
        wheel.setValue(row);
        notifyListeners();
    }

    public Date getDate() {
        return dateAt(wheel.getValue());
    }

    private Date dateAt(int row) {
        return new Date(startDate.getTime() + (long) row * stepMinutes * 60000L);
    }

    private void rebuild() {
        int count = MINUTES_SHOWN / stepMinutes;
        labels = new String[count];
        for (int i = 0; i < count; i++) {
            labels[i] = format.format(dateAt(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(count - 1);
        wheel.setDisplayedValues(labels);
    }

    private void notifyListeners() {
        int row = wheel.getValue();
        Date date = dateAt(row);
        for (OnDateChangedListener listener : listeners) {
            listener.onDateChanged(labels[row], date);
        }
    }
}
