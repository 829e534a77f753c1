package app.talvelor.bike.ui.dashboard.destinationsearch.adapters;

import android.view.View;

import app.talvelor.bike.databinding.ItemLtrQuestionsBinding;
import app.talvelor.bike.databinding.ItemRideChargesByRideTypeBinding;
import app.talvelor.bike.models.nps.ActionData;
import app.talvelor.bike.ui.ltr.adapters.onboarding.OurVehiclesAdapter;
import app.talvelor.bike.ui.ltr.adapters.onboarding.QuestionsAdapter;
import app.talvelor.bike.ui.ltr.fragments.LtrOnboardingLandingFragment;
import app.talvelor.bike.ui.ltr.interfaces.LtrLandingPageListener;
import app.talvelor.bike.ui.nps.NpsRatingAdapter;
import app.talvelor.bike.ui.rideCharges.RideChargesByRideTypeAdapter;

import kotlin.jvm.internal.Ref;

/**
 * Click listener shared by list adapters; action picks the adapter it belongs to (and so how the
 * other three arguments are read):
 * 1 a vehicle card of the rentals landing page (item, adapter, holder): the landing fragment goes on
 *   to the plans, as its "starting at" button does;
 * 2 a question row (toggle flag, holder, adapter): the answer is shown or hidden;
 * 3 an NPS rating row (rating, holder, adapter): the tapped row becomes the selected one and the
 *   adapter's listener is told the rating and its position;
 * 6 a shared-ride charges card (click counter, holder, adapter): its plan details are shown or hidden,
 *   as the rental card's fare list is.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object item;
    public final int action;
    public final Object third;
    public final Object fourth;

    public ItemClickListener(Object item, int action, Object third, Object fourth) {
        this.item = item;
        this.action = action;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 1: {
                OurVehiclesAdapter vehiclesAdapter = (OurVehiclesAdapter) third;
                LtrLandingPageListener listener = vehiclesAdapter.getListener();
                // Without a listener the tap does nothing; the listener is the landing fragment.
                if (listener != null) {
                    ((LtrOnboardingLandingFragment) listener).onStartingAtClicked(item);
                }
                break;
            }
            case 2: {
                Ref.BooleanRef shown = (Ref.BooleanRef) item;
                ItemLtrQuestionsBinding binding = ((QuestionsAdapter.QuestionsViewHolder) third).getBinding();
                shown.element = !shown.element;
                binding.tvAnswer.setVisibility(shown.element ? View.VISIBLE : View.GONE);
                binding.imageButtonToggle.setRotation(shown.element ? 180f : 0f);
                break;
            }
            case 3: {
                NpsRatingAdapter ratingAdapter = (NpsRatingAdapter) fourth;
                NpsRatingAdapter.NpsRatingViewHolder ratingHolder = (NpsRatingAdapter.NpsRatingViewHolder) third;
                ratingAdapter.selectedPosition = ratingHolder.getBindingAdapterPosition();
                ratingAdapter.notifyDataSetChanged();
                ratingAdapter.clickListener.onRatingClickListener((ActionData) item, ratingAdapter.selectedPosition);
                break;
            }
            case 6: {
                Ref.IntRef clicks = (Ref.IntRef) item;
                clicks.element++;
                ItemRideChargesByRideTypeBinding binding = ((RideChargesByRideTypeAdapter.ViewHolder) third).getBinding();
                int visibility = binding.tvHeading1.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                binding.tvHeading1.setVisibility(visibility);
                binding.tvSubHeading1.setVisibility(visibility);
                binding.tvHeading2.setVisibility(visibility);
                binding.tvSubHeading2.setVisibility(visibility);
                binding.tvHeading3.setVisibility(visibility);
                binding.tvSubHeading3.setVisibility(visibility);
                break;
            }
            default:
                break;
        }
    }
}
