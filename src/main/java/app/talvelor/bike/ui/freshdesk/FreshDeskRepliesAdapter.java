/*
 * Shows a support ticket's replies as a RecyclerView list, one row per reply, with sender name,
 * avatar, date, text and image attachments. onCreateViewHolder inflates a row and stores the
 * parent's Context, which onBindViewHolder later uses for local storage and for inflating
 * attachment thumbnails, so binding relies on a holder having been created first. Incoming replies
 * are drawn as the user's own messages, all others as support messages.
 */
package app.talvelor.bike.ui.freshdesk;

import android.content.Context;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.talvelor.bike.R;
import app.talvelor.bike.customView.CircleTransform;
import app.talvelor.bike.customView.RoundedTransformation;
import app.talvelor.bike.models.Attachment;
import app.talvelor.bike.models.FreshDeskReply;
import app.talvelor.bike.util.LocalStorage;
import app.talvelor.bike.util.Util;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FreshDeskRepliesAdapter extends RecyclerView.Adapter<FreshDeskRepliesAdapter.ViewHolder> {

    /**
     * The caller's list is kept as-is; after changing it the caller must notify the adapter, or
     * the item count and rows go stale.
     */
    public final List<FreshDeskReply> replies;
    public Context context;

    public FreshDeskRepliesAdapter(ArrayList<FreshDeskReply> replies){
        this.replies = replies;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Fresco is initialized on every new holder, and the parent's Context is captured here for
        // later binding.
        Fresco.initialize(context = parent.getContext());
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_freshdesk_reply, parent, false);
        ViewHolder holder = new ViewHolder(root);
        holder.tv_description.setLinksClickable(true);
        Linkify.addLinks(holder.tv_description, Linkify.ALL);
        return holder;
    }

    @Override
    public int getItemCount() {
        return replies.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // getIncoming() true marks a message from the app user: it gets the "you" label and the
        // stored user's profile picture, circle-cropped, with a default image shown while it
        // loads.
        if(replies.get(position).getIncoming()){
            holder.tv_name.setText(R.string.you);
            holder.rootView.setBackgroundResource(R.drawable.ic_id_card_bg);
            String userProfile = LocalStorage.getInstance(context).getUser().getUserProfile();
            Picasso.get().load(userProfile).placeholder(R.drawable.ic_default_profile).transform(new CircleTransform()).into(holder.iv_profile);
        }else{
            holder.rootView.setBackgroundResource(R.drawable.ic_app_default_gradient_back);
            holder.tv_name.setText(R.string.yulu_support);
            Picasso.get().load(R.drawable.ic_yulu_round_logo).placeholder(R.drawable.ic_default_profile).into(holder.iv_profile);
        }
        holder.tv_date.setText(Util.convertIstToDisplay(replies.get(position).getCreatedAt()));
        holder.tv_description.setText(replies.get(position).getBodyText());
        // Holders are recycled, so thumbnails from the previously bound reply are removed first;
        // without this, images would pile up across rows.
        holder.llTicketImages.removeAllViews();
        if(replies.get(position).getAttachments() != null) {
            for(Attachment attachment : replies.get(position).getAttachments()) {
                // Null attachments and ones with an empty URL are skipped, so a reply with only
                // such attachments shows an empty image row.
                if(attachment != null && !TextUtils.isEmpty(attachment.getAttachmentUrl())) {
                    View view = LayoutInflater.from(context).inflate(R.layout.item_freshdesk_issue_image, null);
                    ImageView iv_issue = view.findViewById(R.id.iv_issue);
                    Picasso.get().load(attachment.getAttachmentUrl())
                            .resize(100,100)
                            .resizeDimen(R.dimen.issue_image_width,R.dimen.issue_image_height)
                            .centerCrop()
                            .placeholder(R.drawable.ic_freshdesk_placeholder)
                            .transform(new RoundedTransformation(20, 10))
                            .into(iv_issue);
                    // Thumbnails are appended in the order of the attachment list.
                    holder.llTicketImages.addView(view);
                }
            }
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rootView)
        View rootView;
        @BindView(R.id.iv_profile)
        AppCompatImageView iv_profile;
        @BindView(R.id.tv_name)
        AppCompatTextView tv_name;
        @BindView(R.id.tv_date)
        AppCompatTextView tv_date;
        @BindView(R.id.tv_description)
        AppCompatTextView tv_description;
        @BindView(R.id.llTicketImages)
        LinearLayout llTicketImages;

        /**
         * ButterKnife.bind fills the annotated fields through the generated view binding and
         * attaches the llTicketImages click listener.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.llTicketImages)
        public void onImageSelect() {
        }
    }
}
