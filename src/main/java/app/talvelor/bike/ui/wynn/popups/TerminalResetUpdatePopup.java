/*
 * Non-cancelable bottom sheet that shows the progress of a device reset and ends by calling the
 * supplied ResponseCallback. onViewCreated feeds the first state, and handleResetState updates the
 * views and posts TerminalResetStepRunnable steps on the main thread. A single fallback runnable
 * on the handler field is removed and posted again with a 16-second delay by each in-progress
 * state, so if updates stall the fallback ends the popup. The final states cancel the fallback,
 * then close the sheet either at once with a failure or after a short delay.
 */
package app.talvelor.bike.ui.wynn.popups;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.appConstants.AppConstants;
import app.talvelor.bike.base.commonRepo.ResponseCallback;
import app.talvelor.bike.databinding.TerminalResetUpdatePopupBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class TerminalResetUpdatePopup extends BottomSheetDialogFragment {

  public TerminalResetUpdatePopupBinding binding;
  public final ResponseCallback callback;
  /**
   * Later states remove callbacks only from this handler; the one-off steps are posted on separate
   * handlers and still run.
   */
  public final Handler handler = new Handler(Looper.getMainLooper());
  // Fallback step that fires when no further reset update arrives in time
  public final TerminalResetStepRunnable stepRunnable;

  public TerminalResetUpdatePopup(ResponseCallback callback) {
    this.callback = callback;
    // The same instance is reused for every post, so removeCallbacks can find and cancel it.
    stepRunnable = new TerminalResetStepRunnable(this, 4);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogTheme);
    // The sheet cannot be closed by back press or an outside touch, so it closes through dismiss
    // calls instead of user gestures.
    setCancelable(false);
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Each required child is looked up before binding, and id keeps the last one tried, so the
    // exception names the first view the layout lacks.
    View root = inflater.inflate(R.layout.terminal_reset_update_popup, container, false);
    int id = R.id.btn_report_fault;
    AppCompatButton btnReportFault = ViewBindings.findChildViewById(root, id);
    if (btnReportFault != null) {
      id = R.id.ivCaution;
      AppCompatImageView ivCaution = ViewBindings.findChildViewById(root, id);
      if (ivCaution != null) {
        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
        if (progressBar != null) {
          id = R.id.tvSubTitle;
          AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(root, id);
          if (tvSubTitle != null) {
            id = R.id.tvSuccessSubTitle;
            AppCompatTextView tvSuccessSubTitle = ViewBindings.findChildViewById(root, id);
            if (tvSuccessSubTitle != null) {
              id = R.id.tvSuccessTitle;
              AppCompatTextView tvSuccessTitle = ViewBindings.findChildViewById(root, id);
              if (tvSuccessTitle != null) {
                id = R.id.tvTitle;
                AppCompatTextView tvTitle = ViewBindings.findChildViewById(root, id);
                if (tvTitle != null) {
                  // binding is assigned only here, and handleResetState uses it without a null
                  // check.
                  binding = TerminalResetUpdatePopupBinding.bind(root);
                  return root;
                }
              }
            }
          }
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Starts the sequence as soon as the views exist, which also arms the first fallback.
    handleResetState(AppConstants.DEVICE_RESET.DEVICE_RESET_STARTED);
  }

  public void handleResetState(AppConstants.DEVICE_RESET resetState) {
    // Updates that arrive after the popup has left its activity are dropped, so requireContext and
    // getString are never called on a detached fragment.
    if (!isAdded()) return;

    switch (resetState) {
      case DEVICE_RESET_STARTED:
        // After one second, step 0 moves the progress to 25; this post is not tied to handler, so
        // no later state cancels it.
        new Handler(Looper.getMainLooper()).postDelayed(
                new TerminalResetStepRunnable(this, 0), 1000);
        binding.tvSubTitle.setText(getString(R.string.vehicle_recovering_from_fault));
        binding.tvSubTitle.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in));
        // Fallback: if no newer state arrives within 16 seconds, step 4 reports success and
        // dismisses.
        handler.postDelayed(stepRunnable, 16000);
        break;

      case DEVICE_RESET_IN_PROGRESS:
        // The pending fallback is cleared before it is re-armed, so only one stays queued.
        handler.removeCallbacks(stepRunnable);
        new Handler(Looper.getMainLooper()).postDelayed(
                new TerminalResetStepRunnable(this, 1), 1500);
        handler.postDelayed(stepRunnable, 16000);
        break;

      case DEVICE_RESET_SHUT_DOWN:
        handler.removeCallbacks(stepRunnable);
        // Progress rises 25, 50, 75 and 100 across STARTED, IN_PROGRESS, SHUT_DOWN and DONE.
        binding.progressBar.setProgress(75);
        binding.tvSubTitle.setText(getString(R.string.almost_done_vehicle_will_be_back));
        binding.tvSubTitle.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in));
        handler.postDelayed(stepRunnable, 16000);
        break;

      case DEVICE_RESET_DONE:
        handler.removeCallbacks(stepRunnable);
        binding.progressBar.setProgress(100);
        binding.tvSubTitle.setText(getString(R.string.recovery_completed));
        binding.tvSubTitle.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in));
        handler.postDelayed(stepRunnable, 16000);
        break;

      case DEVICE_RESET_HEALTH_DONE:
        // The fallback is not re-armed here, so the step 2 post three seconds later closes the
        // sheet, calling onFailure first.
        handler.removeCallbacks(stepRunnable);
        binding.progressBar.setVisibility(View.GONE);
        binding.tvTitle.setVisibility(View.GONE);
        binding.tvSubTitle.setVisibility(View.GONE);
        binding.ivCaution.setVisibility(View.VISIBLE);
        binding.tvSuccessTitle.setVisibility(View.VISIBLE);
        binding.tvSuccessSubTitle.setVisibility(View.VISIBLE);
        new Handler(Looper.getMainLooper()).postDelayed(
                new TerminalResetStepRunnable(this, 2), 3000);
        break;

      case DEVICE_RESET_WENT_WRONG:
        handler.removeCallbacks(stepRunnable);
        binding.progressBar.setVisibility(View.GONE);
        binding.tvTitle.setVisibility(View.GONE);
        binding.tvSubTitle.setVisibility(View.GONE);
        // Swaps in the caution drawable, while HEALTH_DONE keeps the image the layout gives
        // ivCaution.
        binding.ivCaution.setImageResource(R.drawable.ic_ico_caution);
        binding.ivCaution.setVisibility(View.VISIBLE);
        binding.tvSuccessTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_pass_note));
        binding.tvSuccessTitle.setText(getString(R.string.reset_done_response_error));
        binding.tvSuccessTitle.setVisibility(View.VISIBLE);
        binding.tvSuccessTitle.setText(getString(R.string.can_retry_or_continue_riding));
        binding.tvSuccessSubTitle.setVisibility(View.VISIBLE);
        new Handler(Looper.getMainLooper()).postDelayed(
                new TerminalResetStepRunnable(this, 3), 5000);
        break;

      case DEVICE_RESET_HEALTH_WENT_WRONG:
        handler.removeCallbacks(stepRunnable);
        // Unlike step 2, this dismisses before calling onFailure, and no delayed step is posted.
        this.dismiss();
        callback.onFailure();
        break;

      case NA:
        // NA is handled the same way as DEVICE_RESET_HEALTH_WENT_WRONG.
        handler.removeCallbacks(stepRunnable);
        this.dismiss();
        callback.onFailure();
        break;
    }
  }
}
