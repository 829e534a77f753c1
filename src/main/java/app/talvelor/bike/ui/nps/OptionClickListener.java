/*
 * Handles a tap on one of the sub-feedback sheet's language options. It stores a popupType on the
 * bottom sheet, clears the previous chip selection and option styling, and highlights the tapped
 * option. It then refills the title, subtitle, submit-button text and issue chips from the
 * ActionData's texts in that language. The three branches differ only in popupType, the
 * highlighted view, which language getters they read and the variant passed to ChipClickListener.
 * Because the chips are rebuilt and selectedFeedbacks is emptied, only chips tapped after a
 * language switch are counted.
 */
package app.talvelor.bike.ui.nps;

import android.view.LayoutInflater;
import android.view.View;

import app.talvelor.bike.R;
import app.talvelor.bike.databinding.FragmentNpsSubFeedbackBottomsheetBinding;
import app.talvelor.bike.models.nps.ActionData;
import app.talvelor.bike.models.nps.Feedback;
import app.talvelor.bike.models.nps.SubFeedbacks;

import com.google.android.material.chip.Chip;

import java.util.Collections;

public final class OptionClickListener implements View.OnClickListener {
   public final int variant;
   public final NpsSubFeedbackBottomsheet bottomsheet;
   public final ActionData actionData;

   public OptionClickListener(NpsSubFeedbackBottomsheet bottomsheet, ActionData actionData, int variant) {
      this.variant = variant;
      this.bottomsheet = bottomsheet;
      this.actionData = actionData;
   }

