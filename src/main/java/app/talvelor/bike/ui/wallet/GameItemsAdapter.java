/*
 * Shows a list of game items as RecyclerView rows, each with a zero-padded count, a check mark,
 * dimming for zero counts and an image chosen by rank. onCreateViewHolder inflates a row and wraps
 * it in GameItemViewHolder, whose constructor binds the row's views through ButterKnife.
 * onBindViewHolder then fills those views from the item at the given position.
 */
package app.talvelor.bike.ui.wallet;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.talvelor.bike.R;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.models.GameItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class GameItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<GameItem> items;

    public GameItemsAdapter(ArrayList<GameItem> items) {
        // Keeps the caller's list object itself, so later changes to it appear once the adapter is
        // notified.
        this.items=items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = CommonUtils.inflateLayout(parent, R.layout.layout_game_item, parent, false);
        return new GameItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Pads single digits to two characters: a count of 7 shows as "07", 12 shows as "12", and
        // 0 shows as "00".
        if (items.get(position).getCount() > 9){
            ((GameItemViewHolder)holder).tvCount.setText(items.get(position).getCount() + "");
        } else {
            ((GameItemViewHolder)holder).tvCount.setText("0"+items.get(position).getCount());
        }

        // A zero count dims the row to half opacity and shows the grey unchecked icon. Any other
        // count restores full opacity and the green check, which matters because holders are
        // reused.
        if (items.get(position).getCount() == 0) {
            ((GameItemViewHolder)holder).rlItem.setAlpha(0.5f);
            ((GameItemViewHolder)holder).ivItemCb.setImageResource(R.drawable.ic_uncheck_grey);
        } else {
            ((GameItemViewHolder)holder).rlItem.setAlpha(1f);
            ((GameItemViewHolder)holder).ivItemCb.setImageResource(R.drawable.ic_check_green);
        }

        // Ranks 1 to 5 each map to their own drawable; any other rank sets no image here.
        switch (items.get(position).getRankValue()) {
            case 1:
                ((GameItemViewHolder)holder).ivItem.setImageResource(R.drawable.ic_game_item_rank_1);
                break;
            case 2:
                ((GameItemViewHolder)holder).ivItem.setImageResource(R.drawable.ic_game_item_rank_2);
                break;
            case 3:
                ((GameItemViewHolder)holder).ivItem.setImageResource(R.drawable.ic_game_item_rank_3);
                break;
            case 4:
                ((GameItemViewHolder)holder).ivItem.setImageResource(R.drawable.ic_game_item_rank_4);
                break;
            case 5:
                ((GameItemViewHolder)holder).ivItem.setImageResource(R.drawable.ic_game_item_rank_5);
                break;
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class GameItemViewHolder extends RecyclerView.ViewHolder {

        //Binding Views
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
        @BindView(R.id.tv_item_count)
        AppCompatTextView tvCount;
        @BindView(R.id.iv_item)
        AppCompatImageView ivItem;
        @BindView(R.id.iv_item_cb)
        AppCompatImageView ivItemCb;

        public GameItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through GameItemsAdapter$GameItemViewHolder_ViewBinding,
            // so the fields are non-null only after this line.
            ButterKnife.bind(this, itemView);
        }

    }

}
