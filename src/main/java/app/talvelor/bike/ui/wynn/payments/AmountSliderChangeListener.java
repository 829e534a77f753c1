/*
 * Reacts to slider moves on the payment amount screen by mapping the slider position to an entry
 * of a preset amounts list. It then writes that amount and the balance left after it into the
 * fragment's views. It writes the fragment's binding and remainingAmount fields directly, so the
 * fragment's binding must exist whenever the slider can change.
 */
package app.talvelor.bike.ui.wynn.payments;

import android.util.Log;

import app.talvelor.bike.R;
import app.talvelor.bike.databinding.FragmentWynnPaymentAmountSelectionBinding;

import com.google.android.material.slider.Slider;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public final class AmountSliderChangeListener implements Slider.OnChangeListener {
    public final WynnPaymentAmountSelectionFragment fragment;
    public final List<? extends Number> amounts;

    public AmountSliderChangeListener(
            WynnPaymentAmountSelectionFragment fragment,
            ArrayList<? extends Number> amounts
    ) {
        this.fragment = fragment;
        this.amounts = amounts;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {

        Log.wtf("APPDATA",
                "Slider " + slider.getValue() + " value: " + value + " from user " + fromUser + " slider from " + slider.getValueFrom());
        if (fromUser) {
            float stepSize = slider.getStepSize();
            float valueFrom = slider.getValueFrom();
            // Step position, truncated toward zero: with valueFrom 0 and stepSize 500, a value of
            // 1500 gives index 3, so amounts needs an entry for every step.
            int index = (int) ((value - valueFrom) / stepSize);
            float selectedAmount = this.amounts.get(index).floatValue();
            DecimalFormat formatter = new DecimalFormat("#,##,###.##");
            String formattedAmount = formatter.format(selectedAmount);

            this.fragment.binding.etAmount.setText(formattedAmount);

            FragmentWynnPaymentAmountSelectionBinding binding = this.fragment.binding;
            binding.etAmount.setSelection(binding.etAmount.length());

            // For example, a total of 5000 with 1500 selected leaves 3500, shown after the
            // rupee_symbol string in both remaining-amount views.
            this.fragment.remainingAmount = this.fragment.totalAmount - selectedAmount;
            String formattedRemainingAmount = formatter.format(this.fragment.remainingAmount);

            this.fragment.binding.tvRemainingAmount.setText(
                    this.fragment.getString(R.string.rupee_symbol) + formattedRemainingAmount);


            this.fragment.binding.tvRemainingAmountSummary.setText(
                    this.fragment.getString(R.string.rupee_symbol) + formattedRemainingAmount);
        }

        // Runs on every change, including ones not made by the user.
        this.fragment.vibrateClick();
    }
}
