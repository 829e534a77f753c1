/*
 * Bottom-sheet city picker for the rate card. onCreateView logs TARIFF-IN-CITY, reads the cities
 * from the CITIES_LIST parcelable argument, installs a show listener, then inflates the layout and
 * checks the required views before binding. onViewCreated makes the window background transparent,
 * lists the cities vertically through CitiesAdapter with this fragment as its listener, disables
 * the done button and attaches RateCardClickListener with action 2. On tap, that listener passes
 * selectedZone to the listener, cast to RateCardFragment, and then dismisses this dialog. Nothing
 * in this class assigns selectedZone or listener, and nothing enables the done button again.
 */
package app.talvelor.bike.ui.rateCard;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.databinding.CityChooserDialogFragmentBinding;
import app.talvelor.bike.models.responseobjects.CityGeoZone;
import app.talvelor.bike.ui.dialog.BottomSheetShowListener;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

public final class CityChooserDialogFragment extends BottomSheetDialogFragment implements InterfaceAdapterToFragment {
    @NonNull
    public static final Companion companion = new Companion(0);
    @Nullable
    public CityGeoZone selectedZone;
    @Nullable
    public OnCitySelectedListener listener;
    @Nullable
    public CityChooserDialogFragmentBinding binding;
    /**
     * Starts as an empty list, but onCreateView replaces it with the argument list. It becomes
     * null when no arguments are set or the key is absent.
     */
    @Nullable
    public ArrayList<CityGeoZone> cities = new ArrayList<>();

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int theme = R.style.AppBottomSheetDialogTheme;
        setStyle(STYLE_NORMAL, theme);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        YuluConsumerApplication.getInstance().logEventSafely("TARIFF-IN-CITY");


        Bundle bundle = getArguments();
        cities = bundle != null ? bundle.getParcelableArrayList("CITIES_LIST") : null;

        // getDialog() is used without a null check, so this view must be created for a shown
        // dialog. BottomSheetShowListener receives the code 4.
        getDialog().setOnShowListener(new BottomSheetShowListener(4));

        View view = inflater.inflate(R.layout.city_chooser_dialog_fragment, container, false);
        // id is moved forward before each lookup, so the exception names the first missing view:
        // btn_done, then rv_cities, then tvTitle.
        int id = R.id.btn_done;
        Button button1 = (Button) ViewBindings.findChildViewById(view, R.id.btn_done);
        if (button1 != null) {
            id = R.id.rv_cities;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_cities);
            if (recyclerView != null) {
                id = R.id.tvTitle;
                AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                if (textView != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    // tvTitle is checked for presence but is not passed to the binding
                    // constructor.
                    binding = new CityChooserDialogFragmentBinding(constraintLayout, button1, recyclerView);
                    return constraintLayout;
                }
            }
        }

        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        View decorView;
        Window window;

        Dialog dialog = getDialog();
        // The assignment inside the condition fetches the window only when a dialog exists.
        // decorView stays null if either the dialog or the window is missing.
        if (dialog == null || (window = dialog.getWindow()) == null) {
            decorView = null;
        } else {
            decorView = window.getDecorView();
        }

        if(decorView!=null) {
            // With the decor transparent, only the sheet's own themed background is drawn.
            decorView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        }


        getContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        CityChooserDialogFragmentBinding binding = this.binding;

        RecyclerView recyclerViewHor = binding != null ? binding.rvCities : null;

        // onCreateView either sets binding or throws, so binding is expected to be non-null by
        // this point.
        recyclerViewHor.setLayoutManager(linearLayoutManager);


        ArrayList<CityGeoZone> cities = this.cities;

        // This fragment is passed as the adapter's InterfaceAdapterToFragment listener.
        CitiesAdapter citiesAdapter = new CitiesAdapter(cities, this);

        CityChooserDialogFragmentBinding binding1 = this.binding;
        RecyclerView recyclerViewHor1 = binding1 != null ? binding1.rvCities : null;

        recyclerViewHor1.setAdapter(citiesAdapter);


        // The button is disabled before its listener is attached, so taps do nothing until it is
        // enabled.
        CityChooserDialogFragmentBinding binding2 = this.binding;
        (binding2 != null ? binding2.btnDone : null).setEnabled(false);

        // Action 2 goes to RateCardClickListener's default branch, which confirms the selected
        // city and dismisses this dialog.
        CityChooserDialogFragmentBinding binding3 = this.binding;
        (binding3 != null ? binding3.btnDone : null).setOnClickListener(new RateCardClickListener(this, 2));
    }


    /**
     * Has no members. The public int constructor ignores its argument and calls the private one.
     */
    public static final class Companion {

        public Companion(int i) {
            this();
        }

        private Companion() {
        }
    }
}
