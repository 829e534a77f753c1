/*
 * Bottom-sheet dialog that shows the title and subtext lines of one Tnc. onCreate applies the
 * floating sheet theme and turns off cancelling, so back press and outside taps do not close it.
 * onCreateView adds a show listener that opens the sheet fully expanded, then inflates the layout
 * and checks the required views before binding. onViewCreated fills the title, lists the subtexts
 * vertically through OffersTAndCAdapter and attaches the Got it button handler. Every step in
 * onViewCreated checks binding and tnc for null first, so a missing Tnc leaves the title and list
 * empty instead of failing.
 */
package app.talvelor.bike.ui.promotionsV2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.customView.CustomAppCompactTextView;
import app.talvelor.bike.databinding.FragmentOffersTAndCBottomSheetBinding;
import app.talvelor.bike.dialogs.countryCodeDialog.ViewClickHandler;
import app.talvelor.bike.models.offersModel.Tnc;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

public final class OffersTAndCBottomSheet extends BottomSheetDialogFragment {

    public FragmentOffersTAndCBottomSheetBinding binding;
    /**
     * Holds the Tnc whose title and subtexts are shown. onViewCreated accepts a null value here.
     */
    public final Tnc tnc;

    public OffersTAndCBottomSheet(Tnc tnc) {
        this.tnc = tnc;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int theme = R.style.AppBottomSheetDialogThemeFloating;
        setStyle(STYLE_NORMAL, theme);
        setCancelable(false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Runs when the dialog is shown, after the Material sheet container exists. It finds
            // design_bottom_sheet and sets it to STATE_EXPANDED, so the whole list is visible
            // without dragging the sheet up.
            dialog.setOnShowListener(shown -> {
                View sheet = ((BottomSheetDialog) shown).findViewById(R.id.design_bottom_sheet);
                if (sheet != null) {
                    BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            });
        }

        View view = inflater.inflate(R.layout.fragment_offers_t_and_c_bottom_sheet, container, false);
        // id is moved forward before each lookup, so the exception names the first missing view:
        // btnGotIt, then recView, then tvTitle.
        int id = R.id.btnGotIt;
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btnGotIt);
        if (button != null) {
            id = R.id.recView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recView);
            if (recyclerView != null) {
                id = R.id.tvTitle;
                CustomAppCompactTextView titleView = (CustomAppCompactTextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                if (titleView != null) {
                    // The layout root must be a ConstraintLayout, or this cast throws.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    binding = FragmentOffersTAndCBottomSheetBinding.bind(constraintLayout);
                    return constraintLayout;
                }
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView tvTitle = binding != null ? binding.tvTitle : null;
        if (tvTitle != null) {
            tvTitle.setText(tnc != null ? tnc.getTitle() : null);
        }

        getContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        RecyclerView recyclerViewLayout = binding != null ? binding.recView : null;
        if (recyclerViewLayout != null) {
            recyclerViewLayout.setLayoutManager(linearLayoutManager);
        }

        List<String> subTexts = tnc != null ? tnc.getSubtexts() : null;
        // If the Tnc or its subtexts are null, the adapter stays null and setAdapter below leaves
        // the list with no rows.
        OffersTAndCAdapter offersAdapter =  null;
        if (subTexts != null) {
            offersAdapter = new OffersTAndCAdapter(subTexts);
        }

        RecyclerView recyclerViewHor = binding != null ? binding.recView : null;

        if (recyclerViewHor != null) {
            recyclerViewHor.setAdapter(offersAdapter);
        }

        AppCompatButton button = binding != null ? binding.btnGotIt : null;

        if (button != null) {

            // The tap is handed to ViewClickHandler along with this fragment and the
            // OFFER_INFO_CONTINUE_CLICK_INDEX action code.
            button.setOnClickListener(new ViewClickHandler(this, ViewClickHandler.OFFER_INFO_CONTINUE_CLICK_INDEX));
        }
    }
}
