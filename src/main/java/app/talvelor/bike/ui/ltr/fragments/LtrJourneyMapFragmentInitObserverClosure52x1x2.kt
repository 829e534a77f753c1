/*
 * Wraps the fragment as a RateExperienceListener and adds no members of its own.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.interfaces.RateExperienceListener

class LtrJourneyMapFragmentInitObserverClosure52x1x2(val fragment: LtrJourneyMapFragment) : RateExperienceListener {}
