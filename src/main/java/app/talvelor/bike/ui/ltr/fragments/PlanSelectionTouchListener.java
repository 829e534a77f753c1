/*
 * Hides the plan-selection hint view when a touch on the watched view ends with ACTION_UP, without
 * consuming the event.
 */
package app.talvelor.bike.ui.ltr.fragments;

import android.view.MotionEvent;
import android.view.View;

public final class PlanSelectionTouchListener implements View.OnTouchListener {
    public final LtrPlanSelectionFragment fragment;

    public PlanSelectionTouchListener(LtrPlanSelectionFragment ltrPlanSelectionFragment) {
        this.fragment = ltrPlanSelectionFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // It always returns false, so the touch still reaches the
        // view's own handling.
        if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        this.fragment.binding.hintView.setVisibility(View.GONE);
        return false;
    }
}
