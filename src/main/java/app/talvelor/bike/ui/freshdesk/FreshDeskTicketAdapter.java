/*
 * Lists the user's support tickets in a RecyclerView, showing each ticket's subject, description,
 * id, status and creation date in one row. onCreateViewHolder inflates the row layout and makes
 * web addresses in the description clickable. onBindViewHolder reads the ticket at the given
 * position and maps its numeric status to a label or hides the label. A tap on a row goes through
 * the holder to the listener as an adapter position, and the listener looks up the ticket. The
 * context is captured when holders are created and is used later for label strings.
 */
package app.talvelor.bike.ui.freshdesk;

import android.content.Context;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.talvelor.bike.R;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.interfaces.OnTicketClickListener;
import app.talvelor.bike.models.FreshDeskTicket;
import app.talvelor.bike.util.Util;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

public class FreshDeskTicketAdapter extends RecyclerView.Adapter<FreshDeskTicketAdapter.ViewHolder> {
    /**
     * Set in onCreateViewHolder; onBindViewHolder reads it, so holders must be created before any
     * binding, which is the order RecyclerView uses.
     */
    public Context context;
    public final OnTicketClickListener listener;
    /**
     * Untyped list; each element is cast to FreshDeskTicket when a row is bound.
     */
    public final List tickets;

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_issue)
        AppCompatTextView iv_issue;
        @BindView(R.id.tv_date)
        AppCompatTextView tv_date;
        @BindView(R.id.tv_description)
        AppCompatTextView tv_description;
        @BindView(R.id.tv_id)
        AppCompatTextView tv_id;
        @BindView(R.id.tv_status)
        AppCompatTextView tv_status;
        @BindView(R.id.tv_subject)
        AppCompatTextView tv_subject;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.item_issue})
        public void onItemClick() {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row is being removed
            // or rebound, and that value is passed on unchanged.
            FreshDeskTicketAdapter.this.listener.onTicketClicked(getAdapterPosition());
        }
    }

    /**
     * The listener must be a FreshDeskTicketFragment, which has to implement OnTicketClickListener
     * to fit the listener field.
     */
    public FreshDeskTicketAdapter(List tickets, FreshDeskTicketFragment listener) {
        this.tickets = tickets;
        this.listener = listener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        // The row is inflated into the parent but not attached; RecyclerView attaches it itself.
        View view = CommonUtils.inflateLayout(parent, R.layout.item_freshdesk_ticket, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.tv_description.setLinksClickable(true);
        // This link setup is applied to a first holder, but a second
        // holder is built over the same view and returned; both share that view, so the setup
        // still reaches its description text.
        Linkify.addLinks(viewHolder.tv_description, Linkify.WEB_URLS);
        return new ViewHolder(view);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_subject.setText(String.valueOf(((FreshDeskTicket) this.tickets.get(position)).getSubject()));
        holder.tv_description.setText(String.valueOf(((FreshDeskTicket) this.tickets.get(position)).getDescriptionText()));
        // Formats the id with a hash sign, for example 42 becomes "#42".
        holder.tv_id.setText(String.format("#%d", ((FreshDeskTicket) this.tickets.get(position)).getId()));
        // Visibility is reset on every bind, because a recycled row may have had its label hidden
        // for an earlier ticket.
        holder.tv_status.setVisibility(View.VISIBLE);
        // Status 4 shows resolved, 5 closed, 3 pending and 2 open; any other value hides the
        // label.
        if (((FreshDeskTicket) this.tickets.get(position)).getStatus().intValue() == 4) {
            holder.tv_status.setText(this.context.getString(R.string.txt_resolved));
        } else if (((FreshDeskTicket) this.tickets.get(position)).getStatus().intValue() == 5) {
            holder.tv_status.setText(this.context.getString(R.string.txt_closed));
        } else if (((FreshDeskTicket) this.tickets.get(position)).getStatus().intValue() == 3) {
            holder.tv_status.setText(this.context.getString(R.string.txt_pending));
        } else if (((FreshDeskTicket) this.tickets.get(position)).getStatus().intValue() == 2) {
            holder.tv_status.setText(this.context.getString(R.string.txt_open));
        } else {
            holder.tv_status.setVisibility(View.GONE);
        }
        // The stored creation time goes through Util.convertIstToDisplay before it is shown.
        holder.tv_date.setText(Util.convertIstToDisplay(((FreshDeskTicket) this.tickets.get(position)).getCreatedAt()));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // Counts all tickets in the list, so every ticket gets a row.
        return this.tickets.size();
    }
}
