/*
 * Handles clicks on the issue-report screen through one listener class whose behaviour is picked
 * by the action number passed in. Action 0 forwards submit to the fragment's callback. Action 1
 * opens ActionsActivity through the fragment's result launcher. Action 2 reverse-geocodes the
 * current location into the fragment's GeocoderHandler. Any other value gathers the checked chips
 * into the fragment's selectedIssueIds, builds an IssuesRequest from form fields and fragment
 * arguments, validates it and enqueues it with RestClient.
 */
package app.talvelor.bike.ui.helpAndSupport.fragments

import android.content.Intent
import android.view.View
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.appConstants.FragmentConstants
import app.talvelor.bike.appConstants.ResponseCodes
import app.talvelor.bike.models.requestObjects.IssuesRequest
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.util.GeoCodeLocation
import app.talvelor.bike.util.Util
import app.talvelor.bike.util.Validator
import timber.log.Timber

class ReportIssueClickListener
    (private val fragment: ReportIssueFragment, private val action: Int) : View.OnClickListener {
        override fun onClick(view: View) {
            when (action) {
                0 -> {
                    fragment.callback?.onSubmitClicked()
                }
                1 -> {
                    // This flag is set on the application singleton before the launch, so it
                    // already holds when the launched activity starts.
                    YuluConsumerApplication.getInstance().notificationsEnabled = true
                    val intent = Intent(fragment.activity, ActionsActivity::class.java)
                    // The launched activity reads these two extra keys. Its result comes back
                    // through fragment.resultLauncher rather than to this listener.
                    intent.putExtra("OPEN_FRAG", FragmentConstants.mapWithRideFragmentAliasName)
                    intent.putExtra("NOT_SHOW_CAUTION_BELOW_TEXT", true)
                    fragment.resultLauncher.launch(intent)
                }
                2 -> {
                    // Reverse-geocode the current location
                    val locationGet = LocationHelper.getInstance().latLng
                    // The location is read from the LocationHelper singleton at click time, and
                    // each click creates a new GeocoderHandler to receive the address.
                    GeoCodeLocation.reverseGeocode(locationGet.latitude, locationGet.longitude, fragment.GeocoderHandler())
                }
                else -> {
                    // Collect the selected issues, validate the form and submit the report
                    fragment.selectedIssueIds.clear()
                    if (fragment.isForBikeIssue) {
                        // In the bike flow, only the Miracle and Move categories collect chips.
                        // Any other category id leaves the list empty, so isValid rejects the
                        // report with the issue-count toast.
                        if (fragment.bikeCategoryId == AppConstants.BikeCategory.Miracle.id) {
                            fragment.collectIssueIds(
                                fragment.binding.miracleLayout.chip1Mi,
                                fragment.binding.miracleLayout.chip2Mi, fragment.binding.miracleLayout.chip3Mi, fragment.binding.miracleLayout.chip4Mi,
                                fragment.binding.miracleLayout.chip5Mi, fragment.binding.miracleLayout.chip6Mi, fragment.binding.miracleLayout.chip7Mi, fragment.binding.miracleLayout.chip8Mi
                            )
                        } else if (fragment.bikeCategoryId == AppConstants.BikeCategory.Move.id) {
                            fragment.collectIssueIds(
                                fragment.binding.moveLayout.chip1, fragment.binding.moveLayout.chip2, fragment.binding.moveLayout.chip3FrontWheel, fragment.binding.moveLayout.chip3RearWheel,
                                fragment.binding.moveLayout.chip4,
                                fragment.binding.moveLayout.chip5, fragment.binding.moveLayout.chip6, fragment.binding.moveLayout.chip7, fragment.binding.moveLayout.chip8,  fragment.binding.moveLayout.chip9)
                        }
                    } else {
                        fragment.collectIssueIds(
                            fragment.binding.misuseLayout.misuseChip1, fragment.binding.misuseLayout.misuseChip2, fragment.binding.misuseLayout.misuseChip3, fragment.binding.misuseLayout.misuseChip4,
                            fragment.binding.misuseLayout.misuseChip5)
                    }
                    Timber.d(fragment.selectedIssueIds.toString())

                    var issueCategory : String? = null
                    var bikeName : String? = null
                    var customerId : String? = null

                    // The bike name joins the seven single fields in order without trimming. For
                    // example, "A", "B", "", "1", "", "", "" gives "AB1", because empty fields add
                    // nothing.
                    bikeName = fragment.binding.et1.text.toString() + fragment.binding.et2.text.toString() +
                            fragment.binding.et3.text.toString() + fragment.binding.et4.text.toString() + fragment.binding.et5.text.toString() + fragment.binding.et6.text.toString() +
                            fragment.binding.et7.text.toString()

                    val latLng = LocationHelper.getInstance().latLng
                    val journeyId = fragment.arguments?.getString("JOURNEY_ID")
                    val question_id = fragment.arguments?.getString("QUESTION_ID")
                    // These argument reads give null when the fragment has no arguments or the key
                    // is absent.
                    issueCategory = fragment.arguments?.getString("ISSUE_TYPE")
                    customerId = fragment.binding.emailInput.text.toString()
                    val address = fragment.binding.locationInput.text.toString()
                    val comment = fragment.binding.commentsInput.text.toString()

                    val imageList = fragment.imageList
                    val subjectName = fragment.arguments?.getString("SUBJECT")
                    val issuesRequest = IssuesRequest()
                    issuesRequest.appVersion =
                        ResponseCodes.platformVersion
                    issuesRequest.email = customerId
                    // The bike flow always sends the fixed type "bike_issue". Otherwise the
                    // ISSUE_TYPE argument is sent as is, possibly null.
                    if (fragment.isForBikeIssue) {
                        issuesRequest.report_type = "bike_issue"
                    } else {
                        issuesRequest.report_type = issueCategory
                    }
                    issuesRequest.bike_name = bikeName
                    // Only the literal "0" skips the journey id. A null journeyId is not equal to
                    // "0", so setJourneyID(null) is still called.
                    if (journeyId != "0") issuesRequest.setJourneyID(journeyId)
                    issuesRequest.address = address
                    issuesRequest.comments = comment
                    issuesRequest.subject= subjectName
                    issuesRequest.setKeyToImprove(fragment.selectedIssueIds)
                    issuesRequest.uriList = imageList
                    issuesRequest.latitude = latLng.latitude
                    issuesRequest.longitude = latLng.longitude
                    issuesRequest.question_id = question_id
                    // A network request is made only when validation passes and a network is
                    // available. The progress indicator is shown just before enqueueing, and the
                    // response goes to ReportIssueFragmentSubmitClosure. Offline, the user gets a
                    // toast and nothing is sent.
                    if (isValid(issuesRequest)) {
                        if (Util.isNetworkAvailable(fragment.context)) {
                            fragment.showProgress(false)
                            RestClient.getInstance().api.userReportRaiseIssue(issuesRequest).enqueue(ReportIssueFragmentSubmitClosure(fragment))
                        } else {
                            fragment.showToastIfAttached(fragment.getString(R.string.no_internet_conn))
                        }
                    }
                }
            }
        }

        // The checks run in a fixed order and stop at the first failure, showing one toast:
        // location, bike number, at least one issue, email present, email format, then the
        // description rules. Location and comments are tested untrimmed, while the bike fields and
        // email are trimmed first.
        private fun isValid(issuesRequest: IssuesRequest): Boolean {
            return if (fragment.binding.locationInput.text.toString().isEmpty()) {
                fragment.showToastIfAttached("Enter vehicle location")
                false
            } else if (fragment.binding.et1.text.toString().trim().isEmpty() && fragment.binding.et2.text.toString().trim().isEmpty()
                && fragment.binding.et3.text.toString().trim().isEmpty() && fragment.binding.et4.text.toString().trim().isEmpty()
                && fragment.binding.et5.text.toString().trim().isEmpty() && fragment.binding.et6.text.toString().trim().isEmpty()
                && fragment.binding.et7.text.toString().trim().isEmpty()
            ) {
                fragment.showToastIfAttached(fragment.getString(R.string.not_valid_bike))
                false
            } else if (fragment.selectedIssueIds.size == 0) {
                fragment.showToastIfAttached("Choose least one issue")
                false
            } else if (fragment.binding.emailInput.text.toString().trim().isEmpty()) {
                fragment.showToastIfAttached("Enter email address")
                false
            } else if (!Validator.isValidEmail(fragment.binding.emailInput.text.toString().trim())) {
                fragment.showToastIfAttached("Enter proper email address")
                false
            } else if (fragment.selectedIssueIds.contains(8) && fragment.binding.commentsInput.text.toString().isEmpty()) {
                fragment.showToastIfAttached("Add description")
                false
            } else if ((fragment.selectedIssueIds.contains(5) && !fragment.isForBikeIssue)) {
                if (fragment.binding.commentsInput.text.toString().isEmpty()) {
                    fragment.showToastIfAttached("Add description")
                    false
                } else {
                    true
                }
            } else {
                true
            }
        }
    }
