/*
 * Routes LiveData deliveries to many screens through one Observer type. The constructor pairs a
 * target object (a dialog, fragment, activity or state-machine check) with an integer branch, and
 * each onChanged call runs the handler for that branch. Each handler casts the target and the
 * emitted value to its own types. It then writes into the target's binding, fields or view model,
 * or starts a network call. The dispatcher keeps no state of its own; state lives on the target
 * and in global holders such as UpdatedLocation and KotlinUtility. The branch must match the
 * target's type, and handlers that use binding!! expect the binding to be set whenever a value
 * arrives.
 */
package app.talvelor.bike.dialogs.countryCodeDialog

import android.location.Location
import android.view.View
import androidx.lifecycle.Observer
import app.talvelor.bike.base.RoundCornersTransform
import app.talvelor.bike.dialogs.countryCodeDialog.model.CountryCodeDataModel
import app.talvelor.bike.dialogs.countryCodeDialog.model.CountryExtractor
import app.talvelor.bike.lease.models.AvailablePlans
import app.talvelor.bike.lease.models.LtrHourTransaction
import app.talvelor.bike.lease.models.LtrHourlySendEmailRequest
import app.talvelor.bike.lease.rental.LtrHourInvoiceListFragment
import app.talvelor.bike.lease.rental.LtrHourInvoiceListFragmentInitAdapterClosure2x1x1x1
import app.talvelor.bike.lease.rental.LtrHourPlanListFragment
import app.talvelor.bike.logistics.navigations.UpdatedLocation
import app.talvelor.bike.logistics.ui.activites.LogisticsHomeActivity
import app.talvelor.bike.models.gmapsresponse.GmapsDirectionsApiResponse
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.roomDb.entity.Faq_categories
import app.talvelor.bike.stateMachine.AppState
import app.talvelor.bike.stateMachine.DemoStateMachineCheck
import app.talvelor.bike.stateMachine.demoModel.DemoModelTest
import app.talvelor.bike.stateMachine.stateConstants.StateConst
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets.PreRideRouteDetailsBSFragment
import app.talvelor.bike.ui.helpAndSupport.HelpAndSupportActivity
import app.talvelor.bike.ui.helpAndSupport.fragments.SubCategoryQuestionListFragment
import app.talvelor.bike.ui.onboarding.LoginOptionFragment
import app.talvelor.bike.ui.onboarding.OnBoardingFragment
import app.talvelor.bike.ui.rewardPoints.fragments.YuluVoltIntroFragment
import app.talvelor.bike.ui.rewardPoints.models.LoyaltyPointsIntroResponse
import app.talvelor.bike.ui.wynn_charger.fragments.ChargerHomeFragment
import app.talvelor.bike.util.KotlinUtility
import com.google.maps.android.PolyUtil
import com.squareup.picasso.Picasso
import timber.log.Timber
import kotlin.math.ceil

