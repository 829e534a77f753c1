/*
 * Lists country entries in a RecyclerView: each row shows the country name, its code, a flag
 * loaded by Picasso from a URL built from the flag code, and, on the first row only, a divider.
 * onCreateViewHolder inflates a row and checks that its required child views exist.
 * onBindViewHolder then fills the row and gives it a click listener carrying the adapter and that
 * row's model. The list passed to the constructor is used directly, and updateList refills it in
 * place.
 */
package app.talvelor.bike.dialogs.countryCodeDialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.databinding.ItemCountryCodeV2Binding;
import app.talvelor.bike.dialogs.countryCodeDialog.callBack.AdapterCallBack;
import app.talvelor.bike.dialogs.countryCodeDialog.model.CountryCodeDataModel;
import app.talvelor.bike.dialogs.countryCodeDialog.model.CountryExtractor;
import app.talvelor.bike.ui.dashboard.destinationsearch.utility.RoundRectCornerImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public final class CountryCodeAdapter extends RecyclerView.Adapter<CountryCodeAdapter.ViewHolder> {
    /**
     * The CountryCodeDialog given at construction, typed as its AdapterCallBack.
     */
    public final AdapterCallBack callBack;
    /**
     * The caller's list object itself, not a copy, so updateList also changes the caller's list.
     */
    public final ArrayList<CountryCodeDataModel> countryCodes;
    // Shows the divider below the first row only while this is set.
    public boolean showFirstDivider = true;

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemCountryCodeV2Binding binding;

        public ViewHolder(ItemCountryCodeV2Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Raw ArrayList; its elements must be CountryCodeDataModel, or get in onBindViewHolder fails
     * the cast.
     */
    public CountryCodeAdapter(ArrayList arrayList, CountryCodeDialog countryCodeDialog) {
        this.countryCodes = arrayList;
        this.callBack = countryCodeDialog;
    }

    @Override
    public final int getItemCount() {
        return this.countryCodes.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        CountryCodeDataModel countryCodeDataModel = this.countryCodes.get(position);
        ItemCountryCodeV2Binding binding = viewHolder.binding;
        binding.tvCountry.setText(countryCodeDataModel.getCountryName());
        binding.tvCountryCode.setText(countryCodeDataModel.getCountryCode());
        // Both branches set visibility because rows are recycled: a row first bound at position 0
        // and reused further down would otherwise keep its divider.
        if (this.showFirstDivider && position == 0) {
            binding.vDivider.setVisibility(View.VISIBLE);
        } else {
            binding.vDivider.setVisibility(View.GONE);
        }
        // Picasso loads asynchronously; a new into call on a recycled image view replaces that
        // view's earlier request.
        Picasso.get()
                .load(CountryExtractor.Companion.getFlagUrl(countryCodeDataModel.getFlagCode()))
                .into(binding.ivCountryImage);
        // A new listener on every bind holds the model now bound, so a click on a recycled row
        // reports its current item.
        binding.rlParents.setOnClickListener(new CtaClickListener(0, this, countryCodeDataModel));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attach false; the RecyclerView adds the row itself.
        View view = CommonUtils.inflateLayout(viewGroup, R.layout.item_country_code_v2, viewGroup, false);
        // missingId is moved to the next id before each lookup, so the first null leaves the id of
        // the absent view; if rl_country_image is absent, the message names rl_country_image.
        int missingId = R.id.iv_country_image;
        RoundRectCornerImageView ivCountryImage = (RoundRectCornerImageView) ViewBindings.findChildViewById(view, R.id.iv_country_image);
        if (ivCountryImage != null) {
            missingId = R.id.rl_country_image;
            RelativeLayout rlCountryImage = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_country_image);
            if (rlCountryImage != null) {
                missingId = R.id.rl_parents;
                RelativeLayout parent = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_parents);
                if (parent != null) {
                    missingId = R.id.tv_country;
                    TextView country = (TextView) ViewBindings.findChildViewById(view, R.id.tv_country);
                    if (country != null) {
                        missingId = R.id.tv_country_code;
                        TextView countryCode = (TextView) ViewBindings.findChildViewById(view, R.id.tv_country_code);
                        if (countryCode != null) {
                            missingId = R.id.v_divider;
                            View divider = ViewBindings.findChildViewById(view, R.id.v_divider);
                            if (divider != null) {
                                // Reached only when all six child views were found.
                                return new ViewHolder(ItemCountryCodeV2Binding.bind(view));
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /** Shows this list instead of the current one. */
    public final void updateList(List<CountryCodeDataModel> list) {
        countryCodes.clear();
        countryCodes.addAll(list);
        // Every row is rebound, since the list was replaced as a whole.
        notifyDataSetChanged();
    }
}
