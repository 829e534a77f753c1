/*
 * Typed holder for this bottom sheet's layout, with a root LinearLayout, a done control and two
 * text views. bind finds the three children in a labelled block, recording each ID before its
 * lookup so that a failed lookup can report it. The inflate overloads pass the inflated root to
 * bind.
 */
package app.talvelor.bike.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;

public final class BottomsheetHowToEarnYuluVoltsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView btDone;

    @NonNull
    public final TextView descriptionOne;

    @NonNull
    public final TextView tvHeader;

    public BottomsheetHowToEarnYuluVoltsBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppCompatTextView btDone,
            @NonNull TextView descriptionOne,
            @NonNull TextView tvHeader
    ) {
        this.rootView = rootView;
        this.btDone = btDone;
        this.descriptionOne = descriptionOne;
        this.tvHeader = tvHeader;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetHowToEarnYuluVoltsBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress so the throw after the block can name it.
        int id;
        missingId: {
            id = R.id.bt_done;
            // bt_done is typed as AppCompatTextView, so a Button under that ID fails the cast with
            // ClassCastException.
            AppCompatTextView btDone = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.bt_done);
            if (btDone == null) {
                break missingId;
            }
            id = R.id.description_one;
            TextView descriptionOne = (TextView) ViewBindings.findChildViewById(rootView, R.id.description_one);
            if (descriptionOne == null) {
                break missingId;
            }
            id = R.id.tv_header;
            TextView tvHeader = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_header);
            if (tvHeader == null) {
                break missingId;
            }
            // Reached only when all three lookups succeed; the root is cast to LinearLayout here.
            return new BottomsheetHowToEarnYuluVoltsBinding((LinearLayout) rootView, btDone,
                    descriptionOne, tvHeader);
        }
        // A failed lookup in the block lands here; e.g. a missing tv_header leaves id as
        // R.id.tv_header, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BottomsheetHowToEarnYuluVoltsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetHowToEarnYuluVoltsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind sees the layout's own root; attachToParent true needs
        // a non-null parent for addView.
        View root = inflater.inflate(R.layout.bottomsheet_how_to_earn_yulu_volts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