   // Variant 0 shows the Hindi texts, 1 the default texts, any other the Kannada texts.
   @Override
   public final void onClick(View v) {
      ActionData actionData = this.actionData;
      NpsSubFeedbackBottomsheet bottomsheet = this.bottomsheet;
      switch (this.variant) {
         case 0: {
            // popupType does not equal the variant: variant 0 stores 2, variant 1 stores 1, and
            // any other variant stores 3.
            bottomsheet.popupType = 2;
            // resetOptionStyles runs before the tapped option's background is set, so the new
            // highlight is applied last.
            bottomsheet.resetOptionStyles();
            // The chips are rebuilt below, so ids checked in the previous language would otherwise
            // stay selected with no chip on screen to uncheck them.
            bottomsheet.selectedFeedbacks.clear();
            bottomsheet.binding.tvHindiLang.setBackgroundResource(R.drawable.rounded_corner_rectangle_filled_blue_border);
            FragmentNpsSubFeedbackBottomsheetBinding binding = bottomsheet.binding;
            SubFeedbacks titleFeedbacks;
            String title;
            // A null actionData or sub-feedbacks object leaves the title null, and setText then
            // shows empty text.
            if (actionData != null && (titleFeedbacks = actionData.getSubFeedbacks()) != null) {
               title = titleFeedbacks.getTitleHn();
            } else {
               title = null;
            }
            binding.tvTitle.setText(title);
            binding = bottomsheet.binding;
            SubFeedbacks subtitleFeedbacks;
            String subtitle;
            if (actionData != null && (subtitleFeedbacks = actionData.getSubFeedbacks()) != null) {
               subtitle = subtitleFeedbacks.getSubtitleHn();
            } else {
               subtitle = null;
            }
            binding.tvSubtitle.setText(subtitle);
            binding = bottomsheet.binding;
            String ctaText = actionData != null ? actionData.getCtaBtnTextHn() : null;
            binding.tvSubmitBtn.setText(ctaText);
            SubFeedbacks subFeedbacks = actionData != null ? actionData.getSubFeedbacks() : null;
            // Chips from the previous language are removed first; without this step, each tap
            // would append another full set of chips.
            if (bottomsheet.binding.chipGroupIssue.getChildCount() > 0) {
               bottomsheet.binding.chipGroupIssue.removeAllViews();
            }

            bottomsheet.binding.chipGroupIssue.getCheckedChipIds();
            // If actionData or its sub-feedbacks is null, no chips are added, as the title and
            // subtitle fall back to null.
            for (Feedback feedback : subFeedbacks != null ? subFeedbacks.getFeedbackList() : Collections.<Feedback>emptyList()) {
               // The chip is inflated with attachToRoot false, so it takes the chip group's layout
               // parameters but joins the group only through the addView call below.
               Chip chip = (Chip) LayoutInflater.from(bottomsheet.requireContext())
                       .inflate(R.layout.item_chip_for_nps, bottomsheet.binding.chipGroupIssue, false);
               chip.setText(feedback != null ? feedback.getFeedbackStrHn() : null);
               // The feedback id becomes the chip's view id and so the value stored in
               // selectedFeedbacks; for example, feedback id 7 gives chip id 7, and checking it
               // adds 7. A null feedback or id gives View.NO_ID, and feedbacks with equal ids give
               // chips that share an id.
               chip.setId(feedback != null && feedback.getId() != null ? feedback.getId() : View.NO_ID);
               chip.setClickable(true);
               chip.setCheckable(true);
               // The variant number has no effect on behavior, since ChipClickListener toggles the
               // same way for every variant.
               chip.setOnClickListener(new ChipClickListener(chip, bottomsheet, 3));
               bottomsheet.binding.chipGroupIssue.addView(chip);
            }
            return;
         }
         case 1: {
            // Same steps as variant 0, but it reads the getters without a language suffix
            // (getTitle, getSubtitle, getCtaBtnText, getFeedbackStr).
            bottomsheet.popupType = 1;
            bottomsheet.resetOptionStyles();
            bottomsheet.selectedFeedbacks.clear();
            bottomsheet.binding.tvEngLang.setBackgroundResource(R.drawable.rounded_corner_rectangle_filled_blue_border);
            FragmentNpsSubFeedbackBottomsheetBinding binding = bottomsheet.binding;
            SubFeedbacks titleFeedbacks;
            String title;
            if (actionData != null && (titleFeedbacks = actionData.getSubFeedbacks()) != null) {
               title = titleFeedbacks.getTitle();
            } else {
               title = null;
            }
            binding.tvTitle.setText(title);
            binding = bottomsheet.binding;
            SubFeedbacks subtitleFeedbacks;
            String subtitle;
            if (actionData != null && (subtitleFeedbacks = actionData.getSubFeedbacks()) != null) {
               subtitle = subtitleFeedbacks.getSubtitle();
            } else {
               subtitle = null;
            }
            binding.tvSubtitle.setText(subtitle);
            binding = bottomsheet.binding;
            String ctaText = actionData != null ? actionData.getCtaBtnText() : null;
            binding.tvSubmitBtn.setText(ctaText);
            SubFeedbacks subFeedbacks = actionData != null ? actionData.getSubFeedbacks() : null;
            if (bottomsheet.binding.chipGroupIssue.getChildCount() > 0) {
               bottomsheet.binding.chipGroupIssue.removeAllViews();
            }

            bottomsheet.binding.chipGroupIssue.getCheckedChipIds();
            for (Feedback feedback : subFeedbacks != null ? subFeedbacks.getFeedbackList() : Collections.<Feedback>emptyList()) {
               Chip chip = (Chip) LayoutInflater.from(bottomsheet.requireContext())
                       .inflate(R.layout.item_chip_for_nps, bottomsheet.binding.chipGroupIssue, false);
               // Each chip's label comes from the feedback's default-language string, so switching
               // language replaces every label.
               chip.setText(feedback != null ? feedback.getFeedbackStr() : null);
               chip.setId(feedback != null && feedback.getId() != null ? feedback.getId() : View.NO_ID);
               chip.setClickable(true);
               chip.setCheckable(true);
               chip.setOnClickListener(new ChipClickListener(chip, bottomsheet, 1));
               bottomsheet.binding.chipGroupIssue.addView(chip);
            }
            return;
         }
         default: {
            // Reached for any variant other than 0 or 1; it reads the Ka getters and highlights
            // tvKannadaLnag.
            bottomsheet.popupType = 3;
            bottomsheet.resetOptionStyles();
            bottomsheet.selectedFeedbacks.clear();
            bottomsheet.binding.tvKannadaLnag.setBackgroundResource(R.drawable.rounded_corner_rectangle_filled_blue_border);
            FragmentNpsSubFeedbackBottomsheetBinding binding = bottomsheet.binding;
            SubFeedbacks titleFeedbacks;
            String title;
            if (actionData != null && (titleFeedbacks = actionData.getSubFeedbacks()) != null) {
               title = titleFeedbacks.getTitleKa();
            } else {
               title = null;
            }
            binding.tvTitle.setText(title);
            binding = bottomsheet.binding;
            SubFeedbacks subtitleFeedbacks;
            String subtitle;
            if (actionData != null && (subtitleFeedbacks = actionData.getSubFeedbacks()) != null) {
               subtitle = subtitleFeedbacks.getSubtitleKa();
            } else {
               subtitle = null;
            }
            binding.tvSubtitle.setText(subtitle);
            binding = bottomsheet.binding;
            String ctaText = actionData != null ? actionData.getCtaBtnTextKa() : null;
            binding.tvSubmitBtn.setText(ctaText);
            SubFeedbacks subFeedbacks = actionData != null ? actionData.getSubFeedbacks() : null;
            if (bottomsheet.binding.chipGroupIssue.getChildCount() > 0) {
               bottomsheet.binding.chipGroupIssue.removeAllViews();
            }

            bottomsheet.binding.chipGroupIssue.getCheckedChipIds();
            for (Feedback feedback : subFeedbacks != null ? subFeedbacks.getFeedbackList() : Collections.<Feedback>emptyList()) {
               Chip chip = (Chip) LayoutInflater.from(bottomsheet.requireContext())
                       .inflate(R.layout.item_chip_for_nps, bottomsheet.binding.chipGroupIssue, false);
               // As in the other branches, a null feedback leaves this chip with no text while it
               // is still added and checkable.
               chip.setText(feedback != null ? feedback.getFeedbackStrKa() : null);
               chip.setId(feedback != null && feedback.getId() != null ? feedback.getId() : View.NO_ID);
               chip.setClickable(true);
               chip.setCheckable(true);
               chip.setOnClickListener(new ChipClickListener(chip, bottomsheet, 2));
               bottomsheet.binding.chipGroupIssue.addView(chip);
            }
            return;
         }
      }
   }
}
