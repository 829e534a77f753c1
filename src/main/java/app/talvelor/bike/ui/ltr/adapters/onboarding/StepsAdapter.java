/*
 * Shows the "how it works" steps in a RecyclerView, each with its text and an image. The image is
 * loaded through Glide when the step has a URL. Otherwise a built-in icon is chosen by the row's
 * place in the list.
 */
package app.talvelor.bike.ui.ltr.adapters.onboarding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.talvelor.bike.R;
import app.talvelor.bike.databinding.ItemLtrHowItWorksStepsBinding;
import app.talvelor.bike.models.rentalOnboardingModel.Feature;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

public final class StepsAdapter extends RecyclerView.Adapter<StepsAdapter.StepsViewHolder> {

    public final List items;

    public StepsAdapter(List items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(StepsViewHolder holder, int position) {
        StepsViewHolder stepsHolder = (StepsViewHolder) holder;
        int adapterPosition = stepsHolder.getAdapterPosition();

        Feature feature = (Feature) items.get(adapterPosition);
        ItemLtrHowItWorksStepsBinding binding = stepsHolder.binding;

        binding.subheadingText.setText(feature.getText());

        String image = feature.getImage();
        // A null or zero-length URL counts as empty and takes the fallback branch.
        boolean isImageEmpty = image != null && image.length() != 0 ? false : true;

        AppCompatImageView imageView = binding.image;

        // Glide shows ic_pick_bike as a placeholder until the remote image has loaded into
        // imageView.
        if (!isImageEmpty) {
            ((RequestBuilder) Glide.with(binding.rootView)
                .load(feature.getImage())
                .placeholder(R.drawable.ic_pick_bike))
                .into(imageView);
        } else {
            // Fallback icons by step position
            int pos = stepsHolder.getAdapterPosition();

            // Position 0 gets ic_pick_rental_plan and position 1 gets ic_pick_bike; step 2 and
            // every later step get ic_swap_bike_ltr.
            if (pos != 0) {
                if (pos != 1) {
                    imageView.setImageResource(R.drawable.ic_swap_bike_ltr);
                } else {
                    imageView.setImageResource(R.drawable.ic_pick_bike);
                }
            } else {
                imageView.setImageResource(R.drawable.ic_pick_rental_plan);
            }
        }
    }

    @Override
    public final StepsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The two-argument inflate of a generated binding does not attach the row to viewGroup;
        // RecyclerView adds the row itself when it lays it out.
        ItemLtrHowItWorksStepsBinding binding = ItemLtrHowItWorksStepsBinding.inflate(
            LayoutInflater.from(viewGroup.getContext()),
            viewGroup
        );

        return new StepsViewHolder(binding);
    }

    public final class StepsViewHolder extends RecyclerView.ViewHolder {
        public final ItemLtrHowItWorksStepsBinding binding;

        public StepsViewHolder(ItemLtrHowItWorksStepsBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
