/*
 * Shows a list of name and value rows, each taken from a Detail, in a RecyclerView.
 * onCreateViewHolder inflates the row layout and checks that both text views exist before it binds
 * them. onBindViewHolder then copies the name and value of the Detail at the bound position into
 * those views. The list is kept by reference, so its size and contents at bind time decide what
 * appears.
 */
package app.talvelor.bike.ui.ltr.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.databinding.LtrEndSubscriptionDetailsItemBinding;
import app.talvelor.bike.lease.models.Detail;

import java.util.List;

public final class EndSubscriptionDetailsAdapter extends RecyclerView.Adapter<EndSubscriptionDetailsAdapter.EndSubscriptionViewHolder> {

    /**
     * Elements are read as Detail on bind, so an element of any other type fails there with a
     * ClassCastException.
     */
    public final List items;

    public EndSubscriptionDetailsAdapter(List items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(EndSubscriptionViewHolder holder, int position) {
        EndSubscriptionViewHolder endSubscriptionViewHolder = (EndSubscriptionViewHolder) holder;
        LtrEndSubscriptionDetailsItemBinding binding = endSubscriptionViewHolder.binding;

        TextView tvName = binding.tvName;
        if (tvName != null) {
            tvName.setText(((Detail) items.get(position)).getName());
        }

        TextView tvValue = binding.tvValue;
        if (tvValue != null) {
            tvValue.setText(((Detail) items.get(position)).getValue());
        }
    }

    @Override
    public final EndSubscriptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The required children are looked up in turn, and missingId always holds the ID being
        // checked. The exception therefore names the first absent view: for example, tv_value when
        // tv_name exists but tv_value does not.
        View itemView = CommonUtils.inflateLayout(parent, R.layout.ltr_end_subscription_details_item, parent, false);
        int missingId = R.id.tv_name;
        TextView tvName = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_name);

        if (tvName != null) {
            missingId = R.id.tv_value;
            TextView tvValue = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_value);

            if (tvValue != null) {
                LtrEndSubscriptionDetailsItemBinding binding =
                    LtrEndSubscriptionDetailsItemBinding.bind(itemView);

                EndSubscriptionViewHolder viewHolder = new EndSubscriptionViewHolder(binding);
                parent.getContext();
                return viewHolder;
            }
        }

        // getResourceName turns the numeric ID into its full resource name, so the message is
        // readable.
        String msg = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    public final class EndSubscriptionViewHolder extends RecyclerView.ViewHolder {
        public final LtrEndSubscriptionDetailsItemBinding binding;

        public EndSubscriptionViewHolder(LtrEndSubscriptionDetailsItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
