/*
 * Shows each UserIdentity of the given list as a row with a title, a subtitle and a colored status
 * badge chosen from its status code. Context is captured from the parent in onCreateViewHolder,
 * and onBindViewHolder relies on it for strings and colors. Each holder binds its views through
 * ButterKnife and sends row clicks to an IdentityItemClickListener built with that holder.
 */
package app.talvelor.bike.ui.userKyc;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.talvelor.bike.R;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.interfaces.IdentitySelectedCallback;
import app.talvelor.bike.models.UserIdentity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class IdentityVerificationAdapter extends RecyclerView.Adapter<IdentityVerificationAdapter.ViewHolder> {

    /**
     * Null until the first onCreateViewHolder, which sets it from the parent.
     */
    public Context context;

    /**
     * The same list object the caller passed, kept by reference; the adapter only reads it.
     */
    public final List<UserIdentity> identities;

    /**
     * Set by the owner after construction; this class does not read it directly.
     */
    public IdentitySelectedCallback selectedCallback;

    public IdentityVerificationAdapter(ArrayList<UserIdentity> identities) {
        this.identities = identities;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ViewHolder(CommonUtils.inflateLayout(parent,
                R.layout.item_user_identity,
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The row container is made visible on every bind, whatever its state was.
        holder.aadharLayout.setVisibility(View.VISIBLE);
        holder.tv_id_name
                .setText(identities.get(holder.getAdapterPosition()).getTitle());

        holder.tv_reward.setText(identities.get(holder.getAdapterPosition()).getSubTitle());


        // Status 0 hides the badge. Status 1 shows the pending text on yellow, 2 shows success on
        // green, and 3 or 4 show failed on red. For example, an identity with status 2 gets a
        // visible badge with the success string tinted appLightGreenColor.
        if (identities.get(holder.getAdapterPosition()).getStatus() == 0) {
            holder.tv_status.setVisibility(View.GONE);
        } else {
            if (identities.get(position).getStatus() == 1) {
                holder.tv_status.setVisibility(View.VISIBLE);
                holder.tv_status.setText(context.getString(R.string.pending));
                holder.tv_status.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.appLightYellowColor)));
            }
            else if (identities.get(position).getStatus() == 2) {
                holder.tv_status.setVisibility(View.VISIBLE);
                holder.tv_status.setText(context.getString(R.string.success));
                holder.tv_status.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.appLightGreenColor)));
            }
            else if (identities.get(position).getStatus() == 3 || identities.get(position).getStatus() == 4) {
                holder.tv_status.setVisibility(View.VISIBLE);
                holder.tv_status.setText(context.getString(R.string.failed));
                holder.tv_status.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.appRedColor)));
            }
        }

    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size.
        return identities.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_id)
        protected AppCompatImageView iv_id;

        @BindView(R.id.tv_id_name)
        protected AppCompatTextView tv_id_name;

        @BindView(R.id.tv_reward)
        protected AppCompatTextView tv_reward;

        @BindView(R.id.tv_status)
        protected AppCompatTextView tv_status;

        @BindView(R.id.aadharLayout)
        protected RelativeLayout aadharLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated ViewHolder binding; they stay null
            // until this call.
            ButterKnife.bind(this,itemView);
            // The listener is created once per holder rather than on each bind, and is given the
            // holder instead of an item.
            itemView.setOnClickListener(new IdentityItemClickListener(this));
        }
    }



}
