/*
 * Keeps the bottom sheet's selectedFeedbacks in step with a single chip. A click that leaves the
 * chip checked adds the chip's view id, and one that leaves it unchecked removes that id.
 */
package app.talvelor.bike.ui.nps;

import android.view.View;

import com.google.android.material.chip.Chip;

public final class ChipClickListener implements View.OnClickListener {
   public final int variant;
   public final Chip chip;
   public final NpsSubFeedbackBottomsheet bottomsheet;

   public ChipClickListener(Chip chip, NpsSubFeedbackBottomsheet bottomsheet, int variant) {
      this.variant = variant;
      this.chip = chip;
      this.bottomsheet = bottomsheet;
   }

   // Every variant toggles the chip's id in the selected feedback list the same way.
   @Override
   public final void onClick(View v) {
      if (this.chip.isChecked()) {
         // Boxing with Integer.valueOf makes the later remove match by value; passing a raw int to
         // a List's remove would remove by index instead.
         this.bottomsheet.selectedFeedbacks.add(Integer.valueOf(this.chip.getId()));
      } else {
         this.bottomsheet.selectedFeedbacks.remove(Integer.valueOf(this.chip.getId()));
      }

   }
}
