/*
 * RecyclerView adapter that shows each string of items in the tv_card_type view of item_card_type
 * and passes the tapped string to a SetTextListener. It keeps the caller's list by reference, so
 * the caller changes that list and notifies the adapter itself.
 */
package app.talvelor.bike.ui.usersdetailinfo.userinfo.addIdentity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.talvelor.bike.R;

/**
 * The identity card types to choose from; a tap hands the type's name to the listener.
 */
public final class CardTypeAdapter extends RecyclerView.Adapter<CardTypeAdapter.ViewHolder> {
    public final SetTextListener listener;
    public final ArrayList<String> items;

    public CardTypeAdapter(SetTextListener listener, ArrayList<String> items) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String cardType = items.get(position);
        holder.tvCardType.setText(cardType);
        // The lambda captures this bind's string, and a recycled holder gets a new listener on its
        // next bind, so a tap reports the row that is currently shown.
        holder.itemView.setOnClickListener(v -> listener.setTextListener(cardType));
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvCardType;

        public ViewHolder(View itemView) {
            super(itemView);
            // The text view is looked up once per holder, not on every bind.
            tvCardType = itemView.findViewById(R.id.tv_card_type);
        }
    }
}
