/*
 * Binds a mixed list of account transactions to a RecyclerView, giving each entry one of eight row
 * layouts. getItemViewType maps a null entry, or the entry's type string, to an integer from 0 to
 * 7. onCreateViewHolder inflates the matching layout and stores the parent's Context in the shared
 * context field. onBindViewHolder then fills the views after checking the holder's runtime class,
 * and reads that field for strings, colours and drawables. Taps on journey and wallet rows
 * navigate through the hosting ActionsActivity, to ride details, an issue screen or a chat
 * redirect; two remote-config flags decide which.
 */
package app.talvelor.bike.ui.transactions;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.talvelor.bike.R;
import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.appConstants.AppConstants;
import app.talvelor.bike.appConstants.FragmentConstants;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.interfaces.OnTransactionClick;
import app.talvelor.bike.models.Promos;
import app.talvelor.bike.models.responseobjects.Transaction;
import app.talvelor.bike.ui.dashboard.ActionsActivity;
import app.talvelor.bike.ui.freshchatService.FreshChatServiceManager;
import app.talvelor.bike.ui.isuues.SecurityDepositRefundIssueFragment;
import app.talvelor.bike.ui.ridehistory.RideDetailsFragment;
import app.talvelor.bike.util.Util;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Each row kind has its own inner ViewHolder class, and a null list entry stands for a loading
 * row. The view-type integer is the only link between getItemViewType and onCreateViewHolder, so a
 * new kind needs a matching case in both methods and a branch in onBindViewHolder.
 */
