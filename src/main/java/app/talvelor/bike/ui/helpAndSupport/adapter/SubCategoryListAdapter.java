/*
 * A list with an optional heading row above the items. A non-null heading takes position 0 and
 * shifts every item down by one; a null heading starts the items at 0. Item rows show a question's
 * or category's text, else String.valueOf. A tap on a question or category goes to the callback's
 * matching method; other items do nothing on tap.
 */
package app.talvelor.bike.ui.helpAndSupport.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.talvelor.bike.databinding.ItemHelpSubHeadingBinding;
import app.talvelor.bike.databinding.ItemHelpSubListBinding;
import app.talvelor.bike.roomDb.entity.Faq_categories;
import app.talvelor.bike.roomDb.entity.Faq_questions;
import app.talvelor.bike.ui.helpAndSupport.listner.CallBackSubCatAdapter;

/**
 * The sub-categories or questions of one FAQ category under a heading (the category's text; no
 * heading when it is null). A tapped row goes to the callback.
 */
public final class SubCategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADING = 0;
    private static final int TYPE_QUESTION = 1;

    public final ArrayList items;
    public final String heading;
    public final CallBackSubCatAdapter callBack;

    public SubCategoryListAdapter(ArrayList items, String heading, CallBackSubCatAdapter callBack) {
        this.items = items;
        this.heading = heading;
        this.callBack = callBack;
    }

    /**
     * Every position mapping goes through this 1 or 0. Example: heading "Payments" with three
     * items gives four rows, and position 2 shows items[1].
     */
    private int headingCount() {
        return heading != null ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return items.size() + headingCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position < headingCount() ? TYPE_HEADING : TYPE_QUESTION;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADING) {
            ItemHelpSubHeadingBinding binding = ItemHelpSubHeadingBinding.inflate(inflater, parent, false);
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass. The binding
            // isn't kept, so onBindViewHolder binds the item view again each time.
            return new RecyclerView.ViewHolder(binding.getRoot()) {
            };
        }
        ItemHelpSubListBinding binding = ItemHelpSubListBinding.inflate(inflater, parent, false);
        return new RecyclerView.ViewHolder(binding.getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADING) {
            ItemHelpSubHeadingBinding.bind(holder.itemView).titleText.setText(heading);
            return;
        }
        // Removes the heading offset. With a heading, position 1 maps to items[0]; without one,
        // positions map directly.
        Object item = items.get(position - headingCount());
        ItemHelpSubListBinding binding = ItemHelpSubListBinding.bind(holder.itemView);
        binding.subtitleText.setText(item instanceof Faq_questions ? ((Faq_questions) item).getText()
                : item instanceof Faq_categories ? ((Faq_categories) item).getText() : String.valueOf(item));
        // Each bind sets a new listener that captures this row's item, so a recycled row never
        // reports the item it showed before.
        holder.itemView.setOnClickListener(v -> {
            if (item instanceof Faq_questions) {
                callBack.onQuestionSelected((Faq_questions) item);
            } else if (item instanceof Faq_categories) {
                callBack.onCategorySelected((Faq_categories) item);
            }
        });
    }
}
