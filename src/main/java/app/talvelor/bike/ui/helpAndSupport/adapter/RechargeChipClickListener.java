package app.talvelor.bike.ui.helpAndSupport.adapter;

import android.view.View;

import java.util.Locale;

import app.talvelor.bike.models.securityDeposit.MinRechargeAddMoney;
import app.talvelor.bike.ui.helpAndSupport.listner.CallBackCatAdapter;
import app.talvelor.bike.ui.ridehistory.adapters.RideHistoryAdapter;
import app.talvelor.bike.ui.securityDeposit.SecurityDepositFragment;

/**
 * One click listener for several lists; the type picks the list:
 * 2, 3 and 4 are rows of the help-and-support list (a ride, a top question, a refund status),
 * handed to the list's callback with their position; 7 is a row of the ride history, handed to
 * its fragment; 8 is a recharge chip of the security deposit screen, whose amount is added to the
 * amount typed.
 */
public final class RechargeChipClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object item;
    public final int position;
    public final int type;

    public RechargeChipClickListener(Object owner, Object item, int position, int type) {
        this.owner = owner;
        this.item = item;
        this.position = position;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 7: {
                RideHistoryAdapter adapter = (RideHistoryAdapter) item;
                adapter.itemClick.onRideClicked(position);
                return;
            }
            case 8: {
                SecurityDepositFragment fragment = (SecurityDepositFragment) owner;
                MinRechargeAddMoney recharge = (MinRechargeAddMoney) item;
                double amount = recharge.getAmount() != null ? recharge.getAmount() : 0.0;
                double total = fragment.getRechargeAmount() + amount;
                fragment.binding.etRechargeAmount.setText(
                        total == Math.rint(total) ? String.valueOf((long) total) : String.format(Locale.US, "%.2f", total));
                return;
            }
            default: {
                ((CallBackCatAdapter) owner).onItemSelected(position, item);
            }
        }
    }
}
