/*
 * Reacts to check box toggles on two issue-reporting screens, with listenerType choosing the
 * behaviour and the fragment field supplying the views to change. Type 0, the default branch and
 * one box in each of types 1 and 2 switch a description label between a necessary prompt and a
 * plain one. The other boxes in types 1 and 2 each own a detail layout: checking shows it and
 * starts the fragment's blink animation on it, and unchecking detaches the animation and hides it.
 * Types 0 to 2 cast the fragment to ReportIssueFragment, and any other type casts it to the class
 * named in the default branch, so the type and fragment paired at construction must match.
 */
package app.talvelor.bike.ui.helpAndSupport.fragments;

import android.view.View;
import android.widget.CompoundButton;

import app.talvelor.bike.R;
import app.talvelor.bike.base.BaseFragment;

public final class IssueCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    // Selects which group of check boxes this listener serves.
    public final int listenerType;
    /**
     * Held as the shared base type and cast on each call, so one listener class can serve both
     * fragment classes.
     */
    public final BaseFragment fragment;

    /**
     * The listenerType is fixed for the listener's life; a type paired with the wrong fragment
     * class shows up only at the first toggle, as a ClassCastException from the cast.
     */
    public IssueCheckedChangeListener(BaseFragment baseFragment, int listenerType) {
        this.listenerType = listenerType;
        this.fragment = baseFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        BaseFragment baseFragment = this.fragment;
        // Every path ends in a return, so no case falls through into the next.
        switch (this.listenerType) {
            // Type 0 ignores which button fired: any box it is attached to drives the description
            // label.
            case 0: {
                ReportIssueFragment reportIssueFragment = (ReportIssueFragment) baseFragment;
                // The label follows this box's new state, not a count of checked boxes; with two
                // boxes attached, unchecking either one shows the plain prompt even if the other
                // stays checked.
                if (isChecked) {
                    // Fragment.getString resolves through the fragment's context, so the fragment
                    // must be attached when a toggle arrives; the text is looked up again on each
                    // toggle.
                    reportIssueFragment.binding.tvAddDescription.setText(reportIssueFragment.getString(R.string.necessary_add_description));
                    return;
                }
                reportIssueFragment.binding.tvAddDescription.setText(reportIssueFragment.getString(R.string.add_description));
                return;
            }
            // Type 1 serves the boxes whose ids end in _mi and drives the layouts inside the chpMi
            // include; the button's id picks the layout.
            case 1: {
                ReportIssueFragment reportIssueFragment = (ReportIssueFragment) baseFragment;
                switch (compoundButton.getId()) {
                    // Example: checking chp1_mi makes layoutFfbus visible and blinks it;
                    // unchecking it later clears the animation and sets it GONE, so it takes no
                    // space in the layout.
                    case R.id.chp1_mi:
                        if (isChecked) {
                            // The view is shown before the
                            // blink starts so the animation runs on a visible view.
                            reportIssueFragment.binding.chpMi.layoutFfbus.setVisibility(View.VISIBLE);
                            // startBlinkAnimation receives the layout itself, so each box blinks
                            // only its own layout.
                            reportIssueFragment.startBlinkAnimation(reportIssueFragment.binding.chpMi.layoutFfbus);
                            return;
                        }
                        // The animation is cleared before hiding here, while the other cases hide
                        // first; both orders end with the layout GONE and no animation set.
                        reportIssueFragment.binding.chpMi.layoutFfbus.setAnimation(null);
                        reportIssueFragment.binding.chpMi.layoutFfbus.setVisibility(View.GONE);
                        return;
                    case R.id.chp2_mi:
                        if (isChecked) {
                            reportIssueFragment.binding.chpMi.layoutFntsp.setVisibility(View.VISIBLE);
                            reportIssueFragment.startBlinkAnimation(reportIssueFragment.binding.chpMi.layoutFntsp);
                            return;
                        }
                        // After these two calls the layout is neither shown nor animating until
                        // its box is checked again.
                        reportIssueFragment.binding.chpMi.layoutFntsp.setVisibility(View.GONE);
                        reportIssueFragment.binding.chpMi.layoutFntsp.setAnimation(null);
                        return;
                    case R.id.chp3_mi:
                        if (isChecked) {
                            reportIssueFragment.binding.chpMi.layoutHandle.setVisibility(View.VISIBLE);
                            reportIssueFragment.startBlinkAnimation(reportIssueFragment.binding.chpMi.layoutHandle);
                            return;
                        }
                        reportIssueFragment.binding.chpMi.layoutHandle.setVisibility(View.GONE);
                        reportIssueFragment.binding.chpMi.layoutHandle.setAnimation(null);
                        return;
                    case R.id.chp4_mi:
                        if (isChecked) {
                            reportIssueFragment.binding.chpMi.layoutHaltb.setVisibility(View.VISIBLE);
                            reportIssueFragment.startBlinkAnimation(reportIssueFragment.binding.chpMi.layoutHaltb);
                            return;
                        }
                        reportIssueFragment.binding.chpMi.layoutHaltb.setVisibility(View.GONE);
                        reportIssueFragment.binding.chpMi.layoutHaltb.setAnimation(null);
                        return;
                    case R.id.chp5_mi:
                        if (isChecked) {
                            reportIssueFragment.binding.chpMi.layoutChargerIssue.setVisibility(View.VISIBLE);
                            reportIssueFragment.startBlinkAnimation(reportIssueFragment.binding.chpMi.layoutChargerIssue);
                            return;
                        }
                        reportIssueFragment.binding.chpMi.layoutChargerIssue.setVisibility(View.GONE);
                        reportIssueFragment.binding.chpMi.layoutChargerIssue.setAnimation(null);
                        return;
                    case R.id.chp6_mi:
                        if (isChecked) {
                            reportIssueFragment.binding.chpMi.layoutItem.setVisibility(View.VISIBLE);
                            reportIssueFragment.startBlinkAnimation(reportIssueFragment.binding.chpMi.layoutItem);
                            return;
                        }
                        reportIssueFragment.binding.chpMi.layoutItem.setVisibility(View.GONE);
                        reportIssueFragment.binding.chpMi.layoutItem.setAnimation(null);
                        return;
                    case R.id.chp7_mi:
                        if (isChecked) {
                            reportIssueFragment.binding.chpMi.layoutEnforceOperator.setVisibility(View.VISIBLE);
                            reportIssueFragment.startBlinkAnimation(reportIssueFragment.binding.chpMi.layoutEnforceOperator);
                            return;
                        }
                        reportIssueFragment.binding.chpMi.layoutEnforceOperator.setVisibility(View.GONE);
                        reportIssueFragment.binding.chpMi.layoutEnforceOperator.setAnimation(null);
                        return;
                    // chp8_mi owns no layout; like type 0, it only sets the description label from
                    // its own new state.
                    case R.id.chp8_mi:
                        if (isChecked) {
                            reportIssueFragment.binding.tvAddDescription.setText(reportIssueFragment.getString(R.string.necessary_add_description));
                            return;
                        }
                        reportIssueFragment.binding.tvAddDescription.setText(reportIssueFragment.getString(R.string.add_description));
                        return;
                    // Ids not listed here change nothing.
                    default:
                        return;
                }
            }
            // Type 2 does the same work for the boxes inside layoutChp, with nine ids in place of
            // eight.
            case 2: {
                ReportIssueFragment reportIssueFragment = (ReportIssueFragment) baseFragment;
                switch (compoundButton.getId()) {
                    case R.id.chp1:
                        if (isChecked) {
                            reportIssueFragment.binding.layoutChp.layoutFfbus.setVisibility(View.VISIBLE);
                            reportIssueFragment.startBlinkAnimation(reportIssueFragment.binding.layoutChp.layoutFfbus);
                            return;
                        }
                        reportIssueFragment.binding.layoutChp.layoutFfbus.setAnimation(null);
                        reportIssueFragment.binding.layoutChp.layoutFfbus.setVisibility(View.GONE);
                        return;
                    case R.id.chp2:
                        if (isChecked) {
                            reportIssueFragment.binding.layoutChp.layoutFntsp.setVisibility(View.VISIBLE);
                            reportIssueFragment.startBlinkAnimation(reportIssueFragment.binding.layoutChp.layoutFntsp);
                            return;
                        }
                        reportIssueFragment.binding.layoutChp.layoutFntsp.setVisibility(View.GONE);
                        reportIssueFragment.binding.layoutChp.layoutFntsp.setAnimation(null);
                        return;
                    // Front and rear wheel have separate boxes and layouts, which is why this
                    // group has one more layout than type 1.
                    case R.id.chp3_front_wheel:
                        if (isChecked) {
                            reportIssueFragment.binding.layoutChp.layoutFrontWheel.setVisibility(View.VISIBLE);
                            reportIssueFragment.startBlinkAnimation(reportIssueFragment.binding.layoutChp.layoutFrontWheel);
                            return;
                        }
                        reportIssueFragment.binding.layoutChp.layoutFrontWheel.setVisibility(View.GONE);
                        reportIssueFragment.binding.layoutChp.layoutFrontWheel.setAnimation(null);
                        return;
                    case R.id.chp3_rear_wheel:
                        if (isChecked) {
                            reportIssueFragment.binding.layoutChp.layoutRearWheel.setVisibility(View.VISIBLE);
                            reportIssueFragment.startBlinkAnimation(reportIssueFragment.binding.layoutChp.layoutRearWheel);
                            return;
                        }
                        reportIssueFragment.binding.layoutChp.layoutRearWheel.setVisibility(View.GONE);
                        reportIssueFragment.binding.layoutChp.layoutRearWheel.setAnimation(null);
                        return;
                    case R.id.chp4:
                        if (isChecked) {
                            reportIssueFragment.binding.layoutChp.layoutHandle.setVisibility(View.VISIBLE);
                            reportIssueFragment.startBlinkAnimation(reportIssueFragment.binding.layoutChp.layoutHandle);
                            return;
                        }
                        reportIssueFragment.binding.layoutChp.layoutHandle.setVisibility(View.GONE);
                        reportIssueFragment.binding.layoutChp.layoutHandle.setAnimation(null);
                        return;
                    case R.id.chp5:
                        if (isChecked) {
                            reportIssueFragment.binding.layoutChp.layoutHaltb.setVisibility(View.VISIBLE);
                            reportIssueFragment.startBlinkAnimation(reportIssueFragment.binding.layoutChp.layoutHaltb);
                            return;
                        }
                        reportIssueFragment.binding.layoutChp.layoutHaltb.setVisibility(View.GONE);
                        reportIssueFragment.binding.layoutChp.layoutHaltb.setAnimation(null);
                        return;
                    // Each case touches only its own layout, so several layouts can be visible and
                    // blinking at once when several boxes are checked.
                    case R.id.chp6:
                        if (isChecked) {
                            reportIssueFragment.binding.layoutChp.layoutChargerIssue.setVisibility(View.VISIBLE);
                            reportIssueFragment.startBlinkAnimation(reportIssueFragment.binding.layoutChp.layoutChargerIssue);
                            return;
                        }
                        reportIssueFragment.binding.layoutChp.layoutChargerIssue.setVisibility(View.GONE);
                        reportIssueFragment.binding.layoutChp.layoutChargerIssue.setAnimation(null);
                        return;
                    case R.id.chp7:
                        if (isChecked) {
                            reportIssueFragment.binding.layoutChp.layoutItem.setVisibility(View.VISIBLE);
                            reportIssueFragment.startBlinkAnimation(reportIssueFragment.binding.layoutChp.layoutItem);
                            return;
                        }
                        reportIssueFragment.binding.layoutChp.layoutItem.setVisibility(View.GONE);
                        reportIssueFragment.binding.layoutChp.layoutItem.setAnimation(null);
                        return;
                    // chp8 here maps to layoutEnforceOperator, the layout chp7_mi drives in type
                    // 1; ids do not line up by number between the two groups.
                    case R.id.chp8:
                        if (isChecked) {
                            reportIssueFragment.binding.layoutChp.layoutEnforceOperator.setVisibility(View.VISIBLE);
                            reportIssueFragment.startBlinkAnimation(reportIssueFragment.binding.layoutChp.layoutEnforceOperator);
                            return;
                        }
                        reportIssueFragment.binding.layoutChp.layoutEnforceOperator.setVisibility(View.GONE);
                        reportIssueFragment.binding.layoutChp.layoutEnforceOperator.setAnimation(null);
                        return;
                    // chp9 is this group's description box: checking it marks the description as
                    // necessary, and unchecking restores the plain prompt.
                    case R.id.chp9:
                        if (isChecked) {
                            reportIssueFragment.binding.tvAddDescription.setText(reportIssueFragment.getString(R.string.necessary_add_description));
                            return;
                        }
                        reportIssueFragment.binding.tvAddDescription.setText(reportIssueFragment.getString(R.string.add_description));
                        return;
                    default:
                        return;
                }
            }
            // Every listenerType other than 0, 1 or 2 lands here, so a negative or larger value is
            // treated as this other fragment class, whose binding also has a tvAddDescription
            // label.
            default: {
                YuluZoneIssueFragment yuluZoneIssueFragment = (YuluZoneIssueFragment) baseFragment;
                // As in type 0, the label follows only this box's new state.
                if (isChecked) {
                    yuluZoneIssueFragment.binding.tvAddDescription.setText(yuluZoneIssueFragment.getString(R.string.necessary_add_description));
                    return;
                }
                yuluZoneIssueFragment.binding.tvAddDescription.setText(yuluZoneIssueFragment.getString(R.string.add_description));
                return;
            }
        }
    }
}
