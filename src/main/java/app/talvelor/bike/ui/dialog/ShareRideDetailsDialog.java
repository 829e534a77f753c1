/*
 * Shows a ride summary in a bottom sheet: the distance, calories and carbon saved come from a
 * RideDetailsData passed under the RIDE_DETAILS_DATA argument, and Picasso loads a map image into
 * the share preview. onCreate sets the sheet theme, onCreateView inflates the view binding, and
 * onViewCreated fills it in and wires up the share button. The Companion holder is exposed as a
 * static field and has no members.
 */
package app.talvelor.bike.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import app.talvelor.bike.R;
import app.talvelor.bike.customView.RoundedTransformation;
import app.talvelor.bike.databinding.DialogShareRideDetailsBinding;
import app.talvelor.bike.models.pastRide.RideDetailsData;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public final class ShareRideDetailsDialog extends BottomSheetDialogFragment {

    /**
     * Set in onCreateView. onViewCreated and the Picasso callbacks read it, so they rely on
     * onCreateView having run.
     */
    DialogShareRideDetailsBinding binding;

    public static final Companion Companion = new Companion();

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the theme changes.
        this.setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogTheme);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DialogShareRideDetailsBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is given this fragment and the code 2; DialogClickListener decides what
        // happens with them.
        binding.btnShare.setOnClickListener(new DialogClickListener(this, 2));
        Bundle arguments = getArguments();
        // With no arguments at all, the sheet stays open and unfilled; only arguments that lack
        // ride data make it dismiss.
        if (arguments != null) {
            RideDetailsData rideDetailsData = (RideDetailsData) arguments.getSerializable("RIDE_DETAILS_DATA");
            if (rideDetailsData != null) {
                binding.tvDistanceTravelled.setText(getString(R.string.txt_km, rideDetailsData.getJourneyDistance()));
                binding.tvCalorieBurned.setText(getString(R.string.txt_cal, rideDetailsData.getJourneyCalories()));
                binding.tvCarbonSaved.setText(getString(R.string.txt_carbon, rideDetailsData.getJourneyCarbon()));
                // With an empty or null URL no image loads and the progress bar is never shown, so
                // this code leaves the share button as the layout set it.
                if (!TextUtils.isEmpty(rideDetailsData.getMapUrl())) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    Picasso.get()
                            .load(rideDetailsData.getMapUrl())
                            .transform(new RoundedTransformation(0, 0, RoundedTransformation.CornerType.ALL))
                            .fit().centerCrop()
                            .into(binding.ivShare, new Callback() {
                                @Override
                                public void onSuccess() {
                                    binding.progressBar.setVisibility(View.GONE);
                                    binding.btnShare.setEnabled(true);
                                    // If the fragment has been detached by the time the image
                                    // finishes, getActivity returns null and the tint is cleared
                                    // instead of set.
                                    binding.btnShare.setBackgroundTintList(getActivity() != null ? ContextCompat.getColorStateList(getActivity(), R.color.clear_blue) : null);
                                }

                                @Override
                                public void onError(Exception e) {
                                    binding.progressBar.setVisibility(View.GONE);
                                    binding.btnShare.setEnabled(true);
                                    binding.btnShare.setBackgroundTintList(getActivity() != null ? ContextCompat.getColorStateList(getActivity(), R.color.clear_blue) : null);
                                }
                            });
                }
            } else {
                this.dismiss();
            }
        }
    }

    public static final class Companion {

        private Companion() {
        }
    }
}
