/*
 * Shows a bottom sheet that lists the cities (Geozone items) handed to it in its arguments.
 * onCreateView reads the list, inflates the layout and builds the binding, throwing if a required
 * view is absent. onViewCreated then logs an event, clears the window background and fills a
 * vertical list through CitiesRideChargesAdapter, with this fragment as the adapter's listener.
 * The cancel button is wired through ViewClickHandler. Both cities and binding are filled in
 * onCreateView, so onViewCreated must run after it.
 */
package app.talvelor.bike.ui.rideCharges;

import android.graphics.Color;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.databinding.FragmentChooseCityDialogBinding;
import app.talvelor.bike.dialogs.countryCodeDialog.ViewClickHandler;
import app.talvelor.bike.models.rideChargesModel.Geozone;
import app.talvelor.bike.ui.dialog.BottomSheetShowListener;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

public final class ChooseCityDialogFragment extends BottomSheetDialogFragment implements InterfaceAdapterToFrag {

    /**
     * Set by RideChargesClickListener before the sheet is shown; there it is the
     * RideChargesFragment that opened the sheet.
     */
    public OnCitySelectListener citySelectListener;
    public FragmentChooseCityDialogBinding binding;
    /**
     * Starts empty but is replaced in onCreateView, which can leave it null when the fragment has
     * no arguments.
     */
    public ArrayList<Geozone> cities = new ArrayList<>();
    public static final Companion companion = new Companion(0);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is the normal dialog style, with the bottom sheet theme applied; it is set in
        // onCreate so it takes effect before the dialog is built.
        setStyle(0, R.style.AppBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Bundle arguments = getArguments();
        // The key must match the one RideChargesClickListener uses when it puts the geozone list
        // in the Bundle.
        this.cities = arguments != null ? arguments.getParcelableArrayList("CITIES_LIST") : null;
        // Relies on the dialog already existing when the view is created, as it does for a
        // fragment shown as a dialog.
        getDialog().setOnShowListener(new BottomSheetShowListener(5));
        View inflate = layoutInflater.inflate(R.layout.fragment_choose_city_dialog, viewGroup, false);
        // i always holds the id of the view being looked up, so the exception names the first one
        // missing. For example, if rvCities is absent, i is R.id.rvCities when the lookup fails.
        int i = R.id.ivCancel;
        AppCompatImageButton imageButton = (AppCompatImageButton) ViewBindings.findChildViewById(inflate, R.id.ivCancel);
        if (imageButton != null) {
            i = R.id.rvCities;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rvCities);
            if (recyclerView != null) {
                i = R.id.tvTitle;
                AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle);
                if (textView != null) {
                    // The layout's root must be a ConstraintLayout, or this cast throws.
                    ConstraintLayout root = (ConstraintLayout) inflate;
                    this.binding = new FragmentChooseCityDialogBinding( root, imageButton, recyclerView);
                    return root;
                }
            }
        }
        // Reached only when one of the three lookups above returned null.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        View decorView;
        Window window;
        super.onViewCreated(view, savedInstanceState);
        YuluConsumerApplication.getInstance().logEventSafely("RD-CHRGS-IN-CITY-POPUP");
        Dialog dialog = getDialog();
        // The decor view is taken only when both the dialog and its window exist; otherwise the
        // background step is skipped.
        if (!(dialog == null || (window = dialog.getWindow()) == null)) {
            decorView = window.getDecorView();
        } else {
            decorView = null;
        }
        if (decorView != null) {
            // Clears the window's own background so only the inflated layout's background is
            // drawn.
            decorView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        }
        getContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        FragmentChooseCityDialogBinding rideChargesFragmentBinding = this.binding;
        RecyclerView recyclerView = null;
        RecyclerView cityList = rideChargesFragmentBinding != null ? rideChargesFragmentBinding.recyclerView : null;
        if (cityList != null) {
            cityList.setLayoutManager(linearLayoutManager);
        }

        // The adapter receives this fragment as its InterfaceAdapterToFrag, and the adapter in
        // turn hands itself to each row's CityClickListener.
        CitiesRideChargesAdapter cityAdapterNew = new CitiesRideChargesAdapter(this.cities,
                this);
        FragmentChooseCityDialogBinding rideChargesFragmentBinding2 = this.binding;
        if (rideChargesFragmentBinding2 != null) {
            recyclerView = rideChargesFragmentBinding2.recyclerView;
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(cityAdapterNew);
        }
        FragmentChooseCityDialogBinding rideChargesFragmentBinding3 = this.binding;
        // The cancel click is routed through ViewClickHandler, which receives this fragment and a
        // fixed index that picks the action.
        if (!(rideChargesFragmentBinding3 == null || rideChargesFragmentBinding3.cancelButton == null)) {
            binding.cancelButton.setOnClickListener(
                    new ViewClickHandler(this, ViewClickHandler.CHOOSE_CITY_DIALOG_CANCEL_CLICK_INDEX));
        }
    }
    public static final class Companion {
        public Companion(int i) {
            this();
        }

        private Companion() {
        }

    }
}
