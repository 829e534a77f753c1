/*
 * Shows a RecyclerView list of promo entries, one row per PromoList. onCreateViewHolder inflates
 * the item layout, checks that its six text views exist and builds the binding. onBindViewHolder
 * copies each promo's text into those views and applies the colours that the promo supplies as
 * strings. The validity value is read as a count of seconds and shown as a formatted date.
 */
package app.talvelor.bike.ui.saverAndEcash;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.databinding.ItemSaverAndEcashBinding;
import app.talvelor.bike.models.promoList.PromoList;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class SaverAndEcashDynamicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Every item is cast to PromoList on bind, so the list must hold only that type.
     */
    public final List promos;

    public final class ViewHolderPromo extends RecyclerView.ViewHolder {
        public final ItemSaverAndEcashBinding binding;

        public ViewHolderPromo(ItemSaverAndEcashBinding itemSaverAndEcashBinding) {
            super(itemSaverAndEcashBinding.getRoot());
            this.binding = itemSaverAndEcashBinding;
        }
    }

    public SaverAndEcashDynamicAdapter(List list) {
        this.promos = list;
    }

    @Override
    public final int getItemCount() {
        return this.promos.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemSaverAndEcashBinding itemSaverAndEcashBinding = ((ViewHolderPromo) viewHolder).binding;
        itemSaverAndEcashBinding.tvTitle.setText(((PromoList) this.promos.get(position)).getTitle());
        // Every colour goes through Color.parseColor, which accepts forms such as "#RRGGBB" or
        // "#AARRGGBB" and throws IllegalArgumentException for a string it cannot parse, so one bad
        // colour stops the whole bind.
        itemSaverAndEcashBinding.tvTitle.setTextColor(Color.parseColor(((PromoList) this.promos.get(position)).getTitleColor()));
        itemSaverAndEcashBinding.tvBalanceText.setText(((PromoList) this.promos.get(position)).getSubtitleText());
        itemSaverAndEcashBinding.tvBalanceText.setTextColor(Color.parseColor(((PromoList) this.promos.get(position)).getSubtitleTextColor()));
        itemSaverAndEcashBinding.tvBalanceValue.setText(((PromoList) this.promos.get(position)).getSubtitleValue());
        itemSaverAndEcashBinding.tvBalanceValue.setTextColor(Color.parseColor(((PromoList) this.promos.get(position)).getSubtitleValueColor()));
        itemSaverAndEcashBinding.tvValidityText.setText(((PromoList) this.promos.get(position)).getValidityText());
        itemSaverAndEcashBinding.tvValidityText.setTextColor(Color.parseColor(((PromoList) this.promos.get(position)).getValidityTextColor()));
        Long validityValue = ((PromoList) this.promos.get(position)).getValidityValue();
        // A null validity becomes 0, which after the conversion below shows the epoch instant
        // instead of leaving the field blank.
        long longValue = validityValue != null ? validityValue.longValue() : 0L;
        // Multiplying by 1000 turns seconds into the milliseconds that Date expects; for example,
        // 86400 becomes 86400000 ms, one day after the epoch.
        Date date = new Date(longValue * 1000);
        Locale locale = Locale.getDefault();
        // The formatter uses the device's default locale, so month names and the AM/PM marker
        // follow the device language, and it shows the date in the default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy | HH:mm aa", locale);
        itemSaverAndEcashBinding.tvValidityValue.setText(simpleDateFormat.format(date));
        itemSaverAndEcashBinding.tvValidityValue.setTextColor(Color.parseColor(((PromoList) this.promos.get(position)).getValidityValueColor()));
        itemSaverAndEcashBinding.tvStatus.setText(((PromoList) this.promos.get(position)).getPromoStatus());
        // The status colour is applied as a background tint, not a text colour, so the status
        // view's background drawable takes the promo's colour.
        itemSaverAndEcashBinding.tvStatus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(((PromoList) this.promos.get(position)).getStatusBgColor())));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = CommonUtils.inflateLayout(viewGroup, R.layout.item_saver_and_ecash, viewGroup, false);
        // missingId moves to each id just before its lookup, so the exception names the first of
        // the six views that the layout lacks. For example, if tvStatus is missing, tvStatus's
        // resource name appears.
        int missingId = R.id.tvBalanceText;
        AppCompatTextView tvBalanceText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvBalanceText);
        if (tvBalanceText != null) {
            missingId = R.id.tvBalanceValue;
            AppCompatTextView tvBalanceValue = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvBalanceValue);
            if (tvBalanceValue != null) {
                missingId = R.id.tvStatus;
                AppCompatTextView tvStatus = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvStatus);
                if (tvStatus != null) {
                    missingId = R.id.tvTitle;
                    AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                    if (tvTitle != null) {
                        missingId = R.id.tvValidityText;
                        AppCompatTextView tvValidityText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvValidityText);
                        if (tvValidityText != null) {
                            missingId = R.id.tvValidityValue;
                            AppCompatTextView tvValidityValue = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvValidityValue);
                            if (tvValidityValue != null) {
                                // After the six checks pass, ItemSaverAndEcashBinding.bind builds
                                // the binding again over the same view.
                                ItemSaverAndEcashBinding binding = ItemSaverAndEcashBinding.bind(view);
                                return new ViewHolderPromo(binding);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
