/*
 * Lists short HTML-formatted texts, such as warnings, in a RecyclerView, one row per string. The
 * isListWarning flag, fixed at construction, picks one of two item layouts for every row, so a
 * single adapter never mixes them and viewType is ignored. Both holder kinds render their string
 * into a view named tvDescription through the shared bindText contract. onBindViewHolder calls
 * that contract without knowing which layout is in use.
 */
package app.talvelor.bike.ui.saverpacks.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.talvelor.bike.databinding.ItemSaverPackListWarningBinding;
import app.talvelor.bike.databinding.ItemSaverPackWarningBinding;
import app.talvelor.bike.util.Util;

import java.util.List;

public final class TextWithBulletRecyclerViewAdapter extends RecyclerView.Adapter<TextWithBulletRecyclerViewAdapter.BaseViewHolder<String>> {

    public final List<String> items;
    public final boolean isListWarning;

    public TextWithBulletRecyclerViewAdapter(List<String> items, boolean isListWarning) {
        this.items = items;
        this.isListWarning = isListWarning;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<String> holder, int position) {
        // The position indexes straight into the list, so the list must not shrink unless the
        // adapter is told.
        holder.bindText(items.get(position));
    }

    @NonNull
    @Override
    public BaseViewHolder<String> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (isListWarning) {
            ItemSaverPackListWarningBinding binding = ItemSaverPackListWarningBinding.inflate(inflater, parent, false);
            return new ListWarningViewHolder(binding);
        }
        ItemSaverPackWarningBinding binding = ItemSaverPackWarningBinding.inflate(inflater, parent, false);
        return new WarningViewHolder(binding);
    }

    /**
     * Holders take the layout's root ConstraintLayout, so each item layout's root must be of that
     * type for the bindings to pass it here.
     */
    public static abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
        public BaseViewHolder(@NonNull ConstraintLayout view) {
            super(view);
        }

        /**
         * Each subclass decides how one string is shown in its own layout.
         */
        public abstract void bindText(String string);
    }

    public static final class WarningViewHolder extends BaseViewHolder<String> {

        public final ItemSaverPackWarningBinding binding;

        public WarningViewHolder(ItemSaverPackWarningBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public final void bindText(String string) {
            binding.tvDescription.setText(Util.fromHtml(string));
        }
    }

    public static final class ListWarningViewHolder extends BaseViewHolder<String> {

        public final ItemSaverPackListWarningBinding binding;

        public ListWarningViewHolder(ItemSaverPackListWarningBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public final void bindText(String string) {
            // Rendering is the same as in WarningViewHolder; only the inflated layout differs.
            binding.tvDescription.setText(Util.fromHtml(string));
        }

    }

}