// Shared LiveData observer; branch selects which screen's handler runs for the target.
class ObserverDispatcher(val target: Any, val branch: Int): Observer<Any?>
{
    /**
     * Branches 0 to 10 have handlers, and any other branch ignores every value. The casts are not
     * checked against the branch, so a target or value of the wrong type for the chosen branch
     * throws ClassCastException at its first cast.
     */
    override fun onChanged(value: Any?) {
        when (branch) {
            0 -> {
                val countryCodeDialog = target as CountryCodeDialog
                val filteredList = value as ArrayList<CountryCodeDataModel>
                Timber.d("filter data recieved")
                // fullListSize holds the size of the first, unfiltered list: while it is 0 the first
                // delivery records it, and afterwards only a list of that same size shows the
                // first divider, so any filtered subset hides it.
                if (countryCodeDialog.fullListSize == 0 || countryCodeDialog.fullListSize == filteredList.size) {
                    countryCodeDialog.fullListSize = filteredList.size
                    countryCodeDialog.adapter.showFirstDivider = true
                } else {
                    countryCodeDialog.adapter.showFirstDivider = false
                }

                // The same list instance is cleared and refilled rather than replaced.
                // notifyDataSetChanged then redraws every row, and the scroll resets to the top so
                // each new filter result starts at its first entry.
                countryCodeDialog.countryCodes.apply {
                    clear()
                    addAll(filteredList)

                }
                countryCodeDialog.adapter.notifyDataSetChanged()
                countryCodeDialog.binding!!.rvCountryCodeList.scrollToPosition(0)

            }
            1 -> {
                val fragment = target as LtrHourInvoiceListFragment
                val nullableInvoiceDetail = value as LtrHourTransaction?
                nullableInvoiceDetail?.let {
                    val request =
                        LtrHourlySendEmailRequest(-1, it.reservationId)
                    RestClient.getInstance().api.sendInvoiceToMail(request)?.enqueue(LtrHourInvoiceListFragmentInitAdapterClosure2x1x1x1(fragment))

                }
            }
            2 -> {
                val fragment = target as LtrHourPlanListFragment
                val plan = value as AvailablePlans?
                plan?.let {
                    fragment.selectedPlan = it
                    fragment.binding!!.btnContinue.isEnabled = true
                } ?: run {
                    fragment.binding!!.btnContinue.isEnabled = false
                }
            }
            3 -> {
                val activity = target as LogisticsHomeActivity
                val location = value as Location
                location.toString()
                // Every fix is recorded in UpdatedLocation.lastLocation. The view model only
                // receives it while the user is online and at least one minute has passed since
                // the last forwarded fix.
                UpdatedLocation.lastLocation = location
                val viewModel = activity.sharedViewModel
                if (viewModel.isUserOnline()) {
                    val currentTime = System.currentTimeMillis()
                    val timeDiff = currentTime - viewModel.lastUpdateTime
                    val oneMinute = 60 * 1000L

                    // With lastUpdateTime at 100000, a fix at 159999 gives 59999 and is dropped,
                    // while one at 160000 gives exactly 60000 and is forwarded, making 160000 the
                    // new baseline. A null mutableLocation skips the post but still moves the
                    // baseline.
                    if (timeDiff >= oneMinute) {
                        viewModel.mutableLocation?.value = location
                        viewModel.lastUpdateTime = currentTime
                    }
                }
            }
            4 -> {
        val rideStateMachine = target as DemoStateMachineCheck
        // state.state must be non-null, since its ordinal chooses how the label is built and the
        // !! throws otherwise.
        val state = value as AppState<*>
        // Ordinals 0 and 1 also render a missing model; ordinals 2..5 only render a DemoModelTest
        when (state.state!!.ordinal) {
            0 -> {
                when (val data = state.model) {
                    is DemoModelTest -> {
                        rideStateMachine.binding!!.text.text =
                            "${data.text} *** ${data.code}"

                    }

                    // With no model, interpolating data yields the text null, so the label reads
                    // "null *** null" followed by NOT_IN_JOURNEY.
                    null -> {
                        val staticValue = StateConst.NOT_IN_JOURNEY
                        rideStateMachine.binding!!.text.text = "$data *** " + "$data$staticValue"


                    }
                }
            }

            1 -> {
                when (val data = state.model) {
                    is DemoModelTest -> {
                        rideStateMachine.binding!!.text.text =
                            "${data.text} *** ${data.code}"
                    }

                    // Same as ordinal 0, except that the suffix is IN_JOURNEY.
                    null -> {
                        val staticValue = StateConst.IN_JOURNEY
                        rideStateMachine.binding!!.text.text = "$data *** " + "$data$staticValue"

                    }
                }
            }

            // For these ordinals a missing or other model leaves the label unchanged, and ordinals
            // above 5 match no case at all.
            2, 3, 4, 5 -> {
                if (state.model is DemoModelTest) {
                    val data = state.model as DemoModelTest
                    rideStateMachine.binding!!.text.text = "${data.text} *** ${data.code}"
                }
            }
        }
            }
            5 -> {
                val routeDetailsBSFragment = target as PreRideRouteDetailsBSFragment
                val directionsApiResponse = value as GmapsDirectionsApiResponse?
                routeDetailsBSFragment.apply {
                    directionsApiResponse?.takeIf { it.routes.isNotEmpty() }?.let {
                        // Only the first route and its first leg are read; a response with no
                        // routes is skipped, and an empty legs list throws here.
                        val distance =
                            it.routes[0].legs[0].distance
                        // The leg duration is divided by 60 and rounded up, so 125 becomes 2.08
                        // and then 3, and any partial minute counts as a whole one.
                        val duration =
                            ceil(it.routes[0].legs[0].duration.value.toDouble() / 60)
                        val polyline =
                            PolyUtil.decode(it.routes[0].overviewPolyline.points)

                        routeDetailsBSFragment.binding!!.tvDropYuluZoneTime.text =
                            "Drop off Veloza Zone | ${duration.toInt()} min ride"
                        // The ride minutes are added onto walkDurationMinutes and stay accumulated
                        // there, so the ETA shows walk plus ride; for example, 4 walking plus 3
                        // riding gives "Destination ETA 7 min".
                        routeDetailsBSFragment.walkDurationMinutes += duration.toInt()
                        val destinationEta = routeDetailsBSFragment.walkDurationMinutes
                        routeDetailsBSFragment.binding!!.tvTitleDestinationEta.text = "Destination ETA $destinationEta min"
                    }
                }
            }

            6 ->
            {
                val faqSubActivity = target as HelpAndSupportActivity
                val faqCategoriesModel = value as Faq_categories
                // When the launching intent carries OPEN_FRAG, the bike category comes from its
                // BIKE_CATEGORY extra, or 0 if that extra is absent, and showFragment gets false.
                // Otherwise the category comes from categoryInfo and the flag is true. In both
                // cases the category's text is the second argument.
                if (faqSubActivity.intent != null && faqSubActivity.intent.hasExtra(
                        "OPEN_FRAG"
                    )) {
                    val bikeCategory = faqSubActivity.intent.getIntExtra(
                        "BIKE_CATEGORY", 0)
                    faqSubActivity.showFragment(SubCategoryQuestionListFragment.newInstance(faqCategoriesModel, bikeCategory), faqCategoriesModel.text, false)
                } else {
                    faqSubActivity.showFragment(SubCategoryQuestionListFragment.newInstance(faqCategoriesModel, faqSubActivity.categoryInfo.bike_category), faqCategoriesModel.text, true)
                }
            }

            7 -> {
                val fragment = target as LoginOptionFragment
                val model = value as CountryCodeDataModel
                // Nothing happens unless the fragment is attached, so a selection delivered while
                // it is detached is dropped. Otherwise the flag image loads with corner radius 10,
                // the dial code is shown, and the model is stored in
                // KotlinUtility.selectedCountryCode.
                if (fragment.isAdded){
                    Picasso.get().load(CountryExtractor.getCountryImage(model.codeName)).transform(
                        RoundCornersTransform(10f)).into(fragment.binding!!.ivCountryFlag)
                    fragment.binding!!.tvCountryCodeLoginOption.text = model.dialCode
                    KotlinUtility.selectedCountryCode = model
                }

            }
            8 -> {
                val fragment = target as OnBoardingFragment
                val isSignUpEnabled = value as Boolean?
                // The sheet observes its view model's loadingLiveData here: true shows the
                // sheet's progress, anything else hides it.
                if (isSignUpEnabled == true) {
                    fragment.showProgress()
                } else {
                    fragment.hideProgress()
                }
                }

            9 -> {
                val fragment = target as YuluVoltIntroFragment
                val response = value as LoyaltyPointsIntroResponse?
                fragment.apply {
                    // The response, including null, replaces introResponse as delivered.
                    introResponse = response
                }
            }
            10 -> {
                // A null value returns from onChanged before handleResponse is called. The call
                // runs with ChargerHomeFragment's companion object as the with receiver, so
                // members declared there are in scope.
                with(ChargerHomeFragment) { (target as ChargerHomeFragment).handleResponse(value ?: return) }
            }

            // Cases 11 (verification sheet), 12 (offer strip) and 13 (verify error) served PayU
            // screens that stay out of the build (com/payu/ui/view/customViews, handlers/g and
            // InternalConfig are in no served release); nothing in the app builds those selectors.
        }
    }

}
