/*
 * Shows notifications as rows with a title, a subtitle, the creation date and a one-letter badge
 * taken from the title. The background colour marks each row as read or unread. The Context is
 * captured from the parent in onCreateViewHolder and used in onBindViewHolder to resolve those
 * colours, so binding relies on RecyclerView creating a holder before it binds one. A tap forwards
 * the position, id, view URL, title and viewed flag to listener.onItemAction.
 */
package app.talvelor.bike.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.talvelor.bike.R;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.interfaces.AdapterListener;
import app.talvelor.bike.models.NotificationsData;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {
    public final List items;
    public final AdapterListener listener;
    /**
     * Null until the first holder is created; it is overwritten with the parent's context each
     * time a holder is created.
     */
    public Context context;

    public NotificationAdapter(List notifications, AdapterListener listener) {
        this.items = notifications;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = CommonUtils.inflateLayout(parent, R.layout.item_notification, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvTitle.setText(((NotificationsData) items.get(position)).getTitle());
        String subtitle = ((NotificationsData) items.get(position)).getSubtitle();
        holder.tvDescription.setText(subtitle);

        // The creation date is shown exactly as the model returns it, with no parsing or
        // formatting.
        String date = ((NotificationsData) items.get(position)).getCreatedAt();
        holder.tvDate.setText(date);

        // First character of the trimmed title, or nothing for an empty or all-blank title; a
        // null title throws.
        String trimmedTitle = ((NotificationsData) items.get(position)).getTitle().trim();
        // Adding the char to an empty string turns it into a one-character String: a title of "
        // Ride ended" gives "R".
        String initials = trimmedTitle.isEmpty() ? "" : "" + trimmedTitle.charAt(0);
        holder.ivIcon.setText(initials);

        // Colours are picked again on every bind, so a recycled holder never keeps the previous
        // row's read state.
        if (((NotificationsData) items.get(position)).isViewed()) {
            holder.mainLayout.setBackgroundColor(context.getResources().getColor(R.color.color_read));
        } else {
            holder.mainLayout.setBackgroundColor(context.getResources().getColor(R.color.color_un_read));

        }
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All fields are read from the list when the tap happens, not at bind time, so the
                // listener sees whatever item is at this index then.
                listener.onItemAction(position, ((NotificationsData) items.get(position)).getId(), ((NotificationsData) items.get(position)).getViewUrl(), ((NotificationsData) items.get(position)).getTitle(), ((NotificationsData) items.get(position)).isViewed());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout mainLayout;
        public final AppCompatTextView tvTitle;
        public final AppCompatTextView tvDescription;
        public final AppCompatTextView tvDate;
        public final AppCompatTextView ivIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            tvDate = itemView.findViewById(R.id.tvDate);
            mainLayout = itemView.findViewById(R.id.mainLayout);
            ivIcon = itemView.findViewById(R.id.ivIcon);
        }
    }
}