public class AllTransactionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read by position in every bind and in the wallet click handler, so an index here must match
     * the adapter position the RecyclerView reports. Null entries are allowed and render as a
     * progress row.
     */
    public final List<Transaction> transactions;
    /**
     * Besides being stored, this is cast to AllTransactionsFragment when a journey row is tapped,
     * so it must be that fragment for the tap to work.
     */
    public final OnTransactionClick clickListener;
    /**
     * Null until onCreateViewHolder first runs; binds and the wallet holder's constructor depend
     * on it having been set.
     */
    public Context context;

    /**
     * Stores both references as given, and the context field stays unset until the first holder is
     * created.
     */
    public AllTransactionsAdapter(final List<Transaction> transactions,
                                  final OnTransactionClick clickListener) {

        this.transactions = transactions;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // Counts null progress entries too, so the loading row occupies a real position.
        return transactions.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // The null check must come first, because every later branch calls getType() on the entry.
        if (transactions.get(position) == null) {
            // Type 4 is the progress row.
            return 4;
        } else if (transactions.get(position).getType().equalsIgnoreCase(
                "journey_bill")) {
            // The exact type names are compared without regard to case, so "JOURNEY_BILL" also
            // maps to type 0.
            return 0;
        } else if (transactions.get(position).getType().equalsIgnoreCase(
                "ground_penalty_charge")) {
            return 2;
        } else if (transactions.get(position).getType().equalsIgnoreCase(
                "credit_money")) {
            return 3;
        } else if (transactions.get(position).getType().equalsIgnoreCase(
                "wallet_balance")) {
            // Wallet balance and security deposit entries share the wallet layout (type 1); the
            // wallet click handler later tells them apart by type string.
            return 1;
        } else if (transactions.get(position).getType().equalsIgnoreCase(
                "security_deposit")) {
            return 1;
        } else if (transactions.get(position).getType().equalsIgnoreCase(
                "saver_pack")) {
            return 6;
        }else if (transactions.get(position).getType().contains(
                "reservation")) {
            // Unlike the branches above, this one matches any type containing "reservation", and
            // the match is case-sensitive. For example "bike_reservation" gives 7, while
            // "RESERVATION_FEE" falls through to 5.
            return 7;
        } else {
            // Every unmatched type becomes the generic row, so this method returns only values 0
            // to 7 and the default case in onCreateViewHolder is not reached from here.
            return 5;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Holders are told apart by class rather than by getItemViewType, so each branch must test
        // the holder class that onCreateViewHolder builds for that type.
        if (holder instanceof ProgressViewHolder) {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        } else {
            if (holder instanceof JourneyBillViewHolder) {
                ((JourneyBillViewHolder) holder).tv_type.setText(
                        transactions.get(position).getTitle());

                // The displayed journey total adds the main amount, ecash and the saver-money
                // part. For example 20 + 5 + 3 gives 28, shown as the currency symbol followed by
                // "28.00".
                double total = transactions.get(position).getAmmount()
                        + transactions.get(position).getEcash()
                        + transactions.get(position).getSaverMoneyPlan();

                // Locale.ENGLISH keeps the decimal separator a dot whatever the device locale.
                String amount = String.format(Locale.ENGLISH,
                        "%s%.2f",
                        context.getString(R.string.txt_rs_symbol),
                        total);

                // A negative sign turns the amount black, otherwise green. The minus prefix is
                // added only when the main amount is also positive, so a debit paid entirely from
                // ecash or saver money shows no minus.
                if (transactions.get(position).getSign() < 0) {
                    // Only the main amount is checked here, not the combined total.
                    if (transactions.get(position).getAmmount() > 0) {
                        amount = context.getString(R.string.txt_minus_symbol) + amount;
                    }
                    ((JourneyBillViewHolder) holder).tv_amount.setTextColor(
                            context.getResources().getColor(R.color.appBlackColor));
                } else {
                    ((JourneyBillViewHolder) holder).tv_amount.setTextColor(
                            context.getResources().getColor(R.color.appGreenColor));
                }

                ((JourneyBillViewHolder) holder).tv_amount.setText(amount);

                // The adjusted label shows only when the flag equals exactly 1.0; any other value
                // hides it.
                if (transactions.get(position).getAdjusted_journey() == 1.0) {
                    ((JourneyBillViewHolder) holder).tv_adjusted.setVisibility(View.VISIBLE);
                } else {
                    ((JourneyBillViewHolder) holder).tv_adjusted.setVisibility(View.GONE);
                }

                ((JourneyBillViewHolder) holder).tv_bike_name.setText(
                        String.format(Locale.ENGLISH, "%s: %s",
                                context.getString(R.string.bike_number),
                                transactions.get(position).getBikeName()));

                // The journey time is cut to whole seconds, then split into hours and the minutes
                // left over; leftover seconds are dropped.
                int better = (int) transactions.get(position).getJourney_time();
                // Example: 3725 seconds gives 1 hour here.
                int hours = better / 3600;
                // Continuing the example, (3725 - 3600) / 60 = 2 minutes, so the text reads 1, the
                // hours string, 2, the minutes string, then the date.
                int mins = (better - hours * 3600) / 60;

                // Ride duration followed by the ride date
                String date = (hours > 0 ?
                        (hours + context.getString(R.string.hrs)
                                + mins + context.getString(R.string.min)) :
                        (mins + context.getString(R.string.min)))
                        + Util.formatDateMillis(transactions.get(position).getTimestamp() * 1000L);

                ((JourneyBillViewHolder) holder).tv_date.setText(date);

                // Only these two categories set the ride-type image; other categories leave
                // whatever image the layout or a reused holder already has.
                if (transactions.get(position).getBikeCategory()
                        == AppConstants.BikeCategory.Miracle.id) {
                    ((JourneyBillViewHolder) holder).iv_ride_type.setImageResource(
                            R.drawable.miracle_logo);
                } else if (transactions.get(position).getBikeCategory()
                        == AppConstants.BikeCategory.Move.id) {
                    ((JourneyBillViewHolder) holder).iv_ride_type.setImageResource(
                            R.drawable.move_logo);
                }

                // The promo badge list is built again on every bind, so badges from a previous
                // binding of a reused holder do not carry over.
                ArrayList<Promos> promos = new ArrayList<>();

                // The adapter is created with the still-empty list; entries are appended to that
                // list afterwards.
                TransactionPromosAdapter transactionPromosAdapter =
                        new TransactionPromosAdapter(promos);

                // A new horizontal layout manager is attached on every bind, because a
                // RecyclerView's layout manager decides the scroll direction.
                LinearLayoutManager horizontalLayoutManager =
                        new LinearLayoutManager(context);
                horizontalLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

                ((JourneyBillViewHolder) holder).rv_promos.setLayoutManager(horizontalLayoutManager);
                ((JourneyBillViewHolder) holder).rv_promos.setAdapter(transactionPromosAdapter);

                // Badge type 0 marks a free ride.
                if (transactions.get(position).getFreeRide() > 0) {
                    Promos promoModel = new Promos();
                    promoModel.setText(context.getString(R.string.free_credit));
                    promoModel.setType(0);
                    promos.add(promoModel);
                }

                // Badge type 1 appears if either saver plan value is above zero.
                if (transactions.get(position).getSaverRidePlan() > 0F
                        || transactions.get(position).getSaverMoneyPlan() > 0F) {
                    Promos promoModel = new Promos();
                    promoModel.setText(context.getString(R.string.saver_money));
                    promoModel.setType(1);
                    promos.add(promoModel);
                }

                // Badge type 2 appears when this value is above zero.
                if (transactions.get(position).getUber() > 0F) {
                    Promos promoModel = new Promos();
                    promoModel.setText(context.getString(R.string.uber));
                    promoModel.setType(2);
                    promos.add(promoModel);
                }

                // The strip is hidden when no badge was added, so rows without promos take no
                // space for it.
                if (promos.size() > 0) {
                    ((JourneyBillViewHolder) holder).rv_promos.setVisibility(View.VISIBLE);
                } else {
                    ((JourneyBillViewHolder) holder).rv_promos.setVisibility(View.GONE);
                }

                // Called after the three checks because the list was filled after the adapter was
                // created.
                transactionPromosAdapter.notifyDataSetChanged();
            } else if (holder instanceof WalletBillViewHolder) {
                ((WalletBillViewHolder) holder).tv_type.setText(
                        transactions.get(position).getTitle());

                ((WalletBillViewHolder) holder).tv_txn_id.setText(
                        String.format(Locale.ENGLISH, "%s %s",
                                context.getString(R.string.txn_id),
                                transactions.get(position).getTransaction_id()));

                // Wallet amounts use the raw amount alone, formatted to two decimals.
                String amount = String.format(Locale.ENGLISH,
                        "%s%.2f",
                        context.getString(R.string.txt_rs_symbol),
                        (transactions.get(position).getAmmount()));

                // Every negative-sign wallet entry gets the minus prefix and black text.
                if (transactions.get(position).getSign() < 0) {
                    amount = context.getString(R.string.txt_minus_symbol) + amount;
                    ((WalletBillViewHolder) holder).tv_amount.setTextColor(
                            context.getResources().getColor(R.color.appBlackColor));
                } else {
                    // A positive entry is shown in black instead of green when its status is
                    // "Failed", so failed top-ups do not look like credits.
                    if (transactions.get(position).getTransaction_status()
                            .equalsIgnoreCase("Failed")) {
                        ((WalletBillViewHolder) holder).tv_amount.setTextColor(
                                context.getResources().getColor(R.color.appBlackColor));
                    } else {
                        ((WalletBillViewHolder) holder).tv_amount.setTextColor(
                                context.getResources().getColor(R.color.appGreenColor));
                    }
                }

                ((WalletBillViewHolder) holder).tv_amount.setText(amount);

                ((WalletBillViewHolder) holder).tv_status.setText(
                        transactions.get(position).getTransaction_status());

                // The status text is first set from the server value, then replaced by the
                // localized pending string for pending entries. Failed entries keep the server
                // text, and any other status hides the view.
                if (transactions.get(position).getTransaction_status()
                        .equalsIgnoreCase("Pending")) {

                    // Drawn to the left of the status text at the drawable's intrinsic size.
                    Drawable left = AppCompatResources.getDrawable(
                            context,
                            R.drawable.ic_clokc_16);

                    ((WalletBillViewHolder) holder).tv_status.setCompoundDrawablesWithIntrinsicBounds(
                            left, null, null, null);
                    ((WalletBillViewHolder) holder).tv_status.setTextColor(
                            context.getResources().getColor(R.color.appYellowColor));
                    ((WalletBillViewHolder) holder).tv_status.setVisibility(View.VISIBLE);
                    ((WalletBillViewHolder) holder).tv_status.setText(
                            context.getString(R.string.pending));
                } else if (transactions.get(position).getTransaction_status()
                        .equalsIgnoreCase("Failed")) {

                    // Same placement as the pending icon, but in red.
                    Drawable left = AppCompatResources.getDrawable(
                            context,
                            R.drawable.ic_failed_16);

                    ((WalletBillViewHolder) holder).tv_status.setCompoundDrawablesWithIntrinsicBounds(
                            left, null, null, null);
                    ((WalletBillViewHolder) holder).tv_status.setTextColor(
                            context.getResources().getColor(R.color.appRedColor));
                    ((WalletBillViewHolder) holder).tv_status.setVisibility(View.VISIBLE);
                } else {
                    ((WalletBillViewHolder) holder).tv_status.setVisibility(View.GONE);
                }

                // Each gateway case sets the icon's layout size in pixels and calls requestLayout
                // so the new size takes effect. An unmatched gateway string leaves the icon's size
                // and image as they were.
                switch (transactions.get(position).getPayment_gateway_type()) {
                    // These two gateway values only resize the icon to 64 by 64 and set no image,
                    // so the image stays whatever the layout or an earlier bind left.
                    case "payment":
                    case "apppaymentrn":
                        ((WalletBillViewHolder) holder).iv_gateway.getLayoutParams().width = 64;
                        ((WalletBillViewHolder) holder).iv_gateway.getLayoutParams().height
                                = 64;
                        ((WalletBillViewHolder) holder).iv_gateway.requestLayout();
                        break;
                    // 64 by 64 with its own icon, like the next case.
                    case "paytm_wallet":
                        ((WalletBillViewHolder) holder).iv_gateway.getLayoutParams().width = 64;
                        ((WalletBillViewHolder) holder).iv_gateway.getLayoutParams().height
                                = 64;
                        ((WalletBillViewHolder) holder).iv_gateway.requestLayout();
                        ((WalletBillViewHolder) holder).iv_gateway.setImageResource(
                                R.drawable.ic_paytm);
                        break;
                    case "payu":
                        ((WalletBillViewHolder) holder).iv_gateway.getLayoutParams().width = 64;
                        ((WalletBillViewHolder) holder).iv_gateway.getLayoutParams().height
                                = 64;
                        ((WalletBillViewHolder) holder).iv_gateway.requestLayout();
                        ((WalletBillViewHolder) holder).iv_gateway.setImageResource(
                                R.drawable.ic_payu);
                        break;
                    // This gateway gets a wider, non-square 150 by 84 icon.
                    case "cash_gram":
                        ((WalletBillViewHolder) holder).iv_gateway.getLayoutParams().width = 150;
                        ((WalletBillViewHolder) holder).iv_gateway.getLayoutParams().height
                                = 84;
                        ((WalletBillViewHolder) holder).iv_gateway.requestLayout();
                        ((WalletBillViewHolder) holder).iv_gateway.setImageResource(
                                R.drawable.ic_cash_gram);
                        break;
                }

                ((WalletBillViewHolder) holder).tv_date.setText(
                        Util.formatDateMillis(transactions.get(position).getTimestamp() * 1000L));

            } else if (holder instanceof GroundPenaltyViewHolder) {
                ((GroundPenaltyViewHolder) holder).tv_type.setText(
                        transactions.get(position).getTitle());

                // Built by string concatenation rather than %.2f, so the decimals follow the
                // amount's default string form.
                String amount = context.getString(R.string.txt_rs_symbol)
                        + transactions.get(position).getAmmount();

                if (transactions.get(position).getSign() < 0) {
                    amount = context.getString(R.string.txt_minus_symbol) + amount;
                    ((GroundPenaltyViewHolder) holder).tv_amount.setTextColor(
                            context.getResources().getColor(R.color.appBlackColor));
                } else {
                    ((GroundPenaltyViewHolder) holder).tv_amount.setTextColor(
                            context.getResources().getColor(R.color.appGreenColor));
                }

                ((GroundPenaltyViewHolder) holder).tv_amount.setText(amount);

                ((GroundPenaltyViewHolder) holder).tv_date.setText(
                        Util.formatDateMillis(transactions.get(position).getTimestamp() * 1000L));

                ((GroundPenaltyViewHolder) holder).tv_journey_id.setText(
                        String.format(Locale.ENGLISH, "%s %d",
                                context.getString(R.string.txt_journey_id),
                                transactions.get(position).getJourneyId()));
            } else if (holder instanceof CreditMoneyViewHolder) {
                ((CreditMoneyViewHolder) holder).tv_type.setText(
                        transactions.get(position).getTitle());

                ((CreditMoneyViewHolder) holder).tv_amount.setText(
                        String.valueOf(transactions.get(position).getAmmount()));

                ((CreditMoneyViewHolder) holder).tv_date.setText(
                        Util.formatDateMillis(transactions.get(position).getTimestamp() * 1000L));
            } else if (holder instanceof SaverPackViewHolder) {
                ((SaverPackViewHolder) holder).tv_type.setText(
                        transactions.get(position).getTitle());

                // Same concatenated amount and sign rules as the ground penalty row.
                String amount = context.getString(R.string.txt_rs_symbol)
                        + transactions.get(position).getAmmount();

                if (transactions.get(position).getSign() < 0) {
                    amount = context.getString(R.string.txt_minus_symbol) + amount;
                    ((SaverPackViewHolder) holder).tv_amount.setTextColor(
                            context.getResources().getColor(R.color.appBlackColor));
                } else {
                    ((SaverPackViewHolder) holder).tv_amount.setTextColor(
                            context.getResources().getColor(R.color.appGreenColor));
                }

                ((SaverPackViewHolder) holder).tv_amount.setText(amount);

                ((SaverPackViewHolder) holder).tv_date.setText(
                        String.format(Locale.ENGLISH, "%s to %s",
                                Util.formatDate(transactions.get(position).getTimestamp()),
                                Util.formatDate(transactions.get(position).getPromo_end_time())));

                // Unlike the other rows, these dates are used without multiplying by 1000, both
                // here and in formatDate above.
                Calendar calendarPackEnd = Calendar.getInstance();
                calendarPackEnd.setTimeInMillis(transactions.get(position).getTimestamp());
                Calendar calendarToday = Calendar.getInstance();
                calendarToday.setTimeInMillis(transactions.get(position).getPromo_end_time());

                // The expired label shows when the transaction timestamp is later than the promo
                // end time; otherwise it is hidden.
                if (calendarPackEnd.after(calendarToday)) {
                    ((SaverPackViewHolder) holder).tv_pack_status.setVisibility(View.VISIBLE);
                    ((SaverPackViewHolder) holder).tv_pack_status.setText(
                            context.getString(R.string.expired));
                } else {
                    ((SaverPackViewHolder) holder).tv_pack_status.setVisibility(View.GONE);
                }

                // A null or empty subtitle hides the view, so reused rows do not keep an old
                // subtitle.
                if (!TextUtils.isEmpty(transactions.get(position).getSub_title())) {
                    ((SaverPackViewHolder) holder).tv_sub_title.setText(transactions.get(position).getSub_title());
                    ((SaverPackViewHolder) holder).tv_sub_title.setVisibility(View.VISIBLE);
                } else {
                    ((SaverPackViewHolder) holder).tv_sub_title.setVisibility(View.GONE);
                }

            }else if (holder instanceof OtherViewHolder) {
                ((OtherViewHolder) holder).tv_type.setText(
                        transactions.get(position).getTitle());

                // The generic row follows the same amount, colour and date rules as the ground
                // penalty row.
                String amount = context.getString(R.string.txt_rs_symbol)
                        + transactions.get(position).getAmmount();

                if (transactions.get(position).getSign() < 0) {
                    amount = context.getString(R.string.txt_minus_symbol) + amount;
                    ((OtherViewHolder) holder).tv_amount.setTextColor(
                            context.getResources().getColor(R.color.appBlackColor));
                } else {
                    ((OtherViewHolder) holder).tv_amount.setTextColor(
                            context.getResources().getColor(R.color.appGreenColor));
                }

                ((OtherViewHolder) holder).tv_amount.setText(amount);

                ((OtherViewHolder) holder).tv_date.setText(
                        Util.formatDateMillis(transactions.get(position).getTimestamp() * 1000L));
                // The subtitle is shown only when it is non-empty.
                if(!TextUtils.isEmpty(transactions.get(position).getSub_title())){
                    ((OtherViewHolder) holder).tv_sub_title.setText(transactions.get(position).getSub_title());
                    ((OtherViewHolder) holder).tv_sub_title.setVisibility(View.VISIBLE);
                }else {
                    ((OtherViewHolder) holder).tv_sub_title.setVisibility(View.GONE);
                }

            }
            else if (holder instanceof LTRViewHolder) {
                ((LTRViewHolder) holder).tv_type.setText(
                        transactions.get(position).getTitle());

                // Reservation rows use the same amount and colour rules, plus a subtitle and an
                // invoice link.
                String amount = context.getString(R.string.txt_rs_symbol)
                        + transactions.get(position).getAmmount();

                if (transactions.get(position).getSign() < 0) {
                    amount = context.getString(R.string.txt_minus_symbol) + amount;
                    ((LTRViewHolder) holder).tv_amount.setTextColor(
                            context.getResources().getColor(R.color.appBlackColor));
                } else {
                    ((LTRViewHolder) holder).tv_amount.setTextColor(
                            context.getResources().getColor(R.color.appGreenColor));
                }

                ((LTRViewHolder) holder).tv_amount.setText(amount);

                ((LTRViewHolder) holder).tv_date.setText(
                        Util.formatDateMillis(transactions.get(position).getTimestamp() * 1000L));

                // The subtitle is hidden when empty, then a new click listener is attached to the
                // invoice link on each bind.
                if(!TextUtils.isEmpty(transactions.get(position).getSub_title())){
                    ((LTRViewHolder) holder).tv_sub_title.setText(transactions.get(position).getSub_title());
                    ((LTRViewHolder) holder).tv_sub_title.setVisibility(View.VISIBLE);
                }else {
                    ((LTRViewHolder) holder).tv_sub_title.setVisibility(View.GONE);
                }

                ((LTRViewHolder) holder).tv_view_invoice.setOnClickListener(new AllTransactionsAdapterClosure());

            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Storing the parent's Context here, before any holder is built, is what lets the wallet
        // holder's constructor and every bind use the context field.
        context = parent.getContext();
        // Each case must match a value from getItemViewType and the holder class that
        // onBindViewHolder tests for.
        switch (viewType) {
            case 0:
                return new JourneyBillViewHolder(CommonUtils.inflateLayout(parent,
                        R.layout.item_journey_transaction, parent, false));
            case 1:
                return new WalletBillViewHolder(CommonUtils.inflateLayout(parent,
                        R.layout.item_wallet_transaction, parent, false));
            case 2:
                return new GroundPenaltyViewHolder(CommonUtils.inflateLayout(parent,
                        R.layout.item_ground_penalty_transaction, parent, false));
            case 3:
                return new CreditMoneyViewHolder(CommonUtils.inflateLayout(parent,
                        R.layout.item_credit_money_transaction, parent, false));
            case 4:
                return new ProgressViewHolder(CommonUtils.inflateLayout(parent,
                        R.layout.item_progress, parent, false));
            case 5:
                return new OtherViewHolder(CommonUtils.inflateLayout(parent,
                        R.layout.item_other_transaction, parent, false));
            case 6:
                return new SaverPackViewHolder(CommonUtils.inflateLayout(parent,
                        R.layout.item_saver_pack_transaction, parent, false));
            case 7:
                return new LTRViewHolder(CommonUtils.inflateLayout(parent,
                        R.layout.item_ltr_transaction, parent, false));
            // getItemViewType returns only 0 to 7, so this null return is not reached from it.
            default:
                return null;
        }
    }

    /**
     * Holds the journey row's views; the promo strip is a nested RecyclerView whose adapter is
     * replaced on every bind.
     */
    public class JourneyBillViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        protected AppCompatTextView tv_type;
        @BindView(R.id.tv_amount)
        protected AppCompatTextView tv_amount;
        @BindView(R.id.tv_bike_name)
        protected AppCompatTextView tv_bike_name;
        @BindView(R.id.tv_date)
        protected AppCompatTextView tv_date;
        @BindView(R.id.tv_adjusted)
        protected AppCompatTextView tv_adjusted;
        @BindView(R.id.iv_ride_type)
        protected AppCompatImageView iv_ride_type;
        @BindView(R.id.rv_promos)
        protected RecyclerView rv_promos;

        public JourneyBillViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        // Opens the ride details screen for the tapped journey
        @OnClick(R.id.ly_main)
        public void onItemClick() {
            // The layout position is read once and checked against NO_POSITION before any list
            // access.
            int layoutPosition = getLayoutPosition();
            // This cast requires the click listener given to the adapter to be an
            // AllTransactionsFragment.
            AllTransactionsFragment fragment = (AllTransactionsFragment) clickListener;
            // NO_POSITION can occur while the row is being removed or laid out; the tap is then
            // ignored.
            if (layoutPosition != RecyclerView.NO_POSITION) {
                fragment.logEventName("RIDE-DETAILS");
                // The entry is read from the fragment's own list, not this adapter's field, so
                // both lists must have the same order.
                int bikeCategory = ((Transaction) fragment.transactions.get(layoutPosition)).getBikeCategory();
                Fragment rideDetailsFragment = new RideDetailsFragment();
                Bundle bundle = new Bundle();
                // The journey id is passed as a string under "id", with the bike category under
                // "bikeCategory".
                bundle.putString("id", String.valueOf(((Transaction) fragment.transactions.get(layoutPosition)).getJourneyId()));
                bundle.putBoolean("fromWalletSummary", false);
                bundle.putInt("bikeCategory", bikeCategory);
                rideDetailsFragment.setArguments(bundle);
                ((ActionsActivity) fragment.getActivity()).loadFragment(rideDetailsFragment, FragmentConstants.rideDetailsFragmentName);
            }
        }
    }

    public class WalletBillViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        protected AppCompatTextView tv_type;
        @BindView(R.id.tv_amount)
        protected AppCompatTextView tv_amount;
        @BindView(R.id.tv_status)
        protected AppCompatTextView tv_status;
        @BindView(R.id.tv_date)
        protected AppCompatTextView tv_date;
        @BindView(R.id.tv_txn_id)
        protected AppCompatTextView tv_txn_id;
        @BindView(R.id.tv_report_issue)
        protected AppCompatTextView tv_report_issue;
        @BindView(R.id.iv_gateway)
        protected AppCompatImageView iv_gateway;

        /**
         * Runs after onCreateViewHolder has set context, which the chat label below needs.
         */
        public WalletBillViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Both remote-config flags must be true; only then is the report link underlined and
            // relabelled as chat.
            if (YuluConsumerApplication.getInstance().remoteConfig.getBoolean("IS_ALL_SCREEN_CHAT_ENABLED") && YuluConsumerApplication.getInstance().remoteConfig.getBoolean("IS_CHAT_ENABLED_IN_FRESHCHAT")) {
                // The underline flag is added to the existing paint flags rather than replacing
                // them.
                tv_report_issue.setPaintFlags(tv_report_issue.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                tv_report_issue.setText(context.getString(R.string.chat_with_us));
            }
        }

        /**
         * The same two flags that set the label choose between a chat redirect and opening the
         * issue screen, so the label and the action stay in agreement.
         */
        @OnClick(R.id.tv_report_issue)
        public void onReportIssueClick() {
            if (YuluConsumerApplication.getInstance().remoteConfig.getBoolean("IS_ALL_SCREEN_CHAT_ENABLED") && YuluConsumerApplication.getInstance().remoteConfig.getBoolean("IS_CHAT_ENABLED_IN_FRESHCHAT")) {
                // The chat path reads the absolute adapter position and ignores NO_POSITION,
                // like the branch below.
                if (getAbsoluteAdapterPosition() != RecyclerView.NO_POSITION) {
                    // Passes the fixed tag "TRANSACTION" and the row's transaction id; the other
                    // arguments are null.
                    FreshChatServiceManager.INSTANCE.redirect("TRANSACTION", transactions.get(getAbsoluteAdapterPosition()).getTransaction_id(), null, null, null, null);
                }
            } else if (getLayoutPosition() != RecyclerView.NO_POSITION) {
                // The fallback path uses the layout position and opens the refund-issue screen
                // through the activity.
                Fragment fragment = new SecurityDepositRefundIssueFragment();
                Bundle bundle = new Bundle();
                // True for wallet balance entries and false for security deposit entries, the two
                // types that share this layout.
                bundle.putBoolean("is_wallet_issue",
                        transactions.get(getLayoutPosition()).getType()
                                .equalsIgnoreCase("wallet_balance"));
                fragment.setArguments(bundle);
                ((ActionsActivity) context).loadFragment(fragment, FragmentConstants.securityDepositRefundIssueFragmentName);
            }
        }
    }

    /**
     * Holds the views for ground penalty rows, which also show the journey id.
     */
    public class GroundPenaltyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        protected AppCompatTextView tv_type;
        @BindView(R.id.tv_amount)
        protected AppCompatTextView tv_amount;
        @BindView(R.id.tv_date)
        protected AppCompatTextView tv_date;
        @BindView(R.id.tv_journey_id)
        protected AppCompatTextView tv_journey_id;

        public GroundPenaltyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the views for credit money rows, whose amount is shown without a currency symbol or
     * sign.
     */
    public class CreditMoneyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        protected AppCompatTextView tv_type;
        @BindView(R.id.tv_amount)
        protected AppCompatTextView tv_amount;
        @BindView(R.id.tv_date)
        protected AppCompatTextView tv_date;
        @BindView(R.id.tv_yulu_point)
        protected AppCompatTextView tv_yulu_point;

        public CreditMoneyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the views for saver pack rows, which show a date range, an expiry label and an
     * optional subtitle.
     */
    public class SaverPackViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        protected AppCompatTextView tv_type;
        @BindView(R.id.tv_amount)
        protected AppCompatTextView tv_amount;
        @BindView(R.id.tv_date)
        protected AppCompatTextView tv_date;
        @BindView(R.id.tv_pack_status)
        protected AppCompatTextView tv_pack_status;
        @BindView(R.id.tv_sub_title)
        protected AppCompatTextView tv_sub_title;

        public SaverPackViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the views for every type not matched in getItemViewType.
     */
    public class OtherViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        protected AppCompatTextView tv_type;
        @BindView(R.id.tv_amount)
        protected AppCompatTextView tv_amount;
        @BindView(R.id.tv_date)
        protected AppCompatTextView tv_date;
        @BindView(R.id.tv_sub_title)
        protected AppCompatTextView tv_sub_title;

        public OtherViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Holds the views for reservation rows; the invoice link's listener is set during bind, not
     * here.
     */
    public class LTRViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        protected AppCompatTextView tv_type;
        @BindView(R.id.tv_amount)
        protected AppCompatTextView tv_amount;
        @BindView(R.id.tv_date)
        protected AppCompatTextView tv_date;
        @BindView(R.id.tv_sub_title)
        protected AppCompatTextView tv_sub_title;
        @BindView(R.id.tv_view_invoice)
        protected AppCompatTextView tv_view_invoice;

        public LTRViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Used for null list entries; bind only sets the bar to indeterminate.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progressBar)
        protected ProgressBar progressBar;

        /**
         * Binds the progress bar field by id, like the other holders.
         */
        public ProgressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
