package app.talvelor.bike.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a LinearLayout-rooted item that exposes one gender text view, with views supplied by
 * the caller.
 */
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
    public final View getRoot() {
        return rootView;
    }
}
