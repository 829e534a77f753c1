/*
 * Binds item_user_gender, a LinearLayout root holding one AppCompatTextView with id gender_text.
 * inflate creates the tree and bind finds the text view beneath the root, throwing a
 * NullPointerException that names the id if it is absent.
 */
package app.talvelor.bike.databinding;

import app.talvelor.bike.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemUserGenderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView genderText;

    public ItemUserGenderBinding(@NonNull LinearLayout rootView,
                                 @NonNull AppCompatTextView genderText) {
        this.rootView = rootView;
        this.genderText = genderText;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserGenderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent for the addView call; parent is passed to
     * inflate either way, so the root gets matching LayoutParams.
     */
    @NonNull
    public static ItemUserGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_user_gender, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserGenderBinding bind(@NonNull View rootView) {
        // A view of a class other than AppCompatTextView under this id fails with
        // ClassCastException at this assignment.
        AppCompatTextView genderText = ViewBindings.findChildViewById(rootView, R.id.gender_text);
        if (genderText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.gender_text));
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new ItemUserGenderBinding((LinearLayout) rootView, genderText);
    }
}
