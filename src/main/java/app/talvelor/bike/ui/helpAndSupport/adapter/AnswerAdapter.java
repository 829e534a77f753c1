/*
 * Shows the answers of one FAQ question as HTML with tappable links. The list is raw: a
 * Faq_answers row shows its text and any other item shows String.valueOf. A null answer text
 * renders as an empty row.
 */
package app.talvelor.bike.ui.helpAndSupport.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.talvelor.bike.databinding.ItemHelpAnswerTextBinding;
import app.talvelor.bike.roomDb.entity.Faq_answers;

/**
 * The answers to one FAQ question, each an HTML text whose links open.
 */
public final class AnswerAdapter extends RecyclerView.Adapter<AnswerAdapter.AnswerViewHolder> {
    /**
     * The adapter reads this list but never changes it. Whoever changes it must notify the adapter
     * before the rows update.
     */
    public final ArrayList items;
    public final Activity activity;

    public AnswerAdapter(ArrayList items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    public static final class AnswerViewHolder extends RecyclerView.ViewHolder {
        public final ItemHelpAnswerTextBinding binding;

        public AnswerViewHolder(ItemHelpAnswerTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public AnswerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AnswerViewHolder(ItemHelpAnswerTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AnswerViewHolder holder, int position) {
        Object item = items.get(position);
        String text = item instanceof Faq_answers ? ((Faq_answers) item).getText() : String.valueOf(item);
        // Compact mode separates block elements with single line breaks instead of blank lines.
        holder.binding.answerText.setText(Html.fromHtml(text == null ? "" : text, Html.FROM_HTML_MODE_COMPACT));
        // Without LinkMovementMethod the link spans render but don't respond to taps.
        holder.binding.answerText.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
