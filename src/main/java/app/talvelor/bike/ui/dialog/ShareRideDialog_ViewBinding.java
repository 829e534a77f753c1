/*
 * Connects ShareRideDialog's annotated fields and click methods to the views of an inflated
 * layout. The constructor finds each view by id, checks its type and assigns it to the dialog. It
 * also attaches debounced click listeners that call onShareClick and onCancelClick. unbind undoes
 * all of this exactly once, nulling the dialog's view fields and detaching both listeners.
 */
package app.talvelor.bike.ui.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShareRideDialog_ViewBinding implements Unbinder {
    /**
     * target doubles as the bound/unbound marker, and the two view fields are kept only so unbind
     * can detach their listeners.
     */
    public ShareRideDialog target;
    public View btnShareView;
    public View ivCancelView;

    public ShareRideDialog_ViewBinding(final ShareRideDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view has the wrong type.
        // The quoted text names the field in that error.
        target.ivShareImage = Utils.findRequiredViewAsType(source, R.id.ivShareImage, "field 'ivShareImage'", AppCompatImageView.class);
        target.distanceVal = Utils.findRequiredViewAsType(source, R.id.distanceVal, "field 'distanceVal'", AppCompatTextView.class);
        target.calaoriesLayout = Utils.findRequiredViewAsType(source, R.id.calaoriesLayout, "field 'calaoriesLayout'", RelativeLayout.class);
        target.carbonLayout = Utils.findRequiredViewAsType(source, R.id.carbonLayout, "field 'carbonLayout'", RelativeLayout.class);
        target.distanceLayout = Utils.findRequiredViewAsType(source, R.id.distanceLayout, "field 'distanceLayout'", RelativeLayout.class);
        target.calVal = Utils.findRequiredViewAsType(source, R.id.calVal, "field 'calVal'", AppCompatTextView.class);
        target.carbonVal = Utils.findRequiredViewAsType(source, R.id.carbonVal, "field 'carbonVal'", AppCompatTextView.class);
        // The share button is found once and used both for the field and for the click listener.
        // btnShareView keeps it for unbind.
        view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'onShareClick'");
        target.btnShare = Utils.castView(view, R.id.btnShare, "field 'btnShare'", AppCompatButton.class);
        btnShareView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous click's reset
        // has run, so a double tap shares only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareClick();
            }
        });
        target.shareView = Utils.findRequiredView(source, R.id.shareView, "field 'shareView'");
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
        // The cancel icon has no field, only a click method, so it is kept solely in ivCancelView.
        view = Utils.findRequiredView(source, R.id.ivCancel, "method 'onCancelClick'");
        ivCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
    }

    @Override
    public final void unbind() {
        ShareRideDialog target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivShareImage = null;
        target.distanceVal = null;
        target.calaoriesLayout = null;
        target.carbonLayout = null;
        target.distanceLayout = null;
        target.calVal = null;
        target.carbonVal = null;
        target.btnShare = null;
        target.shareView = null;
        target.progressBar = null;

        // Removing the listeners stops the views from keeping a reference to the dialog after
        // unbinding.
        btnShareView.setOnClickListener(null);
        btnShareView = null;
        ivCancelView.setOnClickListener(null);
        ivCancelView = null;
    }
}
