/*
 * Feeds a RecyclerView with one tile per image string, loaded and rounded through Picasso, plus an
 * optional trailing tile for adding an image. getItemViewType marks that trailing position as type
 * 1, onCreateViewHolder picks the layout from the type and stores it in the holder, and
 * onBindViewHolder branches on the stored type. A tap on a tile's remove icon reports its position
 * to the OnAddedImagesClickListener, and a tap on the add tile calls the Listener's onComplete.
 * The adapter keeps the caller's list itself, not a copy.
 */
package app.talvelor.bike.ui.isuues;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.talvelor.bike.R;
import app.talvelor.bike.customView.RoundedTransformation;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.interfaces.Listener;
import app.talvelor.bike.interfaces.OnAddedImagesClickListener;
import app.talvelor.bike.ui.freshdesk.ReplyToTicketDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ViewHolder> {

    public final List<String> images;
    public final OnAddedImagesClickListener onAddedImagesClickListener;
    public boolean showAddButton = true;

    public Listener listener;
    /**
     * Turns the add tile on, so listener must be non-null because tapping that tile calls it.
     */
    public ImagesAdapter(ArrayList<String> images, OnAddedImagesClickListener onAddedImagesClickListener, Listener listener){
        this.images = images;
        this.onAddedImagesClickListener = onAddedImagesClickListener;
        showAddButton = true;
        this.listener = listener;
    }

    /**
     * Hides the add tile, so no position ever gets type 1 and the listener field, left null here,
     * is never called.
     */
    public ImagesAdapter(ArrayList<String> images, ReplyToTicketDialog onAddedImagesClickListener){
        this.images = images;
        this.onAddedImagesClickListener = onAddedImagesClickListener;
        showAddButton = false;
    }


    @Override
    public int getItemCount() {
        // one extra slot for the add-image tile
        if(showAddButton){
            return images.size()+1;
        }
        else
        {
            return images.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with three images and the add tile on, positions 0 to 2 are images and position
        // 3, equal to images.size(), is the add tile.
        if(showAddButton) {
            if (position == images.size()) {
                return 1;
            }
            return 0;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        if (holder.viewType==0) {
            // The string at the same position is what Picasso loads, and the camera drawable shows
            // while it loads and if loading fails.
            Picasso.get().load(images.get(position)).resize(100,100).resizeDimen(R.dimen.issue_image_width,R.dimen.issue_image_height).centerCrop().transform(new RoundedTransformation(20, 10))
                    .placeholder(R.drawable.ic_camera_retake)
                    .error(R.drawable.ic_camera_retake).into(holder.image);
            holder.remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position this holder was bound at, not one looked up at tap
                    // time.
                    onAddedImagesClickListener.onImageClick(position);
                }
            });
        }
        else {
            // The whole add tile is clickable, not just a view inside it.
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                     listener.onComplete();
                }
            });
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        ViewHolder viewHolder;
        if(viewType==0) {
            View inflate = CommonUtils.inflateLayout(parent, R.layout.item_issue_image, parent, false);
            viewHolder =  new ViewHolder(inflate,0);
        }
        else {
            View inflate = CommonUtils.inflateLayout(parent, R.layout.item_issue_image_uplaod, parent, false);
            viewHolder =  new ViewHolder(inflate,1);
        }
        return viewHolder;
    }

    /**
     * Fields bind through the generated ViewBinding, whose optional lookups let either layout lack
     * the image or remove view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iii_image)
        public ImageView image;
        @BindView(R.id.iii_remove)
        public AppCompatImageView remove;
        public final View rootView;
        public final int viewType;

        public ViewHolder(View v,int viewType) {
            super(v);
            ButterKnife.bind(this,v);
            this.viewType = viewType;
            this.rootView = v;
        }
    }
}
