/*
 * Shows the saver packs passed in the fragment arguments as a vertical list with a "view more"
 * button, or an empty-state layout when there are none. onCreateView inflates the layout, verifies
 * each view the binding needs and keeps the binding. onViewCreated reads "SAVER_LIST" from the
 * arguments and configures the views through that binding. Clicking "view more" goes through
 * ActionClickListener type 0, which uses this fragment's listener to move the enclosing details
 * screen to tab 1.
 */
package app.talvelor.bike.ui.wallet.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.databinding.FragmentSaverPackYmBinding;
import app.talvelor.bike.ui.saverAndEcash.SaverAndEcashDynamicAdapter;
import app.talvelor.bike.ui.wallet.InterfaceFragToYM;

import java.util.ArrayList;

public final class SaverPackYMFragment extends Fragment {

    static {
        // Creates one throwaway Companion; the class has no members besides its constructors.
        new Companion(0);
    }

    public LinearLayoutManager layoutManager;
    public SaverAndEcashDynamicAdapter adapter;

    public FragmentSaverPackYmBinding binding;
    /**
     * Empty by default, so a missing "SAVER_LIST" key leads to the empty state. It becomes null if
     * the key's value is not a parcelable list.
     */
    public ArrayList saverList = new ArrayList();
    /**
     * Read by ActionClickListener type 0. When null, "view more" clicks do nothing; when set, it
     * must be a YuluMoneyDetailsInterfaceFragToYM or the click throws ClassCastException.
     */
    public InterfaceFragToYM listener;

    public static final class Companion {
        private Companion() {
        }

        public Companion(int defaultConstructorMarker) {
            this();
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_saver_pack_ym, container, false);
        // i always holds the id under test, so the exception names the first view found missing,
        // such as tvEmptyList when only that one is absent.
        int i = R.id.clEmptyList;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.clEmptyList);
        if (constraintLayout != null) {
            i = R.id.ivEmptyList;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivEmptyList);
            if (appCompatImageView != null) {
                i = R.id.recView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recView);
                if (recyclerView != null) {
                    i = R.id.tvEmptyList;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvEmptyList);
                    if (appCompatTextView != null) {
                        i = R.id.viewMoreBtn;
                        AppCompatTextView viewMoreButton = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.viewMoreBtn);
                        if (viewMoreButton != null) {
                            // Requires the layout's root to be a ConstraintLayout; any other root
                            // fails this cast.
                            ConstraintLayout rootLayout = (ConstraintLayout) inflate;
                            this.binding = FragmentSaverPackYmBinding.bind(rootLayout);
                            return rootLayout;
                        }
                    }
                }
            }
        }
        // Thrown only when one of the five required children is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle currentArguments = this.getArguments();
        if (currentArguments != null && currentArguments.containsKey("SAVER_LIST")) {
            Bundle arguments;
            arguments = this.getArguments();
            // Replaces the default list even with null, which the emptiness check treats like an
            // empty list.
            this.saverList = arguments != null ? arguments.getParcelableArrayList("SAVER_LIST") : null;
        }
        // isEmpty picks one of two exclusive setups: list plus button, or empty state without
        // button.
        boolean isEmpty = saverList == null || saverList.isEmpty();
        if (!isEmpty) {
            FragmentSaverPackYmBinding fragmentSaverPackYmBinding = this.binding;
            ConstraintLayout constraintLayout = fragmentSaverPackYmBinding != null ? fragmentSaverPackYmBinding.clEmptyList : null;
            if (constraintLayout != null) {
                constraintLayout.setVisibility(View.GONE);
            }
            FragmentSaverPackYmBinding viewMoreBinding = this.binding;
            AppCompatTextView viewMoreButton = viewMoreBinding != null ? viewMoreBinding.viewMoreBtn : null;
            if (viewMoreButton != null) {
                viewMoreButton.setVisibility(View.VISIBLE);
            }
            // Fails with IllegalStateException before any setup when the fragment is not attached
            // to a context.
            requireContext();
            this.layoutManager = new LinearLayoutManager(requireContext());
            // The adapter is given the saverList object itself.
            adapter = new SaverAndEcashDynamicAdapter(this.saverList);
            FragmentSaverPackYmBinding layoutManagerBinding = this.binding;
            RecyclerView recyclerView = layoutManagerBinding != null ? layoutManagerBinding.recView : null;
            if (recyclerView != null) {
                // Null checks on each binding read guard only against binding being null, which
                // onCreateView rules out by setting it or throwing.
                recyclerView.setLayoutManager(layoutManager);
            }
            FragmentSaverPackYmBinding adapterBinding = this.binding;
            RecyclerView adapterRecyclerView = adapterBinding != null ? adapterBinding.recView : null;
            if (adapterRecyclerView != null) {
                adapterRecyclerView.setAdapter(adapter);
            }
            FragmentSaverPackYmBinding clickBinding = this.binding;
            AppCompatTextView appCompatTextView = clickBinding != null ? clickBinding.viewMoreBtn : null;
            if (appCompatTextView != null) {
                // Type 0 ties the click to this fragment's listener; see ActionClickListener.
                appCompatTextView.setOnClickListener(new ActionClickListener(this, 0));
            }
            return;
        }
        // Empty or null list: the button is hidden and the empty-state layout is shown.
        FragmentSaverPackYmBinding hiddenButtonBinding = this.binding;
        AppCompatTextView hiddenViewMoreButton = hiddenButtonBinding != null ? hiddenButtonBinding.viewMoreBtn : null;
        if (hiddenViewMoreButton != null) {
            hiddenViewMoreButton.setVisibility(View.GONE);
        }
        FragmentSaverPackYmBinding shownEmptyListBinding = this.binding;
        ConstraintLayout emptyListLayout = shownEmptyListBinding != null ? shownEmptyListBinding.clEmptyList : null;
        if (emptyListLayout != null) {
            emptyListLayout.setVisibility(View.VISIBLE);
        }
    }
}
