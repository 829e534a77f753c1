/*
 * Shows language entries in a RecyclerView, each row with an icon text and a name, with the
 * selected entry in cyan and the others in grey. onCreateViewHolder inflates the row layout and
 * looks up its three child views by id, failing with the name of the first one missing.
 * onBindViewHolder fills the row, records the selected row's index and hands clicks to a
 * CityClickListener built from the adapter, position, list and holder.
 */
package app.talvelor.bike.ui.language;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.base.GenericCallBack;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.databinding.ItemLanguagesBinding;

import java.util.ArrayList;

public final class LanguagesAdapter extends RecyclerView.Adapter<LanguagesAdapter.BaseViewHolder<?>> {
    /**
     * This holds LanguageItem objects, cast at each use. The list is kept as passed in, not
     * copied.
     */
    public final ArrayList items;
    public final GenericCallBack callback;
    /**
     * Starts at -1 and changes only when a selected item is bound. It therefore reflects the last
     * selected row the RecyclerView has bound, not a scan of all items.
     */
    public int selectedPosition;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder<?> holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ArrayList items = this.items;
        ((LanguageItem) items.get(position)).getLanguage();

        ItemLanguagesBinding itemViewBinding = viewHolder.binding;
        itemViewBinding.tvLanguageIcon.setText(((LanguageItem) items.get(position)).getLanguageIcon());
        itemViewBinding.tvLanguage.setText(((LanguageItem) items.get(position)).getLanguage());
        // Colours are set in both branches because recycled holders keep the colours of their
        // previous item.
        if (((LanguageItem) items.get(position)).isSelected()) {
            selectedPosition = position;
            itemViewBinding.tvLanguageIcon.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.cyan));
            itemViewBinding.tvLanguage.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.cyan));
        } else {
            itemViewBinding.tvLanguageIcon.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.white_grey));
            itemViewBinding.tvLanguage.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.sub_text_color));
        }

        // A new listener is created on each bind, with the position captured at bind time.
        viewHolder.itemView.setOnClickListener(new CityClickListener(this, position, items, viewHolder, 0));
    }

    @Override
    public final BaseViewHolder<?> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CommonUtils.inflateLayout(parent, R.layout.item_languages, parent, false);
        // missingId always names the view being checked next. For example, if divider is found but
        // tv_language is not, the exception names tv_language.
        int missingId = R.id.divider;
        View divider = ViewBindings.findChildViewById(view, R.id.divider);
        if (divider != null) {
            missingId = R.id.tv_language;
            AppCompatTextView tvLanguage = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_language);
            if (tvLanguage != null) {
                missingId = R.id.tv_language_icon;
                AppCompatTextView tvLanguageIcon = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_language_icon);
                if (tvLanguageIcon != null) {
                    ItemLanguagesBinding binding = new ItemLanguagesBinding((ConstraintLayout) view, divider, tvLanguage,
                            tvLanguageIcon);
                    return new ViewHolder(binding);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // The layout must contain all three views, otherwise row creation fails here.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
        public BaseViewHolder(ConstraintLayout itemView) {
            super(itemView);
        }
    }

    public final class ViewHolder extends BaseViewHolder<ArrayList<LanguageItem>> {
        public final ItemLanguagesBinding binding;
        public final static int VIEW_TYPE = 0;

        public ViewHolder(ItemLanguagesBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    public LanguagesAdapter(ArrayList items, GenericCallBack callback) {
        this.items = items;
        this.callback = callback;
        // -1 means no selected row has been bound yet.
        this.selectedPosition = -1;
    }
}
