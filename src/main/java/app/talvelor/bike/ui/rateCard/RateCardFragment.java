/*
 * Shows the rate card through three mutually exclusive states: loading, the card pager, and the
 * no-internet text. showProgress, showRateCard and showNoInternet switch between them. In
 * onViewCreated the progress state is set before RateCardRepo is created. Two observers are then
 * attached: a RateCardResponse in rateCardLiveData rebuilds the pager, and a false in
 * successLiveData shows the no-internet text. Each state method returns early when the view
 * binding is null, because onDestroyView clears it. The city chooser works only after a card has
 * arrived, since it lists that card's geozones.
 */
package app.talvelor.bike.ui.rateCard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import app.talvelor.bike.databinding.FragmentRateCardBinding;
import app.talvelor.bike.models.responseobjects.CityGeoZone;
import app.talvelor.bike.models.responseobjects.RateCardResponse;

/**
 * The tariff screen: the rate card of the current city (RateCardRepo fetches it for the current
 * location), one RateCardByBikeTypeFragment page per available bike type, and a city chooser
 * (CityChooserDialogFragment) whose Done button fetches the chosen city's card.
 */
public class RateCardFragment extends Fragment implements OnCitySelectedListener {

    /**
     * Kept from onAttach so that onViewCreated can build RateCardRepo with it.
     */
    public Context context;
    /**
     * Stays null until the first card arrives. After that, showRateCard no longer fills it from a
     * response.
     */
    public String cityName;
    public RateCardRepo rateCardRepo;
    /**
     * The last card shown; openCityChooser reads its geozone list.
     */
    public RateCardResponse rateCardResponse;
    public FragmentRateCardBinding binding;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRateCardBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // false hides the pager with INVISIBLE, so it keeps its layout space under the spinner.
        showProgress(true);
        rateCardRepo = new RateCardRepo(context);
        rateCardRepo.rateCardLiveData.observe(getViewLifecycleOwner(), response -> {
            // The instanceof test also ignores a null value in the LiveData.
            if (response instanceof RateCardResponse) {
                showRateCard((RateCardResponse) response);
            }
        });
        rateCardRepo.successLiveData.observe(getViewLifecycleOwner(), success -> {
            // Boolean.FALSE.equals means that true and null both leave the screen as it is; only
            // an explicit false shows the no-internet state.
            if (Boolean.FALSE.equals(success)) {
                showNoInternet();
            }
        });
        binding.tvCityName.setOnClickListener(v -> openCityChooser());
    }

    /**
     * Shows the progress bar over the screen while a rate card is fetched; keepContent leaves the
     * card shown so far visible under it.
     */
    public final void showProgress(boolean keepContent) {
        // These methods are public and can run after the view is gone, which is why each one
        // checks the binding first.
        if (binding == null) return;
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.tvNoInternet.setVisibility(View.GONE);
        binding.viewPager.setVisibility(keepContent ? View.VISIBLE : View.INVISIBLE);
    }

    public final void showNoInternet() {
        if (binding == null) return;
        binding.progressBar.setVisibility(View.GONE);
        binding.viewPager.setVisibility(View.GONE);
        binding.tvNoInternet.setVisibility(View.VISIBLE);
    }

    private void showRateCard(RateCardResponse response) {
        if (binding == null) return;
        rateCardResponse = response;
        binding.progressBar.setVisibility(View.GONE);
        binding.tvNoInternet.setVisibility(View.GONE);
        binding.viewPager.setVisibility(View.VISIBLE);
        // Example: the first card's selectedCity fills cityName. A later card with a different
        // selectedCity leaves the label unchanged, unless cityName was set elsewhere.
        if (cityName == null) {
            cityName = response.getSelectedCity();
        }
        binding.tvCityName.setText(cityName);
        // A null bike list becomes an empty list, which gives a pager with no pages.
        final List<Integer> bikeTypes = response.getAvailableBikesList() != null
                ? response.getAvailableBikesList() : new ArrayList<>();
        // A new adapter is set for every card, so all pages are rebuilt. Example: bike types [1,
        // 3] give two pages, and page 1 is created with type 3 and the whole response.
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return RateCardByBikeTypeFragment.Companion.newInstance(bikeTypes.get(position), response);
            }

            @Override
            public int getItemCount() {
                return bikeTypes.size();
            }
        });
    }

    private void openCityChooser() {
        // The tap does nothing before the first card arrives or when the card has no geozone list.
        if (rateCardResponse == null || rateCardResponse.getGeozoneList() == null) return;
        CityChooserDialogFragment dialogFragment = new CityChooserDialogFragment();
        dialogFragment.listener = this;
        // the chooser reads its cities from this argument (CityChooserDialogFragment.onCreateView)
        Bundle arguments = new Bundle();
        // putParcelableArrayList only accepts an ArrayList, so the geozone list is copied into
        // one.
        arguments.putParcelableArrayList("CITIES_LIST", new ArrayList<CityGeoZone>(rateCardResponse.getGeozoneList()));
        dialogFragment.setArguments(arguments);
        // The child fragment manager ties the dialog to this fragment, so the dialog goes away
        // with it.
        dialogFragment.show(getChildFragmentManager(), CityChooserDialogFragment.class.getName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding is what the null checks in the state methods rely on after the view
        // is destroyed.
        binding = null;
    }
}
