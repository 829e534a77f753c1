/*
 * Shows a full-screen, transparent dialog that asks whether to keep or change the leased vehicle.
 * onCreateDialog prepares the window, then onCreateView inflates the layout and binds the
 * annotated views and click methods through ButterKnife. It also wires the three checkboxes so
 * that the change button's enabled state follows them. Fragment arguments decide whether the
 * sanitised-info block is shown with its time text, and which labels the checkboxes carry for one
 * bike category. Both buttons only dismiss the dialog.
 */
package app.talvelor.bike.lease.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.activity.ComponentDialog;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;
import app.talvelor.bike.appConstants.AppConstants;
import app.talvelor.bike.base.BaseDialog;
import app.talvelor.bike.customView.tooltip.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class LeaseChangeVehicleDialog extends BaseDialog {
    /**
     * Assigned by the binding class during ButterKnife.bind. Each checkbox listener reads all
     * three boxes, so none of them may be null when a box changes.
     */
    @BindView(R.id.cb_1)
    protected CheckBox cb1;
    @BindView(R.id.cb_2)
    protected CheckBox cb2;
    @BindView(R.id.cb_3)
    protected CheckBox cb3;
    @BindView(R.id.btnChangeVehicle)
    protected AppCompatButton btnChangeVehicle;
    @BindView(R.id.ll_additional_info)
    protected LinearLayout llAdditionalInfo;
    @BindView(R.id.tvSanitisedTitle)
    AppCompatTextView tvSanitisedTitle;
    @BindView(R.id.tvSanitisedTime)
    AppCompatTextView tvSanitisedTime;
    @BindView(R.id.et_concern_message)
    AppCompatEditText etConcernMessage;

    public View rootView;
    public ComponentDialog componentDialog;


    @OnClick(R.id.btnKeep)
    public void keepVehicleClicked(){
        dismiss();
    }

    @OnClick(R.id.btnChangeVehicle)
    public void changeVehicleClicked(){
        dismiss();
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast assumes the base class returns a ComponentDialog; any other Dialog type throws
        // ClassCastException here.
        componentDialog = (ComponentDialog) super.onCreateDialog(savedInstanceState);
        CommonUtils.setWindowBackgroundColor(Color.TRANSPARENT, componentDialog.getWindow());
        componentDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // A window feature has to be requested before the window's content is set, so it is
        // requested here, while the dialog is being created, rather than once the view exists.
        componentDialog.getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        componentDialog.getWindow().setWindowAnimations(R.style.UserGuideDialogFragmentAnimation);
        return componentDialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.lease_change_vehicle_dialog, container, false);
        // Binding has to come before the listener setup below, because it fills the cb1 to cb3,
        // btnChangeVehicle and etConcernMessage fields that the listeners use.
        ButterKnife.bind(this, rootView);

        // Each listener gets its own box's new state as isChecked and reads the other two boxes, so the
        // button stays enabled while at least one box is checked or the message has text.
        cb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                btnChangeVehicle.setEnabled(cb2.isChecked() || cb3.isChecked() || isChecked || !TextUtils.isEmpty(etConcernMessage.getText().toString()));
            }
        });

        cb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                btnChangeVehicle.setEnabled(cb1.isChecked() || cb3.isChecked() || isChecked || !TextUtils.isEmpty(etConcernMessage.getText().toString()));
            }
        });

        cb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                btnChangeVehicle.setEnabled(cb1.isChecked() || cb2.isChecked() || isChecked || !TextUtils.isEmpty(etConcernMessage.getText().toString()));
            }
        });


        // getArguments() is used without a null check, so the dialog needs an arguments bundle. A
        // missing flag reads as false and leaves the info block as the layout defines it.
        boolean showSanitisedInfo = getArguments().getBoolean("SHOW_SANITISED_INFO", false);
        if(showSanitisedInfo){
            llAdditionalInfo.setVisibility(View.VISIBLE);
            // The fallback text is used only when SANITISED_TIME is absent or mapped to null.
            tvSanitisedTime.setText(getArguments().getString("SANITISED_TIME", "- hrs ago"));
        }

        // A missing key reads as 0. A value equal to the Move id relabels the boxes brake, tyre
        // and seat; any other value keeps the layout's labels.
        int bikeCategory = getArguments().getInt("BIKE_CATEGORY");
        if (bikeCategory == AppConstants.BikeCategory.Move.id.intValue()){
            cb1.setText(getString(R.string.txt_brake));
            cb2.setText(getString(R.string.txt_tyre));
            cb3.setText(getString(R.string.txt_seat));
        }

        return rootView;
    }

}
