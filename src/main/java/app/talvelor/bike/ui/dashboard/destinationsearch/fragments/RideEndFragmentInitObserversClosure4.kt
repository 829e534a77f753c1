/*
 * Handles the feedback-options response on the ride-end screen. A null response is replaced by one
 * parsed with Gson from the DEFAULT_RATING_FEEDBACK remote-config string, so feedbackResponse is
 * assigned before l's text is set from it. When endRideResponse is present, a journey_time below 2
 * hides a0.d, a0.e and a0.b, logs END-RIDE-FEEDBACK-2MIN, sets ratingCount to -1 and shows a
 * UserFeedbackBSFragment, either by reusing feedbackFragment or by creating and adding one,
 * followed by a delayed RideEndRunnable. Longer rides show a0.d and wait for a0.c and a0.f to be
 * laid out through layout-change listeners.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.models.FeedbackResponseModel
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets.UserFeedbackBSFragment
import app.talvelor.bike.util.KotlinUtility
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import timber.log.Timber

internal class RideEndFragmentInitObserversClosure4(private val fragment: RideEndFragment) : Function1<FeedbackResponseModel?, Unit> {
    override fun invoke(it: FeedbackResponseModel?) {
        // get the feedback response
        if (it != null) {
            fragment.feedbackResponse = it
        } else {
            // Gson returns null for an empty JSON string, so feedbackResponse and the title can
            // still end up null here.
            fragment.feedbackResponse = Gson().fromJson(
                YuluConsumerApplication.getInstance()
                    .remoteConfig.getString(
                        "DEFAULT_RATING_FEEDBACK"
                    ), FeedbackResponseModel::class.java
            )

        }

        fragment.binding!!.l.text = fragment.feedbackResponse?.title
        fragment.endRideResponse?.let { endRideResponse ->
            if (endRideResponse.journey_time < 2) {
                Timber.d("checkFor2MinLessJourney")
                fragment.binding!!.a0.d.visibility = GONE
                fragment.binding!!.a0.e.visibility = GONE
                fragment.binding!!.a0.b.visibility = GONE
                fragment.logEventWithJsonSafe(
                    "END-RIDE-FEEDBACK-2MIN",
                    KotlinUtility.buildJsonObject(RideEndFragmentRateRideEventParams(fragment))
                )
                // -1 is below any non-negative APP_FEEDBACK_TRIGGER_RATING, which
                // RideEndFragmentInitObserversClosure3 compares against ratingCount.
                fragment.ratingCount = -1
                // bottomSheetBehavior must be non-null here. The branches differ only when reusing
                // an existing sheet: when expanded, that path skips setFitToContents and posts
                // code 5; in any other state it sets fitToContents and posts code 3. Creating a
                // new sheet posts code 2 in both.
                when (fragment.bottomSheetBehavior!!.state) {

                    BottomSheetBehavior.STATE_EXPANDED -> {
                        fragment.feedbackFragment?.let { feedbackBSFragment ->
                            fragment.bottomSheetBehavior!!.isHideable = true
                            // An existing feedbackFragment that is not added posts nothing; only
                            // isHideable changes.
                            if (feedbackBSFragment.isAdded) Handler(Looper.getMainLooper())
                                .postDelayed(
                                    RideEndRunnable(5, fragment),
                                    300
                                )
                        } ?: run {
                            fragment.bottomSheetBehavior!!.isHideable = true
                            fragment.bottomSheetBehavior!!.setFitToContents(true)

                            // The new sheet gets the ride's bikeCategory, the feedback response
                            // and bikeGroup, which defaults to 0 when null.
                            fragment.feedbackFragment = if (fragment.endRideResponse != null) {
                                UserFeedbackBSFragment.newInstance(
                                    fragment.endRideResponse!!.bikeCategory, fragment.feedbackResponse,
                                    fragment.endRideResponse?.bikeGroup ?: 0
                                )
                            } else {
                                UserFeedbackBSFragment.newInstance(
                                    AppConstants.BikeCategory.Miracle.id, fragment.feedbackResponse,
                                    fragment.endRideResponse?.bikeGroup ?: 0
                                )
                            }
                            // The fragment is registered as the sheet's callback before the sheet
                            // is added.
                            fragment.feedbackFragment!!.callback = fragment
                            fragment.addFragment(fragment.feedbackFragment!!, UserFeedbackBSFragment::class.java.name, false)
                            fragment.binding!!.b.visibility = VISIBLE


                            // Code 2 runs 300 ms after the new sheet is added and b is shown.
                            Handler(Looper.getMainLooper())
                                .postDelayed(
                                    RideEndRunnable(2, fragment),
                                    300
                                )


                        }
                    }

                    else -> {
                        // Covers every bottom-sheet state other than STATE_EXPANDED.
                        fragment.feedbackFragment?.let { feedbackBSFragment ->
                            fragment.bottomSheetBehavior!!.isHideable = true
                            fragment.bottomSheetBehavior!!.setFitToContents(true)
                            if (feedbackBSFragment.isAdded) Handler(Looper.getMainLooper())
                                .postDelayed(
                                    RideEndRunnable(3, fragment),
                                    300
                                )
                        } ?: run {
                            fragment.bottomSheetBehavior!!.isHideable = true
                            fragment.bottomSheetBehavior!!.setFitToContents(true)

                            fragment.feedbackFragment = if (fragment.endRideResponse != null) {
                                UserFeedbackBSFragment.newInstance(
                                    fragment.endRideResponse!!.bikeCategory,
                                    fragment.feedbackResponse, fragment.endRideResponse?.bikeGroup ?: 0
                                )
                            } else {
                                UserFeedbackBSFragment.newInstance(
                                    AppConstants.BikeCategory.Miracle.id,
                                    fragment.feedbackResponse, fragment.endRideResponse?.bikeGroup ?: 0
                                )
                            }
                            fragment.feedbackFragment!!.callback = fragment
                            fragment.addFragment(
                                fragment.feedbackFragment!!,
                                UserFeedbackBSFragment::class.java.name,
                                false
                            )
                            fragment.binding!!.b.visibility = VISIBLE

                            Handler(Looper.getMainLooper())
                                .postDelayed(
                                    RideEndRunnable(2, fragment),
                                    300
                                )
                        }
                    }
                }
            } else {
                Timber.d("checkFor2MinLessJourney NO")
                fragment.binding!!.a0.d.visibility = View.VISIBLE

                // Wait for the views to be laid out before acting on them
                if (fragment.binding!!.a0.c.isLaidOut && !fragment.binding!!.a0.c.isLayoutRequested) {
                    // With a0.c already laid out, a listener is attached only while a0.f still
                    // needs layout; if a0.f is laid out too, nothing more happens here.
                    if (!fragment.binding!!.a0.f.isLaidOut || fragment.binding!!.a0.f.isLayoutRequested) {
                        fragment.binding!!.a0.f.addOnLayoutChangeListener(
                            RideEndFragmentCheckFor2MinLessJourneyLambdaInlinedDoOnLayoutClosure49x1()
                        )

                    }
                } else {
                    // a0.c is not laid out yet, so the fragment-aware listener is attached to it
                    // instead, and the a0.f check is not made.
                    fragment.binding!!.a0.c.addOnLayoutChangeListener(
                        RideEndFragmentCheckFor2MinLessJourneyInlinedDoOnLayoutClosure(fragment)
                    )
                }

            }
        }

    }
}
