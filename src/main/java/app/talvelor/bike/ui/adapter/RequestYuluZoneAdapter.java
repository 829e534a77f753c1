/*
 * Lists requested zone entries, each with a status chip and a description of the form "# id -
 * landmark". A status of "accepted" gets the completed text, colour and background. "pending" and
 * every other value get the in-review styling. The Context captured in onCreateViewHolder is used
 * while binding to resolve those strings and resources, and a tap on a row reports its position to
 * the listener.
 */
package app.talvelor.bike.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.talvelor.bike.R;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.interfaces.AdapterListener;
import app.talvelor.bike.models.RequestedYuluZoneData;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class RequestYuluZoneAdapter extends RecyclerView.Adapter<RequestYuluZoneAdapter.ViewHolder> {
    public final List items;
    public final AdapterListener listener;
    public Context context;

    public RequestYuluZoneAdapter(List requestedData, AdapterListener listener) {
        this.items = requestedData;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = CommonUtils.inflateLayout(parent, R.layout.item_request_yulu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final RequestedYuluZoneData data = ((RequestedYuluZoneData) items.get(position));
        // A string switch calls hashCode on the status, so a null status throws
        // NullPointerException; matching is case-sensitive, so "Accepted" falls through to the
        // default branch.
        switch (data.getStatus()) {
            case "accepted":
                holder.tvReqStatus.setText(context.getString(R.string.completed));
                holder.tvReqStatus.setTextColor(context.getResources().getColor(R.color.color_complete));
                holder.tvReqStatus.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_status_completed));
                break;
            case "pending":
                holder.tvReqStatus.setText(context.getString(R.string.in_review));
                holder.tvReqStatus.setTextColor(context.getResources().getColor(R.color.color_pending));
                holder.tvReqStatus.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_status_pending));
                break;
            // Any unrecognised status is shown the same way as "pending".
            default:
                holder.tvReqStatus.setText(context.getString(R.string.in_review));
                holder.tvReqStatus.setTextColor(context.getResources().getColor(R.color.color_pending));
                holder.tvReqStatus.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_status_pending));
        }

        // The landmark part is appended only when the landmark is non-null: id 42 with "Gate 3"
        // gives "# 42 - Gate 3", with null gives "# 42", and with an empty landmark gives "# 42 -
        // ".
        String des = "# " + data.getId() + ((data.getLandmark() != null) ? (" - " + data.getLandmark()) : "");
        holder.tvDes.setText(des);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemSelected(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Fields are package-private and bound by ButterKnife.bind, which lets the generated binding
     * class in this package assign them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvDes) AppCompatTextView tvDes;
        @BindView(R.id.ivRight) AppCompatImageView ivRight;
        @BindView(R.id.tvStatus) AppCompatTextView tvReqStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
