/*
 * Routes click events from many screens, dialogs, a service and an activity through one listener
 * type that is chosen by an integer action code. Each ViewClickHandler is built with the object
 * that owns the clicked view and one of the companion constants, and onClick branches on that code
 * alone. Each branch casts the stored target to the one concrete type it expects, so the code and
 * the target must be paired correctly when the listener is created. The branches dismiss or cancel
 * dialogs, navigate back, log analytics events, write preferences, open system screens or external
 * apps, and chain into follow-up sheets.
 */
package app.talvelor.bike.dialogs.countryCodeDialog

import android.app.Activity
import android.content.ComponentCallbacks
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.analytics.AnalyticsHelper
import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.dialogs.bottomsheetDialogs.BottomSheetType
import app.talvelor.bike.dialogs.bottomsheetDialogs.GeneralBottomSheetDialog
import app.talvelor.bike.dialogs.imageViewerDialog.FullScreenImageViewPagerDialogFragment
import app.talvelor.bike.lease.rental.LtrHourInvoiceListFragment
import app.talvelor.bike.models.stories.StoryTouchPoint
import app.talvelor.bike.services.LocationTrackingService
import app.talvelor.bike.ui.NotificationActivity
import app.talvelor.bike.ui.cameraX.CameraXFragment
import app.talvelor.bike.ui.dashboard.ActionsActivity
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets.GetVehicleInfoFromBleBSDialog
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets.MapGuideDialogFragment
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets.MoveBSFragment
import app.talvelor.bike.ui.dashboard.pranvayu.fragments.PranVayuReturnFragment
import app.talvelor.bike.ui.dashboard.pranvayu.fragments.PranVayuReturnFragmentSetClickListenersClosure1x1
import app.talvelor.bike.ui.issuesPopup.IssuesPopupFragment
import app.talvelor.bike.ui.ltr.fragments.LtrJourneyMapIntroCallback
import app.talvelor.bike.ui.ltr.popups.TokenEducationPopup
import app.talvelor.bike.ui.ltr.popups.YMaxIntroBottomSheet
import app.talvelor.bike.ui.ltrRecommendation.LtrUsageHistoryFragment
import app.talvelor.bike.ui.ltrRecommendation.LtrViewPagerFragment
import app.talvelor.bike.ui.nps.NpsFeedbackBottomsheet
import app.talvelor.bike.ui.nps.NpsSubmitBottomsheet
import app.talvelor.bike.ui.onboarding.LoginWithPasswordFragment
import app.talvelor.bike.ui.onboarding.OnBoardingFragment
import app.talvelor.bike.ui.permissionAndGps.PermissionAndGpsActivity
import app.talvelor.bike.ui.permissionAndGps.fragments.EnableGpsFragment
import app.talvelor.bike.ui.permissionAndGps.fragments.LocationPermissionReasonFragment
import app.talvelor.bike.ui.profileV2.dialogs.AddCompanyBottomSheet
import app.talvelor.bike.ui.promotionsV2.OffersTAndCBottomSheet
import app.talvelor.bike.ui.reportError.CrashActivity
import app.talvelor.bike.ui.rideCharges.ChooseCityDialogFragment
import app.talvelor.bike.ui.saverAndEcash.SaverAndEcashDynamicFragment
import app.talvelor.bike.ui.saverpacks.SaverPacksFragment
import app.talvelor.bike.ui.securityDeposit.RideChargesBSFragment
import app.talvelor.bike.ui.splash.SplashActivity
import app.talvelor.bike.ui.stories.StoriesLanguagesDialogFragment
import app.talvelor.bike.ui.wallet.fragments.EcashYMFragment
import app.talvelor.bike.ui.wallet.fragments.YuluMoneyDetailsInterfaceFragToYM
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.util.Util

/**
 * Holds the owner of the clicked view as a plain ComponentCallbacks, so activities, fragments and
 * services can all be passed. Pairing a code with a target of another type throws
 * ClassCastException at the cast in onClick.
 */
