package app.talvelor.bike.models.ooznudges;

public final class OozNudgesApiResponseKt {
    /**
     * True only when the nudge exists, has a click action, and popup details are present; any null
     * yields false.
     */
    public static final boolean isNudgeClickable(OozNudgesApiResponse oozNudgesApiResponse) {
        OozNudge nudge = oozNudgesApiResponse.getNudge();
        return ((nudge != null ? nudge.getClickAction() : null) == null || oozNudgesApiResponse.getPopupDetails() == null) ? false : true;
    }
}
