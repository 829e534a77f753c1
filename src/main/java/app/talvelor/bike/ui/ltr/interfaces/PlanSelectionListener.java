/*
 * Single callback that delivers a chosen plan as the int planTIme.
 */
package app.talvelor.bike.ui.ltr.interfaces;

public interface PlanSelectionListener {
    void onPlanSelected(int planTIme);
}
