/*
 * Shows each ActionData in items as a numbered rating cell. onCreateViewHolder inflates the item
 * layout and binds its two views by hand. onBindViewHolder then sets the number, its text color,
 * and a white rounded background with a colored border. Each item gets an ItemClickListener that
 * holds the rating data, the holder and this adapter, while the RatingClickListener passed in is
 * kept in clickListener.
 */
package app.talvelor.bike.ui.nps;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.databinding.NpsRatingbarItemBinding;
import app.talvelor.bike.models.nps.ActionData;
import app.talvelor.bike.ui.dashboard.destinationsearch.adapters.ItemClickListener;

import java.util.ArrayList;

public final class NpsRatingAdapter extends RecyclerView.Adapter<NpsRatingAdapter.NpsRatingViewHolder> {
   public final ArrayList items;
   public final RatingClickListener clickListener;
   public int selectedPosition;

   public NpsRatingAdapter(ArrayList items, RatingClickListener clickListener) {
      super();
      this.items = items;
      this.clickListener = clickListener;
   }

   @Override
   public final NpsRatingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.nps_ratingbar_item, parent, false);
      // missingId holds the id currently being looked up, so the exception names exactly the view
      // the layout lacks.
      int missingId = R.id.clBackground;
      ConstraintLayout clBackground = (ConstraintLayout) ViewBindings.findChildViewById(v, R.id.clBackground);
      if (clBackground != null) {
         missingId = R.id.tvNumber;
         AppCompatTextView tvNumber = (AppCompatTextView) ViewBindings.findChildViewById(v, R.id.tvNumber);
         if (tvNumber != null) {
            NpsRatingbarItemBinding binding = new NpsRatingbarItemBinding((ConstraintLayout) v, clBackground, tvNumber);
            return new NpsRatingViewHolder(binding);
         }
      }
      String resourceName = v.getResources().getResourceName(missingId);
      // Thrown when the layout has no clBackground or no tvNumber, since the binding needs both
      // views.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final void onBindViewHolder(NpsRatingViewHolder holder, int position) {
      ActionData ratingData = (ActionData)this.items.get(position);
      holder.binding.tvNumber.setText(String.valueOf(ratingData.getRatingText()));
      // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so each
      // color from the server must be a valid color string.
      int ratingTextColor = Color.parseColor(ratingData.getRatingTextColor());
      holder.binding.tvNumber.setTextColor(ratingTextColor);
      // -1 is 0xFFFFFFFF, opaque white, and using it for both stops gives a flat white fill.
      GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{-1, -1});
      gradientDrawable.setCornerRadius(40.0F);
      int border = Color.parseColor(ratingData.getRatingTextSelectedBgColor());
      // The border is 2 pixels wide, and its color comes from the selected-background color field.
      gradientDrawable.setStroke(2, border);
      holder.binding.clBackground.setBackground(gradientDrawable);
      holder.itemView.getRootView().setOnClickListener(new ItemClickListener(ratingData, 3, holder, this));
   }

   public final class NpsRatingViewHolder extends RecyclerView.ViewHolder {
      public final NpsRatingbarItemBinding binding;

      public NpsRatingViewHolder(NpsRatingbarItemBinding binding) {
         super(binding.rootView);
         this.binding = binding;
      }
   }
}
