/*
 * RecyclerView adapter that shows promo labels, each on a background tinted by promo type. The
 * list passed to the constructor is stored by reference, so its size and items drive getItemCount
 * and binding. onCreateViewHolder records the parent's context, which onBindViewHolder needs for
 * drawables and colors, so binding relies on a holder having been created first.
 */
package app.talvelor.bike.ui.transactions;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.talvelor.bike.R;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.models.Promos;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class TransactionPromosAdapter extends RecyclerView.Adapter<TransactionPromosAdapter.ViewHolder> {

    public final List promos;
    /**
     * Set by onCreateViewHolder; null until the first holder is created.
     */
    public Context context;

    public TransactionPromosAdapter(ArrayList promosList) {
        this.promos = promosList;
    }

    @NonNull
    @Override
    public final ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = CommonUtils.inflateLayout(parent, R.layout.item_promos, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public final void onBindViewHolder(@NonNull ViewHolder p0, int position) {
        ViewHolder holder = (ViewHolder) p0;

        Drawable unwrappedDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_promos_button_back);
        // mutate gives this row its own drawable state, so the tint does not spread to other users
        // of the same resource drawable.
        Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable.mutate());

        // Type 0 gets yellow, type 1 light green, and any other value black.
        if (((Promos) promos.get(position)).getType() == 0) {
            DrawableCompat.setTint(wrappedDrawable, context.getResources().getColor(R.color.appYellowColor));
        } else if (((Promos) promos.get(position)).getType() == 1) {
            DrawableCompat.setTint(wrappedDrawable, context.getResources().getColor(R.color.appLightGreenColor));
        } else {
            DrawableCompat.setTint(wrappedDrawable, context.getResources().getColor(R.color.appBlackColor));
        }

        holder.tv_promo_text.setBackground(wrappedDrawable);
        holder.tv_promo_text.setText(((Promos) promos.get(position)).getText());
    }

    @Override
    public final int getItemCount() {
        return promos.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_promo_text)
        protected AppCompatTextView tv_promo_text;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills tv_promo_text through the generated ViewHolder binding.
            ButterKnife.bind(this, itemView);
        }
    }
}
