/*
 * Shows a bottom-sheet confirmation whose title and button texts are chosen in onCreate from the
 * action string given to a constructor. Confirm and cancel clicks first close the sheet, then
 * report to the GenericDialogInterface in listener, which callers assign after construction.
 * ButterKnife binds the views in onCreate, so they are null until the sheet is created. The
 * more-info text opens NotificationActivity through the context kept at construction.
 */
package app.talvelor.bike.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;
import app.talvelor.bike.interfaces.GenericDialogInterface;
import app.talvelor.bike.ui.NotificationActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class GenericConfirmationDialog extends BottomSheetDialog {

    @BindView(R.id.btnConfirm)
    protected AppCompatButton btnConfirm;
    @BindView(R.id.btnCancel)
    protected AppCompatButton btnCancel;
    @BindView(R.id.tvTitle)
    protected AppCompatTextView tvTitle;
    @BindView(R.id.tv_more_info)
    protected AppCompatTextView tvMoreInfo;

    /**
     * Fixed at construction and compared in onCreate, so it must not be null.
     */
    public final String action;

    /**
     * Used as the title text for most actions; for "prive_return" onCreate overwrites it with a
     * string resource, and the two-argument constructor leaves it null.
     */
    public String title;
    /**
     * Read with no null check on each button click, so it must be set before the sheet is shown.
     */
    public GenericDialogInterface listener;
    public Context context;

    public GenericConfirmationDialog(@NonNull Context context, String action) {
        super(context, R.style.MyBottomSheetDialogTheme);
        this.context = context;
        this.action = action;
    }

    public GenericConfirmationDialog(@NonNull Context context, String title, String action) {
        super(context, R.style.MyBottomSheetDialogTheme);
        this.context = context;
        this.action = action;
        this.title = title;
    }

    // url is accepted but not used
    public GenericConfirmationDialog(@NonNull Context context, String action, String text, String url) {
        super(context, R.style.MyBottomSheetDialogTheme);
        this.context = context;
        this.action = action;
        this.title = text;
    }

    @OnClick(R.id.btnConfirm)
    public void onConfirmClick() {
        dismiss();
        listener.onPositiveClick();
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.btnCancel)
    public void onCancelClick() {
        dismiss();
        listener.onNegativeClick();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutInflater().inflate(R.layout.layout_ride_pause_end_confirm_dialog, null));
        // Full width, height fitted to content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Binding must follow setContentView, because the views are looked up in the content just
        // set.
        ButterKnife.bind(this);

        // An action matching no branch keeps the layout's own texts. Only "lease_end_subscription"
        // ignores case, so "Lease_End_Subscription" also takes that branch.
        if (action.equals("prive_return")) {
            title = getContext().getString(R.string.txt_return_prive_confirm);
            tvTitle.setText(title);
        } else if (action.equals("lease_cancel")) {
            // Only this branch parses the title as HTML, so tags in it are rendered rather than
            // shown.
            tvTitle.setText(Html.fromHtml(title));
            btnCancel.setText("Exit");
        } else if (action.equals("lease_request_cancel")) {
            tvTitle.setText(title);
            btnCancel.setText("Exit");
        } else if (action.equals("lease_return")) {
            tvTitle.setText(title);
            btnCancel.setText("Exit");
        } else if (action.equals("cancel_vehicle_swap")) {
            tvTitle.setText(title);
            btnCancel.setText("Don't Cancel");
        } else if (action.equals("battery_swap_cancel")) {
            tvTitle.setText(title);
            btnCancel.setText(getContext().getString(R.string.txt_no));
            btnConfirm.setText(getContext().getString(R.string.yes_cancel));
        } else if (action.equalsIgnoreCase("lease_end_subscription")) {
            tvTitle.setText(title);
            // With cancel hidden, the single acknowledgement still reaches the listener through
            // onPositiveClick.
            btnCancel.setVisibility(View.GONE);
            btnConfirm.setText("Got it");
        } else if (action.equals("lease_not_allowed_error")) {
            tvTitle.setText(title);
            btnCancel.setVisibility(View.GONE);
            btnConfirm.setText("Got it");
        }
    }

    @OnClick(R.id.tv_more_info)
    public void viewMore() {
        // The page to show is passed in the "urlToLoad" extra; starting from a non-Activity
        // context needs FLAG_ACTIVITY_NEW_TASK on Android.
        Intent intent = new Intent(context, NotificationActivity.class);
        intent.putExtra("urlToLoad","https://www.google.com");
        context.startActivity(intent);
    }
}
