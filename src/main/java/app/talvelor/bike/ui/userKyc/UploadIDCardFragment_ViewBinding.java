/*
 * Binds the upload-card layout to UploadIDCardFragment. The constructor looks up every view by id,
 * stores it in the fragment's fields and attaches debounced click listeners to seven of them, and
 * unbind reverses all of that. The fragment's view fields are usable only between construction and
 * unbind. After unbind they are null, and a second unbind throws.
 */
package app.talvelor.bike.ui.userKyc;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UploadIDCardFragment_ViewBinding implements Unbinder {
    public UploadIDCardFragment target;
    /**
     * The clickable views are kept here as plain View references, so unbind can still detach their
     * listeners after the fragment's own fields have been nulled.
     */
    public View frontIdView;
    public View backIdView;
    public View facialIdView;
    public View frontUploadView;
    public View backUploadView;
    public View facialUploadView;
    public View submitView;

    /**
     * Lookups are strict. findRequiredView throws, naming the quoted field, if an id is absent
     * from source, and castView throws if the view is not of the stated class. The layout must
     * therefore contain every one of these ids with a matching type.
     */
    public UploadIDCardFragment_ViewBinding(final UploadIDCardFragment target, View source) {
        this.target = target;
        target.iv_id = Utils.findRequiredViewAsType(source, R.id.iv_id, "field 'iv_id'", AppCompatImageView.class);
        // Each clickable view takes three steps: find the raw view, cast it into the fragment
        // field, then keep it here and attach the listener that calls the named method.
        View view = Utils.findRequiredView(source, R.id.iv_front, "field 'iv_front' and method 'onFrontIdClick'");
        target.iv_front = Utils.castView(view, R.id.iv_front, "field 'iv_front'", AppCompatImageView.class);
        this.frontIdView = view;
        // Each listener holds the fragment itself, so the fragment stays reachable from these
        // views until unbind clears the listeners.
        view.setOnClickListener(new UploadIDCardFragment_ViewBinding$1(target));
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onBackIdClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", AppCompatImageView.class);
        this.backIdView = view;
        view.setOnClickListener(new UploadIDCardFragment_ViewBinding$2(target));
        view = Utils.findRequiredView(source, R.id.iv_facial, "field 'iv_facial' and method 'onFacialClick'");
        target.iv_facial = Utils.castView(view, R.id.iv_facial, "field 'iv_facial'", AppCompatImageView.class);
        this.facialIdView = view;
        view.setOnClickListener(new UploadIDCardFragment_ViewBinding$3(target));
        // The three layouts and the labels below are only looked up; they get no click handling.
        target.id_front_layout = Utils.findRequiredViewAsType(source, R.id.id_front_layout, "field 'id_front_layout'", RelativeLayout.class);
        target.id_back_layout = Utils.findRequiredViewAsType(source, R.id.id_back_layout, "field 'id_back_layout'", RelativeLayout.class);
        target.id_facial_layout = Utils.findRequiredViewAsType(source, R.id.id_facial_layout, "field 'id_facial_layout'", RelativeLayout.class);
        target.tv_id_front = Utils.findRequiredViewAsType(source, R.id.tv_id_front, "field 'tv_id_front'", AppCompatTextView.class);
        target.tv_id_back = Utils.findRequiredViewAsType(source, R.id.tv_id_back, "field 'tv_id_back'", AppCompatTextView.class);
        target.tv_id_name = Utils.findRequiredViewAsType(source, R.id.tv_id_name, "field 'tv_id_name'", AppCompatTextView.class);
        // Tapping an upload text starts that side's upload method, which is separate from the
        // handlers on the images above.
        view = Utils.findRequiredView(source, R.id.tv_front_upload, "field 'tv_front_upload' and method 'uploadFrontFaceOfCard'");
        target.tv_front_upload = Utils.castView(view, R.id.tv_front_upload, "field 'tv_front_upload'", AppCompatTextView.class);
        this.frontUploadView = view;
        view.setOnClickListener(new UploadIDCardFragment_ViewBinding$4(target));
        view = Utils.findRequiredView(source, R.id.tv_back_upload, "field 'tv_back_upload' and method 'uploadBackFaceOfCard'");
        target.tv_back_upload = Utils.castView(view, R.id.tv_back_upload, "field 'tv_back_upload'", AppCompatTextView.class);
        this.backUploadView = view;
        view.setOnClickListener(new UploadIDCardFragment_ViewBinding$5(target));
        view = Utils.findRequiredView(source, R.id.tv_facial_upload, "field 'tv_facial_upload' and method 'uploadProfileForCard'");
        target.tv_facial_upload = Utils.castView(view, R.id.tv_facial_upload, "field 'tv_facial_upload'", AppCompatTextView.class);
        this.facialUploadView = view;
        view.setOnClickListener(new UploadIDCardFragment_ViewBinding$6(target));
        target.tv_id_front_status = Utils.findRequiredViewAsType(source, R.id.tv_id_front_status, "field 'tv_id_front_status'", AppCompatTextView.class);
        target.tv_id_back_status = Utils.findRequiredViewAsType(source, R.id.tv_id_back_status, "field 'tv_id_back_status'", AppCompatTextView.class);
        target.tv_id_profile_status = Utils.findRequiredViewAsType(source, R.id.tv_id_profile_status, "field 'tv_id_profile_status'", AppCompatTextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
        // The submit button's listener calls updateServerForUploadedImages. The button's
        // visibility and enabled state are set at runtime by the reply handling in
        // UploadIDCardFragmentClosure.
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'updateServerForUploadedImages'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", AppCompatButton.class);
        this.submitView = view;
        view.setOnClickListener(new UploadIDCardFragment_ViewBinding$7(target));
        target.iv_front_upload_state = Utils.findRequiredViewAsType(source, R.id.iv_front_upload_state, "field 'iv_front_upload_state'", AppCompatImageView.class);
        target.iv_back_upload_state = Utils.findRequiredViewAsType(source, R.id.iv_back_upload_state, "field 'iv_back_upload_state'", AppCompatImageView.class);
        target.iv_facial_upload_state = Utils.findRequiredViewAsType(source, R.id.iv_facial_upload_state, "field 'iv_facial_upload_state'", AppCompatImageView.class);
        // This is the last field bound, and it is also nulled last in unbind; any newly bound
        // field needs a matching null there.
        target.tv_I_understand = Utils.findRequiredViewAsType(source, R.id.tv_I_understand, "field 'tv_I_understand'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local first lets this.target be cleared before the fields are, so a
        // repeated call sees null and throws.
        UploadIDCardFragment target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Every bound field is nulled so the fragment holds no views from the released layout;
            // code that reads these fields after unbind gets null.
            target.iv_id = null;
            target.iv_front = null;
            target.iv_back = null;
            target.iv_facial = null;
            target.id_front_layout = null;
            target.id_back_layout = null;
            target.id_facial_layout = null;
            target.tv_id_front = null;
            target.tv_id_back = null;
            target.tv_id_name = null;
            target.tv_front_upload = null;
            target.tv_back_upload = null;
            target.tv_facial_upload = null;
            target.tv_id_front_status = null;
            target.tv_id_back_status = null;
            target.tv_id_profile_status = null;
            target.progressBar = null;
            target.tv_title = null;
            target.btnSubmit = null;
            target.iv_front_upload_state = null;
            target.iv_back_upload_state = null;
            target.iv_facial_upload_state = null;
            target.tv_I_understand = null;
            // Listeners are removed from the kept views before those references are dropped, which
            // breaks the view-to-fragment link set up in the constructor.
            this.frontIdView.setOnClickListener(null);
            this.frontIdView = null;
            this.backIdView.setOnClickListener(null);
            this.backIdView = null;
            this.facialIdView.setOnClickListener(null);
            this.facialIdView = null;
            this.frontUploadView.setOnClickListener(null);
            this.frontUploadView = null;
            this.backUploadView.setOnClickListener(null);
            this.backUploadView = null;
            this.facialUploadView.setOnClickListener(null);
            this.facialUploadView = null;
            this.submitView.setOnClickListener(null);
            this.submitView = null;
        }
    }
}
