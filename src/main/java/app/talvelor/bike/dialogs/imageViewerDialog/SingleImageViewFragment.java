/*
 * Shows one zoomable image whose URL arrives in the fragment arguments. createView inflates the
 * layout and builds the binding by hand, then initViews reads the URL and loads it into the photo
 * view, so createView must run before initViews or the binding is null.
 */
package app.talvelor.bike.dialogs.imageViewerDialog;

import android.net.Uri;
import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.base.BaseFragment;
import app.talvelor.bike.databinding.FragmentSingleImageViewBinding;

import me.relex.photodraweeview.PhotoDraweeView;

public final class SingleImageViewFragment extends BaseFragment {

    public FragmentSingleImageViewBinding binding;

    @Override
    public final int getLayoutResId() {
        return 0;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.fragment_single_image_view, viewGroup, false);
        PhotoDraweeView photoView = (PhotoDraweeView) ViewBindings.findChildViewById(view, R.id.pdv_image_url);
        // Fails fast, naming the resource, when the layout lacks the photo view, rather than
        // failing later on a null binding field.
        if (photoView == null) {
            String resourceName = view.getResources().getResourceName(R.id.pdv_image_url);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new FragmentSingleImageViewBinding((RelativeLayout) view, photoView);
        return binding.rootLayout;
    }

    @Override
    public final void initViews(View view) {
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            // Falls back to an empty string when the key is absent; loading is skipped while no
            // context is attached.
            String imageUrl = arguments.getString("URL" ,"");
            if (attachedContext != null) {
                binding.photoView.setPhotoUri(Uri.parse(imageUrl), attachedContext);
            }
        }
    }
}
