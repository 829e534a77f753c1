/*
 * Renders recommended saver packs as cards. The homePage flag chooses the layout and background
 * and also swaps which pack text goes into the title and description views. Text fields pass
 * through Util.fromHtml before display, and when there is more than one pack each card gets an end
 * margin of 14dp so the cards sit apart. Taps on view-details and on pay-now are both routed
 * through RecommendedSaverPackClickListener, which gets the adapter, the position and an action
 * code.
 */
package app.talvelor.bike.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.talvelor.bike.R;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.models.responseobjects.RecommendedSaverPack;
import app.talvelor.bike.ui.wallet.OnRecommendedSaverPackSelect;
import app.talvelor.bike.util.Util;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class RecommendedSaverPacksAdapter extends RecyclerView.Adapter<RecommendedSaverPacksAdapter.ViewHolder> {
    public final OnRecommendedSaverPackSelect selectListener;
    public final ArrayList packs;
    /**
     * Fixed at construction and read by both holder creation and binding, so the two always agree
     * on the layout variant.
     */
    public boolean homePage = false;

    public RecommendedSaverPacksAdapter(OnRecommendedSaverPackSelect selectListener, ArrayList packs, boolean homePage) {
        this.selectListener = selectListener;
        this.packs = packs;
        this.homePage = homePage;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (homePage) {

            view = CommonUtils.inflateLayout(parent, R.layout.item_recommended_saver_pack_home_page, parent, false);
            // Both layouts must contain root_view, or setBackgroundResource throws
            // NullPointerException.
            View rootView = view.findViewById(R.id.root_view);
            rootView.setBackgroundResource(R.drawable.ic_dark_blue_border_back);

        } else {
            view = CommonUtils.inflateLayout(parent, R.layout.item_recommended_saver_pack, parent, false);
            View rootView = view.findViewById(R.id.root_view);
            rootView.setBackgroundResource(R.drawable.ic_recommended_saver_pack_back);
        }

        // Checked when each holder is created, so the list size at that moment decides the margin;
        // a list of exactly one pack gets no margin.
        if (packs.size() > 1) {
            float density = parent.getContext().getResources().getDisplayMetrics().density;
            // Converts 14dp to pixels, rounding to the nearest pixel: density 2.0 gives 28.5,
            // truncated to 28, and density 2.625 gives 37.25, truncated to 37.
            final int rightMarginPx = (int) (14 * density + 0.5f);
            // The cast requires the inflated view to carry RecyclerView.LayoutParams, which comes
            // from inflating it against this parent.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            layoutParams.setMarginEnd(rightMarginPx);
            view.setLayoutParams(layoutParams);
        }

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ViewHolder myHolder = ((ViewHolder) holder);
        // The home page shows the pack's sub-title in the title view and its title in the
        // description view; the other layout does the reverse, and validity is shown the same way
        // in both.
        if (homePage) {
            myHolder.tv_title.setText(Util.fromHtml(((RecommendedSaverPack) packs.get(position)).getSub_title()));
            myHolder.tv_validity.setText(Util.fromHtml(((RecommendedSaverPack) packs.get(position)).getDuration_days()));
            myHolder.tv_description.setText(Util.fromHtml(((RecommendedSaverPack) packs.get(position)).getTitle()));

        } else {
            myHolder.tv_title.setText(Util.fromHtml(((RecommendedSaverPack) packs.get(position)).getTitle()));
            myHolder.tv_validity.setText(Util.fromHtml(((RecommendedSaverPack) packs.get(position)).getDuration_days()));
            myHolder.tv_description.setText(Util.fromHtml(((RecommendedSaverPack) packs.get(position)).getSub_title()));

        }
        myHolder.btn_saver_pack_pay_now.setText(((RecommendedSaverPack) packs.get(position)).getPlan_price_cta());
        // When view details is null or empty the text view is left unchanged, not cleared.
        if (!TextUtils.isEmpty(((RecommendedSaverPack) packs.get(position)).getView_details())) {
            myHolder.tv_view_details.setText(Util.fromHtml(((RecommendedSaverPack) packs.get(position)).getView_details()));
        }

        // Action code 0 means view details and 1 means pay now; both listeners are set even when
        // there is no view-details text.
        myHolder.tv_view_details.setOnClickListener(new RecommendedSaverPackClickListener(this, position, 0));
        myHolder.btn_saver_pack_pay_now.setOnClickListener(new RecommendedSaverPackClickListener(this, position, 1));
    }

    @Override
    public int getItemCount() {
        return packs.size();
    }

    /**
     * Static nested class, so the generated binding class can construct around it and assign its
     * fields without an adapter instance.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public AppCompatTextView tv_title;
        @BindView(R.id.tv_validity)
        public AppCompatTextView tv_validity;
        @BindView(R.id.tv_description)
        public AppCompatTextView tv_description;
        @BindView(R.id.tv_view_details)
        public AppCompatTextView tv_view_details;
        @BindView(R.id.btn_saver_pack_pay_now)
        public AppCompatButton btn_saver_pack_pay_now;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
