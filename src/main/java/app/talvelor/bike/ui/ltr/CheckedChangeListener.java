/*
 * One checked-change listener class serves two sources, chosen by kind. Kind 0 expects a
 * TokenCancelFeedbackBSFragment and updates its button from the chip group. Any other kind expects
 * a Chip and forwards the event to the listeners held on it. A source of the wrong type fails with
 * ClassCastException.
 */
package app.talvelor.bike.ui.ltr;

import android.widget.CompoundButton;

import app.talvelor.bike.databinding.FragmentTokenCancelFeedbackBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.internal.MaterialCheckable;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object source;

    public CheckedChangeListener(Object obj, int kind) {
        this.kind = kind;
        this.source = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                // Enable the button when at least one chip is checked
                FragmentTokenCancelFeedbackBinding binding = ((TokenCancelFeedbackBSFragment) source).binding;
                (binding == null ? null : binding).button.setEnabled((binding == null ? null : binding).chipGroup.getCheckedChipIds().size() > 0);
                return;
            default:
                // Both held listeners are called, each only when non-null; the first gets the
                // chip, the second the button that fired.
                Chip chip = (Chip) source;
                MaterialCheckable.OnCheckedChangeListener materialListener = chip.j;
                if (materialListener != null) {
                    materialListener.onCheckedChanged(chip, checked);
                }
                CompoundButton.OnCheckedChangeListener compoundListener = chip.i;
                if (compoundListener != null) {
                    compoundListener.onCheckedChanged(button, checked);
                }
                return;
        }
    }
}
