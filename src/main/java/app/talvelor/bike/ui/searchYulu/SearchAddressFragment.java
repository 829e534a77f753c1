/*
 * Screen for typing an address. It sets up the results list, focuses the search field and forces
 * the soft keyboard open. Typed text then passes through a debounced watcher to searchHandler.
 * Message code 100 links the two: the watcher removes and reposts it, and the handler receives the
 * term and shows the progress bar. The back icon hides the keyboard before passing navigation to
 * the activity.
 */
package app.talvelor.bike.ui.searchYulu;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.talvelor.bike.R;
import app.talvelor.bike.base.BaseFragment;
import app.talvelor.bike.customView.AppCompatCustomEditText;
import app.talvelor.bike.interfaces.OnAddressSelectedListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public class SearchAddressFragment extends BaseFragment implements OnAddressSelectedListener {

    public static final int DEFAULT_FLAG = 0;

    @BindView(R.id.rvSearch)
    protected RecyclerView rvSearchResult;

    @BindView(R.id.etSearch)
    protected AppCompatCustomEditText etSearch;

    @BindView(R.id.progress)
    protected ProgressBar progressBar;

    public final ArrayList searchResults = new ArrayList<>();

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_search_address;
    }

    @Override
    public final void initViews(View view) {
        rvSearchResult.setHasFixedSize(true);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setAddDuration(300);
        rvSearchResult.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSearchResult.setItemAnimator(animator);
        rvSearchResult.addItemDecoration(new DividerItemDecoration(rvSearchResult.getContext(), DividerItemDecoration.VERTICAL));
        // The watcher posts to searchHandler, a field set during construction, so the handler
        // exists before any text can change.
        etSearch.addTextChangedListener(new SearchAddressFragment$2(this));

        etSearch.requestFocus();
        etSearch.setDrawableClickListener(new ClearTextClickListener(this));

        //show soft keyboard
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    @OnClick(R.id.ivBack)
    public void onBackPress() {
        // getView() must be non-null here, so this works only while the fragment's view exists.
        hideKeyboard(getView().getWindowToken());
        getActivity().onBackPressed();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     * handleMessage changes a view, so that thread has to be the main thread.
     */
    public final Handler searchHandler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            // msg.obj is the String that the watcher sent with code 100; any other object posted
            // here would fail this cast.
            String searchTerm = (String) msg.obj;
            progressBar.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public final void onAddressSelected(LatLng latLng, String address, String state, String city) {
    }
}