class ViewClickHandler(
    val target: ComponentCallbacks,
    val actionCode: Int
) :
    View.OnClickListener {
    /**
     * The clicked view is ignored; only actionCode decides the branch, and the same instance
     * always runs the same branch.
     */
    override fun onClick(view: View?) {
        when (actionCode) {
            PREFIX_CODE_CANCEL_CLICK_INDEX -> {
                (target as CountryCodeDialog).dialog?.cancel()
                // The safe call skips logging when the application instance is null, after the
                // dialog has already been cancelled.
                YuluConsumerApplication.getInstance()?.logEvent("ONBD-CD_CLOSE_CTA-BTN")
            }

            IMAGE_VIEWER_CLOSE_CLICK -> {
                (target as FullScreenImageViewPagerDialogFragment).dismiss()
            }

            INVOICE_LIST_BACK_CLICK -> {
                (target as LtrHourInvoiceListFragment).activity?.onBackPressed()
            }

            LOCATION_SERVICE_STOP_UPDATION -> {
                // Location updates are stopped before the service stops itself.
                val service = target as LocationTrackingService
                service.stopLocationUpdates()
                service.stopSelfService()
            }
            ERROR_WEB_RELOAD -> {
                (target as NotificationActivity).reloadWebView()
            }
            FRONT_BACK_CAMERA_CHANGE -> {
                target as CameraXFragment
                // The selector flips between the default back and front cameras. Any other
                // selector is left as it is.
                if (target.cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
                    target.cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA

                } else if (target.cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA) {
                    target.cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                }
                // startCamera runs in every case, so the camera is restarted even when the
                // selector was not one of the two defaults.
                target.startCamera()
            }
            GET_VH_FROM_BLEBS_NEED_HELP_CLICK -> {
                val dialog = target as GetVehicleInfoFromBleBSDialog
                // The callback receives the string before the sheet is dismissed, so its handler
                // runs while the dialog still exists.
                dialog.callback.invoke("need_help")
                dialog.dismissSafely()
            }
            GUIDE_DI_CANCEL_CLICK -> {
                (target as MapGuideDialogFragment).dismiss()
            }

            MOVE_BS_NAVIGATE_CLICK -> {
                (target as MoveBSFragment).destination?.let {
                    try {
                        // Builds a navigation URI from the destination's latitude and longitude
                        // and a key read from string resources. Any exception raised from here to
                        // startActivity is caught below.
                        val gmmIntentUri: Uri = Uri.parse("google.navigation:q="+it.latitude+","+it.longitude+"&mode=w&key="+ YuluConsumerApplication.getInstance().getString(
                            R.string.secureMapApiKey))
                        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                        val context : Context? = target.attachedContext
                        // The intent is sent only when the sheet has a context with a package
                        // manager and the maps app is installed. Otherwise the click does nothing
                        // and shows no fallback.
                        if (context != null && context.packageManager != null) {
                            if (Util.isGoogleMapsInstalled(target.attachedContext)) {
                                // Pinning the package makes the maps app handle the intent instead
                                // of letting the system choose an app.
                                mapIntent.setPackage("com.google.android.apps.maps")
                                target.attachedContext?.startActivity(mapIntent)
                            }
                        }


                    }catch (e:Exception){
                        // Failures are logged and swallowed, so a bad URI or a missing activity
                        // does not crash the click.
                        CommonUtils.logException(e)
                    }
                }
            }
            PRANVAYU_RETURN_CONFIRM -> {
                val targetFrag = target as PranVayuReturnFragment
                // The confirm sheet gets the fragment's context, the end-ride type, and a closure
                // that holds the fragment so the sheet's buttons can call back into it.
                val sheet = GeneralBottomSheetDialog(
                    (targetFrag.requireContext()),
                    BottomSheetType.END_RIDE_CONFIRM,
                    PranVayuReturnFragmentSetClickListenersClosure1x1(targetFrag)
                )
                // The sheet is configured, given the return message, made cancelable both by
                // touching outside and by back, and then shown.
                sheet.apply {
                    configure()
                    setMessage(targetFrag.getString(R.string.pranvayu_return_message))
                    allowCancelOnTouchOutside()
                    allowCancel()
                    show()
                }
            }
            CHATBOT_POPUP_CLOSE_CLICK -> {
                YuluConsumerApplication.getInstance().logEvent("CHATBOT-POPUP_CLOSE_CTA")
                (target as IssuesPopupFragment).dismiss()
            }
            INTRO_POPUP_GOT_IT_CLICK -> {
                val popup = (target as TokenEducationPopup)
                // A null withSwap is treated as false, so that case reports the battery-swap event
                // and skips the analytics call.
                if (popup.withSwap == true){
                    popup.callback?.onSheetEvent("BIKE-ATTACH-INTRO-POPUP_GOT-IT_CTA-BTN", null)
                    AnalyticsHelper.trackEvent("LTR_TOKEN_INFO_POPUP_CONFIRM_CLICKED")
                } else popup.callback?.onSheetEvent("BATTERY-SWAP-INTRO-POPUP_GOT-IT_CTA-BTN", null)
                // The NPS sheet is shown with showNow on the popup's parent manager, so it outlives
                // the popup dismissed below.
                val npsData = popup.npsData
                if (npsData != null) {
                    // The feedback sheet is built from the popup's NPS data and value, with the
                    // fixed source and type strings.
                    NpsFeedbackBottomsheet.newInstance(npsData, popup.npsValue, "ltr_activation", "GM").apply {
                        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme)
                        showNow(popup.parentFragmentManager, NpsFeedbackBottomsheet::class.java.name)
                    }
                }
                popup.dismiss()
                if (popup.withSwap == true) {
                    // Stores false in device preferences under the key that matches the branch
                    // taken. A null withSwap writes the without-swap key.
                    CommonUtils.putBooleanPref(LocalStorage.getInstance(popup.requireContext()).devicePrefs, "TOKEN_EDUCATION_WITH_SWAP", false)
                } else CommonUtils.putBooleanPref(LocalStorage.getInstance(popup.requireContext()).devicePrefs, "TOKEN_EDUCATION_WITHOUT_SWAP", false)

            }
            YMAX_INTRO_GOT_IT_CLICK -> {
                // The local name shadows the property, so target below refers to the cast bottom
                // sheet.
                val target = target as YMaxIntroBottomSheet
                target.activityCallback.onEventTriggered("BIKE-ATTACH-INTRO-POPUP_GOT-IT_CTA-BTN", null)
                AnalyticsHelper.trackEvent("LTR_TOKEN_INFO_POPUP_CONFIRM_CLICKED")
                target.arguments?.run {
                    // Swap-station info is shown only when the argument is present and false. A
                    // missing key, true, or missing arguments all skip it.
                    if (containsKey("NO_SWAP_STATION") && !getBoolean(
                            "NO_SWAP_STATION")) {
                        (target.introCallback as LtrJourneyMapIntroCallback).journeyMapFragment.showSwapStationInfo()
                    }
                }
                (target.introCallback as LtrJourneyMapIntroCallback).apply {
                    // The intro callback's resultCode decides whether the map's view model is told
                    // to show the intro again. postValue delivers the value asynchronously on the
                    // main thread.
                    if (resultCode == Activity.RESULT_OK) {
                        journeyMapFragment.viewModel.showYMaxIntro.postValue(true)
                    }
                }
                val npsData = target.npsData
                if (npsData != null) {
                    // As in the token popup, the feedback sheet is attached with showNow to the
                    // sheet's parent manager before the sheet dismisses itself.
                    NpsFeedbackBottomsheet.newInstance(npsData, target.npsValue, "ltr_activation", "GM").apply {
                        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme)
                        showNow(target.parentFragmentManager, NpsFeedbackBottomsheet::class.java.name)
                    }
                }
                // Dismissal comes last, after the callbacks and the feedback sheet have been
                // triggered.
                target.dismiss()
            }
            LTR_MONTHLY_INVOICE_BACK_CLICK_INDEX -> {
                (target as LtrUsageHistoryFragment).requireActivity()
                    .let { (it as ActionsActivity).navigateBack() }
            }

            LTR_RIDE_DETAILS_BACK_CLICK_INDEX -> {
                (target as LtrViewPagerFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            NPS_SUBMIT_GOT_IT_CLICK -> {
                YuluConsumerApplication.getInstance().logEvent("NPS-THANKYOU-POPUP_GOT-IT_CTA-BTN")
                (target as NpsSubmitBottomsheet).dismiss()
            }

            LOGIN_WITH_PASSWORD_MASK_CLICK_INDEX -> {
                val loginFragment = target as LoginWithPasswordFragment
                // isPasswordMasked is flipped, and the password field gets the transformation that
                // pairs with the old state. Each click alternates between the two lazily created
                // transformations.
                if(loginFragment.isPasswordMasked){
                    loginFragment.isPasswordMasked = false
                    loginFragment.binding.etPassword.transformationMethod = loginFragment.maskPasswordTransformation.value
                } else{
                    loginFragment.isPasswordMasked = true
                    loginFragment.binding.etPassword.transformationMethod = loginFragment.hideReturnsTransformation.value
                }
                // Moves the cursor back to the end of the text after the transformation changes. A
                // null text gives position 0.
                loginFragment.binding.etPassword.setSelection(loginFragment.binding.etPassword.text?.length ?: 0)
            }
            ONBOARDING_BACK_PRESSED -> {
                val fragment = (target as OnBoardingFragment)
                fragment.view?.findViewById<View>(R.id.iv_back)
                // The fragment is looked up by tag, but the back stack is popped by entry name;
                // both use the class name. If it is found, that entry and everything above it are
                // popped. Otherwise only the top entry is popped.
                if (fragment.childFragmentManager.findFragmentByTag(LoginWithPasswordFragment::class.java.name) != null)
                    fragment.childFragmentManager.popBackStack(LoginWithPasswordFragment::class.java.name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                else fragment.childFragmentManager.popBackStack()
            }
            ENABLE_LOCATION_SERVICES_CLICK_INDEX -> {
                ((target as EnableGpsFragment).callback as PermissionAndGpsActivity).enableGps()
            }
            ENABLE_LOCATION_PERM_CLICK_INDEX -> {
               (target as LocationPermissionReasonFragment).let {
                   // Missing arguments or a missing key count as false, which leads to the runtime
                   // permission request.
                   val isSetting = it.arguments?.getBoolean("IS_SETTING",false) ?: false
                   if (isSetting) {
                       // The fragment's callback must be the permission activity. The event is
                       // logged on it before the settings screen opens.
                       val activity = (it.callback as PermissionAndGpsActivity).apply {
                           logPlainEvent("PERM-LOC_GO-TO-SETTINGS_CTA-BTN")
                       }
                       // Opens this app's system details screen, built from a package URI of the
                       // activity's package name, and starts it for a result with request code 36.
                       activity.startActivityForResult(Intent().apply {
                           action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                           data = Uri.fromParts("package", activity.packageName, null)
                       }, 36)
                   } else {
                       // Requests fine location from the host activity under request code 34. The
                       // grant or denial comes back through that activity's permission result
                       // callback.
                       ActivityCompat.requestPermissions((it.callback as PermissionAndGpsActivity).apply {
                           logPlainEvent("PERM-LOC_ENABLE-LOCATION_CTA-BTN")
                       }
                           , arrayOf<String>(android.Manifest.permission.ACCESS_FINE_LOCATION),
                           34)
                   }
                }
            }
            ADD_COMPANY_GOT_IT_INDEX -> {
                (target as AddCompanyBottomSheet).onCompleteAction.invoke()
                // The completion action runs before the sheet is dismissed.
                target.dismiss()
            }
            OFFER_INFO_CONTINUE_CLICK_INDEX -> {
                YuluConsumerApplication.getInstance().logEvent("OFFERS-TNC_CONTINUE_CTA-BTN")
                (target as OffersTAndCBottomSheet).dismiss()
            }
            CRASH_ACTIVITY_GOT_IT_CLICK_INDEX -> {
                val crashActivity = target as CrashActivity
                val intent = Intent(crashActivity, SplashActivity::class.java)
                // CLEAR_TASK together with NEW_TASK removes the activities in the current task and
                // starts the splash screen as the new root.
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                )
                crashActivity.startActivity(intent)
                // finish also ends the crash screen itself after the restart has been launched.
                crashActivity.finish()
            }
            CHOOSE_CITY_DIALOG_CANCEL_CLICK_INDEX -> {
                YuluConsumerApplication.getInstance().logEvent("RD-CHRGS-POPUP_CANCEL_CTA-BTN")
                (target as ChooseCityDialogFragment).dismiss()
            }

            ECASH_PAGE_BACK_CLICK_INDEX -> {
                (target as SaverAndEcashDynamicFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            SAVER_AND_PACKS_BACK_ARROW_CLICK_INDEX -> {
                (target as SaverPacksFragment).activity!!.onBackPressed()
            }

            RIDE_CHARGES_GOT_IT_CLICK -> {
                YuluConsumerApplication.getInstance().logEvent("SD-INFO_GOT-IT_CTA-BTN")
                (target as RideChargesBSFragment).dismiss()
            }
            SL_CANCEL_CLICK -> {
                val dialog = (target as StoriesLanguagesDialogFragment)
                // The dialog is dismissed first, but its story group is still read afterwards to
                // decide whether the rental onboarding cancel event is logged.
                dialog.dismiss()
                // Only the rental-onboarding touch point logs an event; other story groups are
                // dismissed silently.
                if(dialog.storyGroup.touchPointType == StoryTouchPoint.TYPE_RENTAL_ONBOARDING.type){
                    dialog.application.logEvent("RTL-ONBD-LANG_CANCEL_CTA-BTN")
                }
            }

            // Any other action code opens the eCash history
            else -> {
                // The cast in the condition smart-casts target for the next line. When the
                // listener is null, nothing happens.
                if ((target as EcashYMFragment).listener != null){
                    val ecashCallback = (target.listener as YuluMoneyDetailsInterfaceFragToYM)
                    YuluConsumerApplication.getInstance().logEvent("YM-HS_ECASH-VIEW-ALL_CTA-BTN")
                    // The listener must implement the details interface; its details fragment is
                    // asked to open the eCash history with the argument 2.
                    ecashCallback.yuluMoneyDetailsFragment.openEcashHistory(2)
                }
            }
        }
    }


    /**
     * onClick compares actionCode against these values, so each one selects one branch. A value
     * not listed here falls through to the eCash branch.
     */
    companion object{
        public const val PREFIX_CODE_CANCEL_CLICK_INDEX = 0
        public const val IMAGE_VIEWER_CLOSE_CLICK = 1
        public const val INVOICE_LIST_BACK_CLICK = 3
        public const val LOCATION_SERVICE_STOP_UPDATION = 4
        public const val ERROR_WEB_RELOAD = 5
        public const val FRONT_BACK_CAMERA_CHANGE = 6
        public const val GET_VH_FROM_BLEBS_NEED_HELP_CLICK = 7
        public const val GUIDE_DI_CANCEL_CLICK = 8
        public const val MOVE_BS_NAVIGATE_CLICK = 9
        public const val PRANVAYU_RETURN_CONFIRM = 10
        public const val CHATBOT_POPUP_CLOSE_CLICK = 11
        public const val INTRO_POPUP_GOT_IT_CLICK = 12
        public const val YMAX_INTRO_GOT_IT_CLICK = 13
        public const val LTR_MONTHLY_INVOICE_BACK_CLICK_INDEX = 14
        public const val LTR_RIDE_DETAILS_BACK_CLICK_INDEX = 15
        public const val NPS_SUBMIT_GOT_IT_CLICK = 16
        public const val LOGIN_WITH_PASSWORD_MASK_CLICK_INDEX = 17
        public const val ONBOARDING_BACK_PRESSED = 18
        public const val ENABLE_LOCATION_SERVICES_CLICK_INDEX = 19
        public const val ENABLE_LOCATION_PERM_CLICK_INDEX = 20

        public const val ADD_COMPANY_GOT_IT_INDEX = 21
        public const val OFFER_INFO_CONTINUE_CLICK_INDEX = 22
        public const val CRASH_ACTIVITY_GOT_IT_CLICK_INDEX = 23
        public const val CHOOSE_CITY_DIALOG_CANCEL_CLICK_INDEX = 24
        public const val ECASH_PAGE_BACK_CLICK_INDEX = 25
        public const val SAVER_AND_PACKS_BACK_ARROW_CLICK_INDEX = 26
        public const val RIDE_CHARGES_GOT_IT_CLICK = 27
        public const val SL_CANCEL_CLICK = 28

    }
}
