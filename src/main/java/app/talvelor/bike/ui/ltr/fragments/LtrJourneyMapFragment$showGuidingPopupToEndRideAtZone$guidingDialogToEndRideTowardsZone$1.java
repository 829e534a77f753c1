package app.talvelor.bike.ui.ltr.fragments;

import app.talvelor.bike.ui.ltr.popups.GuidingDialogToEndRideTowardsZone;

/**
 * The journey map behind the guiding popup to end the ride at a zone; the popup's buttons reach
 * the map through it (ZoneEndRideClickListener).
 */
public final class LtrJourneyMapFragment$showGuidingPopupToEndRideAtZone$guidingDialogToEndRideTowardsZone$1
        implements GuidingDialogToEndRideTowardsZone.GuidingDialogCallBack {
    public final LtrJourneyMapFragment fragment;

    public LtrJourneyMapFragment$showGuidingPopupToEndRideAtZone$guidingDialogToEndRideTowardsZone$1(LtrJourneyMapFragment fragment) {
        this.fragment = fragment;
    }
}
