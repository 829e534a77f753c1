/*
 * Runs onboarding as a bottom-sheet dialog that stacks its child screens (mobile number, password,
 * OTP, reset password, login options) in rootContainer through addFragment. A back press pops that
 * child stack. If the login-option screen is then gone, the hosting OnBoardingActivity finishes.
 * Otherwise the screen now on top is refreshed. Child screens call back into this fragment to log
 * analytics events, toggle the progress overlay and open the support chat. When a login succeeds,
 * saveUserAndProceed stores the user and posts two delayed steps. A network-change subscription,
 * live only between onStart and onStop, slides an offline banner in and out.
 */
package app.talvelor.bike.ui.onboarding

import android.app.Dialog
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.talvelor.bike.R
import app.talvelor.bike.YuluConsumerApplication
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.talvelor.bike.databinding.FragmentOnboardingBottomSheetBinding
import app.talvelor.bike.databinding.ToolbarOnboardBinding
import app.talvelor.bike.eventbus.NetworkChangeEvent
import app.talvelor.bike.models.User
import app.talvelor.bike.dialogs.countryCodeDialog.BottomSheetShowListener
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.onboarding.callback.BottomSheetDialogFragmentCallback
import app.talvelor.bike.ui.onboarding.callback.OnBoardingCallback
import app.talvelor.bike.ui.onboarding.models.UserStatusModel
import app.talvelor.bike.ui.onboarding.viewmodel.OnBoardingViewModel
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.util.Util
import app.talvelor.bike.dialogs.countryCodeDialog.ObserverDispatcher
import app.talvelor.bike.dialogs.countryCodeDialog.ViewClickHandler
import app.talvelor.bike.ui.dashboard.BackStackChangeHandler
import com.freshchat.consumer.sdk.ConversationOptions
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatConfig
import com.freshchat.consumer.sdk.exception.MethodNotAllowedException
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.google.gson.Gson
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import java.io.IOException
import java.util.ArrayList
import java.util.Locale

/**
 * Implements BottomSheetDialogFragmentCallback so that child screens such as ResetPasswordFragment
 * can take this fragment as their bottomSheetCallback.
 */
class OnBoardingFragment : BottomSheetDialogFragment(), BottomSheetDialogFragmentCallback {

    /** The screen's view model (no-argument constructor), made on first use. */
    val viewModel: OnBoardingViewModel by lazy {
        ViewModelProvider(this)[OnBoardingViewModel::class.java]
    }

    /**
     * Null until onCreateView runs. Every binding!! below throws if it is reached before then.
     */
    @JvmField var binding: FragmentOnboardingBottomSheetBinding? = null
    /**
     * Only saveUserAndProceed touches it, and it uses a safe call, so that step is skipped while
     * this is null.
     */
    @JvmField var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Holds the rider's phone, country code and A/B case for the logging methods. They read it
     * with safe calls, so a null model gives null JSON fields. onForgotPasswordOtpVerified creates
     * one if it is missing.
     */
    @JvmField var userStatusModel: UserStatusModel? = null
    var isPendingRegistration: Boolean = false
    /** Set while the mobile-number screen owes a deferred action for when it is shown again (back-stack handler). */
    var hasPendingUserExists: Boolean = false
    /** The OTP screen asked for a new OTP through the password screen. */
    var isNewOtpRequested: Boolean = false
    /**
     * Set in onViewCreated. It stays null if no activity is attached at that point.
     */
    @JvmField var inputMethodManager: InputMethodManager? = null
    /**
     * Set in onAttach. Back presses cast it to OnBoardingActivity to finish the host, and that
     * cast throws if it is null or of another type.
     */
    @JvmField var onBoardingCallback: OnBoardingCallback? = null
    /** OtpVerifyObserver checks it before sending the sign-up/login success event. */
    @JvmField val gson: Gson = Gson()
    private var agreementDialog: YuluAgreementDialog? = null


    /**
     * Kept static so that the listener and runnable classes can call the slides without holding
     * the fragment.
     */
    companion object {
        /** Read by BottomSheetShowListener's onboarding branch; carries no meaning of its own. */
        const val INIT_MARKER = 0

        /**
         * Acts only on a visible layout. The layout moves down by its own height while fading out;
         * for example, a 120 px banner ends at translationY 120. The end of the animation is
         * handled by the closure listener.
         */
        fun slideDown(layout: RelativeLayout) {
            if (layout.visibility == View.VISIBLE) {
                layout.animate().translationY(layout.height.toFloat()).alpha(0f)
                    .setListener(OnBoardingFragmentSlideDownClosure(layout))
            }
        }

        /**
         * Places the view one height below its slot, then animates it to 0 while fading it in.
         * This needs a measured height, because with height 0 nothing moves. That is why
         * showLayout posts the call when the view is not yet measured.
         */
        fun slideUpNow(view: View) {
            view.translationY = view.height.toFloat()
            view.animate().translationY(0f).alpha(1f)
                .setListener(OnBoardingFragmentSlideUpNowClosure(view))
        }
    }

    /**
     * Builds the dialog with the theme set in onCreate, so setStyle must run before this.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = object : BottomSheetDialog(requireContext(), theme) {
            // Always passes false to the parent, whatever the caller asks, so a tap outside never
            // cancels the sheet.
            override fun setCanceledOnTouchOutside(cancel: Boolean) {
                super.setCanceledOnTouchOutside(false)
            }

            override fun onBackPressed() {
                val count = childFragmentManager.backStackEntryCount
                if (count > 0) {
                    // The pop is immediate so that the tag lookup below sees the child stack after
                    // the pop.
                    childFragmentManager
                        .popBackStackImmediate()
                    // The sheet closes only when no login-option screen is left in the child
                    // manager.
                    if (childFragmentManager
                            .findFragmentByTag(
                                LoginOptionFragment::class.java.name
                            ) == null
                    ) {
                        // The host activity is finished only while the dialog is showing and the
                        // fragment is still added.
                        if (isShowing &&
                            this@OnBoardingFragment.isAdded
                        ) {
                            (onBoardingCallback as OnBoardingActivity).finish()
                        }
                        super.onBackPressed()
                    } else {
                        // Otherwise the screen left on top is refreshed. For the first two screen
                        // types the work is posted to that screen's root view, so it runs after
                        // the pop's layout pass.
                        val currentFragment =
                            childFragmentManager.findFragmentById(R.id.rootContainer)
                        if (currentFragment != null) {
                            if (currentFragment is UserExistsFragmentV2) {
                                val existingUser = currentFragment.binding!!.root
                                existingUser?.post(OnBoardingPostRunnable(currentFragment, 1))
                            } else if (currentFragment is LoginWithPasswordFragment) {
                                val loginWithPasswordFrag = currentFragment as LoginWithPasswordFragment
                                if (loginWithPasswordFrag.isAdded) {
                                    loginWithPasswordFrag.binding!!.root.post {
                                        loginWithPasswordFrag
                                            .setActionForRegisterAction()
                                    }
                                }
                            } else if (currentFragment is LoginOptionFragment) {
                                // The login-option screen reloads its flag directly, without
                                // posting.
                                currentFragment.loadCountryFlag()
                            }
                        }
                    }
                } else {
                    // With an empty child stack there is nothing to pop, so the back press leaves
                    // onboarding.
                    if (isShowing &&
                        this@OnBoardingFragment.isAdded
                    ) {
                        (onBoardingCallback as OnBoardingActivity).finish()
                    }
                    super.onBackPressed()
                }
            }
        }
        // Attaches BottomSheetShowListener kind 5 to the new dialog. onViewCreated sets a listener
        // of the same kind again.
        dialog.setOnShowListener(BottomSheetShowListener(this, 5))
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog reads theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        Timber.d("FCM token => ${LocalStorage.getInstance(requireContext()).fcmToken}")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // touch_outside is the dimmed area of the material bottom sheet. Clearing its click
        // listener stops taps there from dismissing the sheet. The !! throws if the dialog has no
        // window yet.
        val touchOutside = dialog?.window?.decorView?.findViewById<View>(R.id.touch_outside)
        touchOutside!!.setOnClickListener(null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding's inflate checks every required child and names the first missing one.
        val viewBinding = FragmentOnboardingBottomSheetBinding.inflate(inflater, container, false)
        // Stored so that the helpers below can reach the views.
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        inputMethodManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?

        lifecycleScope.launch(Dispatchers.Main, block = OnBoardingFragmentOnViewCreatedClosure(this))

        // The first screen is added only if none with its tag exists. After a restore the child
        // manager already holds it, and only its callback is relinked.
        if (childFragmentManager.findFragmentByTag(UserExistsFragmentV2::class.java.name) ==
            null
        ) {
            Timber.d("UserExistsFragmentV2 Created")
            val registerFragment = UserExistsFragmentV2()
            // Keeps a callback that is already set; otherwise this fragment receives the screen's
            // calls.
            registerFragment.callback = registerFragment.callback ?: this
            // Because this is a UserExistsFragmentV2, addFragment gives it the fade-in/bottom-down
            // animations.
            addFragment(registerFragment, UserExistsFragmentV2::class.java.name, true)
        } else {
            Timber.d("UserExistsFragmentV2 Already Added")
            val registerFragment = childFragmentManager.findFragmentByTag(UserExistsFragmentV2::class.java.name) as UserExistsFragmentV2
            registerFragment.callback = registerFragment.callback ?: this
        }

        // The toolbar back icon is handled by ViewClickHandler under ONBOARDING_BACK_PRESSED.
        binding!!.toolbar.ivBack.setOnClickListener(ViewClickHandler(this, ViewClickHandler.ONBOARDING_BACK_PRESSED))

        // BackStackChangeHandler kind 3 reacts to every change of the child stack.
        childFragmentManager.addOnBackStackChangedListener(BackStackChangeHandler(this, 3))

        // Replaces the show listener set in onCreateDialog with another of kind 5.
        dialog?.setOnShowListener(BottomSheetShowListener(this, 5))

        binding!!.toolbar.tvLoginIssues.setOnTouchListener(OnBoardingFragmentOnViewCreatedClosure5(this))

        // Observed with the fragment itself as lifecycle owner and dispatched through
        // ObserverDispatcher kind 8.
        viewModel.loadingLiveData.observe(this, ObserverDispatcher(this, 8))
    }

    /**
     * Hides both the overlay and the bar. It needs the binding, so it can only be called after
     * onCreateView.
     */
    fun hideProgress() {
        binding!!.progressView.visibility = View.GONE
        binding!!.progressBar.visibility = View.GONE
    }

    fun showProgress() {
        binding!!.progressView.visibility = View.VISIBLE
        binding!!.progressBar.visibility = View.VISIBLE
    }

    /**
     * Adds the screen on top of the current ones inside rootContainer, so earlier screens stay
     * beneath it. The back-stack entry is named by the tag. It does nothing while the activity is
     * missing or finishing. Any exception is recorded to Crashlytics rather than thrown.
     */
    fun addFragment(fragment: Fragment, tag: String, useCustomAnimation: Boolean) {
        try {
            if (activity != null && !activity!!.isFinishing) {
                val fm: FragmentManager = childFragmentManager
                val fragmentTransaction = fm.beginTransaction()

                if (!fm.isStateSaved && fm.findFragmentByTag(tag) == null) {
                    // A UserExistsFragmentV2 fades in and leaves downward when popped. Every other
                    // screen slides in from the right and slides back out to the right when
                    // popped.
                    if (fragment is UserExistsFragmentV2) {
                        fragmentTransaction.setCustomAnimations(
                            R.anim.fade_in,
                            0,
                            0,
                            R.anim.bottom_down
                        )
                    } else {
                        fragmentTransaction.setCustomAnimations(
                            R.anim.slide_from_right,
                            R.anim.slide_to_left,
                            R.anim.slide_from_left,
                            R.anim.slide_to_right
                        )
                    }
                    fragmentTransaction.add(
                        R.id.rootContainer,
                        fragment,
                        tag
                    )
                    fragmentTransaction.addToBackStack(tag)
                    fragmentTransaction.commit()
                    // Runs the commit now, so that the tag lookups in onBackPressed and
                    // onViewCreated find the screen at once.
                    fm.executePendingTransactions()
                } else {
                    // Popping with a null name and INCLUSIVE clears every entry. For example,
                    // adding a screen whose tag is already present empties the whole child stack
                    // instead of stacking a second copy.
                    fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
            }
        } catch (exception: Exception) {
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // When the context is not an OnBoardingCallback, the cast throws, the exception is
            // only printed, and onBoardingCallback stays null.
            onBoardingCallback = context as OnBoardingCallback?
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and unregistered in onStop, so network events reach this fragment
        // only while it is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, which the view animations need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: NetworkChangeEvent) {
        try {
            if (
                !Util.isNetworkAvailable(activity)
            ) {
                // With no network, binding.snnBar, the network banner, slides into view. Otherwise it
                // slides out if it is showing.
                showLayout(binding!!.snnBar)
            } else {
                if (Util.isNetworkAvailable(context)) {
                    slideDown(binding!!.snnBar)
                }
            }
        } catch (e: Exception) {
            // Any failure, such as a null binding after the view is gone, is recorded instead of
            // crashing.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onDestroy() {
        // Every destroy, including one for a configuration change, signs the current user out of
        // FirebaseAuth.
        FirebaseAuth.getInstance().signOut()
        super.onDestroy()
    }

    /**
     * Repeats the banner check from onMessageEvent, so the banner matches the network state
     * whenever the sheet comes back.
     */
    override fun onResume() {
        super.onResume()
        try {
            if (
                !Util.isNetworkAvailable(activity)
            ) {
                showLayout(binding!!.snnBar)
            } else {
                if (Util.isNetworkAvailable(context)) {
                    slideDown(binding!!.snnBar)
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Only acts on a GONE layout, so calling it again while the banner is showing does nothing.
     * When the layout has no height yet, the slide is posted. A view that has just turned VISIBLE
     * measures 0 until the next layout pass, and the runnable (kind 1) calls onViewPosted after
     * that pass.
     */
    fun showLayout(layout: RelativeLayout) {
        if (layout.visibility == View.GONE) {
            layout.visibility = View.VISIBLE
            layout.alpha = 0.0f
            if (layout.height > 0) {
                slideUpNow(layout)
            } else {
                val onboardingActionRunnable =
                    OnboardingActionRunnable(1, this, layout)
                layout.post(onboardingActionRunnable)
            }
        }
    }

    /** Logs a plain event of the onboarding sheet. */
    fun trackEvent(label: String) {
        logEvent(label)
    }

    /** The slide of a view posted before it was measured (OnboardingActionRunnable kind 1). */
    fun onViewPosted(view: View) {
        slideUpNow(view)
    }

    /** A tap on the bar's login issues or back: the tap is logged for the screen on top. */
    fun highlightView(viewId: Int) {
        logLoginIssueOrBack(viewId)
    }

    /** Login issues: the support chat opens with the rider's phone. */
    fun openLoginIssues(phone: String?, phoneCountryCode: String?) {
        initFreshchat(phoneCountryCode, phone)
    }

    /** The OTP was right: the signed-in rider is saved and onboarding goes on. */
    fun onSignInClicked(phone: String?, user: User, phoneCountryCode: String?) {
        saveUserAndProceed(user, "otp")
    }

    /** The password screen's "sign in with OTP": the OTP screen for login (OnBoardingSheetRunnable case 0). */
    fun showOtpBottomSheet() {
        // Runs the step at once on the calling thread, not posted.
        OnBoardingSheetRunnable(this, 0).run()
    }

    /** The password screen's "forgot password": the OTP screen of the forgot flow (case 3). */
    fun showForgotPasswordDialog() {
        OnBoardingSheetRunnable(this, 3).run()
    }

    /** Logs an onboarding step with the rider's sign-up state, A/B case and phone. */
    fun logOnboardingEvent(label: String, abCase: String?, phone: String?, phoneCountryCode: String?) {
        // Takes the newly-onboarded flag from userStatusModel, leaves screen null and sends forced
        // as false.
        logOnboardingEvent(userStatusModel?.newly_onboarded, label, abCase, null, phone, phoneCountryCode, false)
    }

    /**
     * Logs an onboarding step: whether the rider is newly onboarded, the A/B case, the screen it
     * came from and the phone; forced sends it even when event logging is switched off.
     */
    fun logOnboardingEvent(
        newlyOnboarded: Int?,
        label: String,
        abCase: String?,
        screen: String? = null,
        mobNumber: String?,
        countryCode: String?,
        forced: Boolean = false
    ) {
        // put with a null value writes a JSON null, so every key is present even when its value is
        // missing.
        val body = buildJsonObject {
            put("newly_onboarded", newlyOnboarded)
            put("ab_case", abCase)
            put("screen", screen)
            put("phone", mobNumber)
            put("phoneCountryCode", countryCode)
            put("forced", forced)
        }
        logEventWithJson(label, body)
    }

    /** Logs a registration step (sign-up or login) with the rider's ids and onboarding state. */
    fun logRegistrationEvent(
        newlyOnboarded: Int?,
        label: String,
        abCase: String?,
        userId: String?,
        userPhoneNumber: String?,
        userPhoneCountryCode: String?,
        isUserCreated: Boolean
    ) {
        // As in logOnboardingEvent, null arguments become JSON nulls rather than dropped keys.
        val body = buildJsonObject {
            put("newly_onboarded", newlyOnboarded)
            put("ab_case", abCase)
            put("user_id", userId)
            put("phone", userPhoneNumber)
            put("phoneCountryCode", userPhoneCountryCode)
            put("is_user_created", isUserCreated)
        }
        logEventWithJson(label, body)
    }

    /** Logs an analytics event through the app's event queue. */
    fun logEvent(label: String) {
        YuluConsumerApplication.getInstance().logEvent(label)
    }

    /** Logs an analytics event with a JSON body through the app's event queue. */
    fun logEventWithJson(label: String, body: JsonObject) {
        YuluConsumerApplication.getInstance().logEventJson(label, body)
    }

    /**
     * Nothing is logged without a userStatusModel. Otherwise the label goes out with the model's
     * A/B case, phone and country code.
     */
    fun trackUserStatus(label: String) {
        userStatusModel?.let {
            if (userStatusModel!!.isNewUser == 1) {
                logOnboardingEvent(
                    label,
                    abCase = userStatusModel!!.abCase,
                    phone = userStatusModel!!.phone,
                    phoneCountryCode = userStatusModel!!.phoneCountryCode
                )
            } else if (userStatusModel!!.isFor == "for_forgot_password") {
                logOnboardingEvent(
                    label,
                    abCase = userStatusModel!!.abCase,
                    phone = userStatusModel!!.phone,
                    phoneCountryCode = userStatusModel!!.phoneCountryCode
                )
            } else {
                logOnboardingEvent(
                    label,
                    abCase = userStatusModel!!.abCase,
                    phone = userStatusModel!!.phone,
                    phoneCountryCode = userStatusModel!!.phoneCountryCode
                )
            }
        }
    }

    /**
     * The forgot-password OTP was verified: the reset-password screen follows, carrying the OTP and
     * the token that authorises the new password.
     */
    fun onForgotPasswordOtpVerified(otp: String?, jwtToken: String) {
        // Returns early once the fragment is detached, because addFragment needs the child manager
        // and activity.
        if (!isAdded) return
        // Creates and stores a model if none exists, so the reset screen always gets one carrying
        // the OTP and token.
        val status = userStatusModel ?: UserStatusModel().also { userStatusModel = it }
        status.otp = otp
        status.jwtToken = jwtToken
        val resetFragment = ResetPasswordFragment.newInstance(status)
        // The reset screen reports back to this fragment.
        resetFragment.bottomSheetCallback = this
        // The tag is unique. If the reset screen is already present, addFragment clears the child
        // stack instead of adding a second copy.
        addFragment(resetFragment, ResetPasswordFragment::class.java.name, true)
    }

    /** The Java observers' names for a finished login ("otp" or "password"): save the user and go on. */
    fun onLoginSuccess(user: User, from: String) = saveUserAndProceed(user, from)

    fun onUserLoggedIn(user: User, from: String) = saveUserAndProceed(user, from)

    /** The Java observers' names for the sheet's progress. */
    fun showLoader() = showProgress()

    fun hideLoader() = hideProgress()

    fun showLoading() = showProgress()

    fun hideLoading() = hideProgress()

    /**
     * Returns without doing anything once the fragment is detached. The order matters: the user
     * and the register flag are stored first, then the language is posted and the app-level setup
     * and attribute sync run. After that the sheet is made hideable and two steps are posted.
     */
    fun saveUserAndProceed(user: User, from: String) {

        try {
            if (isAdded) {
                LocalStorage.getInstance(requireContext()).saveUser(user)

                val editor = LocalStorage.getInstance(requireContext()).regPrefs.edit()
                editor.putBoolean("user_register", true)
                // apply writes the flag asynchronously; the in-memory value is visible at once.
                editor.apply()

                // The language id saved by the language screen (ChooseLanguageClickListener); without
                // a chosen language nothing is sent.
                val languageId = LocalStorage.getInstance(requireContext()).regPrefs.getInt("LANGUAGE_ID", -1)
                // -1 is the default here, meaning no language was stored, so nothing is posted.
                if (languageId != -1) {
                    OnBoardingViewModel.postUserLanguage(languageId)
                }

                YuluConsumerApplication.getInstance().initMoEngage()
                YuluConsumerApplication.getInstance().syncUserAttributes()

                // Only a password login logs USER-LOGGED-IN at this point. The "otp" path logs
                // nothing here.
                if (from == "password") {
                    logRegistrationEvent(userStatusModel?.newly_onboarded,
                        "USER-LOGGED-IN",
                        abCase = userStatusModel?.abCase,
                        userId = null,
                        userPhoneNumber = userStatusModel?.phone,
                        userPhoneCountryCode = userStatusModel?.phoneCountryCode,
                        isUserCreated = true)
                }

                // This throws if onViewCreated has not set inputMethodManager. The catch below
                // then hides only binding.progressView.
                inputMethodManager!!.hideSoftInputFromWindow(
                    binding!!.rootContainer.applicationWindowToken,
                    0
                )
                // Lets the sheet be hidden, since a non-hideable bottom sheet cannot reach the
                // hidden state.
                bottomSheetBehavior?.isHideable = true

                // OnBoardingSheetRunnable kind 5 runs after 200 ms and kind 6 after 200 * 2 = 400
                // ms. Both are on the main looper, so they always run in that order.
                Handler(Looper.getMainLooper()).postDelayed(
                    OnBoardingSheetRunnable(this, 5),
                    200
                )

                Handler(Looper.getMainLooper()).postDelayed(
                    OnBoardingSheetRunnable(this, 6),
                    200 * 2.toLong()
                )
            }
        } catch (e: Exception) {
            binding!!.progressView.visibility = View.GONE
            e.printStackTrace()
        }
    }

    /**
     * Configures the chat SDK with the app's id and key and fills in the rider's phone. It then
     * resolves the city from the last known position, stores the user properties and opens the
     * support conversations.
     */
    private fun initFreshchat(countryCode: String?, phoneNumber: String?) {
        val freshchatConfig = FreshchatConfig(
            YuluConsumerApplication.getInstance().freschatAppId,
            YuluConsumerApplication.getInstance().freschatApiKey
        )
        Freshchat.getInstance(requireContext()).init(freshchatConfig)

        val freshchatUser = Freshchat.getInstance(requireContext()).user
        var email = ""
        if (TextUtils.isEmpty(email)) {
            email = "name@example.com"
        }
        var mobile = ""
        // TextUtils.isEmpty is true for both null and "", so a null phone also gets the fallback
        // number.
        if (TextUtils.isEmpty(phoneNumber)) {
            mobile = "9999999999"
        } else {
            mobile = phoneNumber!!
        }
        var cCode = ""
        if (TextUtils.isEmpty(countryCode)) {
            cCode = "+91"
        } else {
            cCode = countryCode!!
        }
        // Set all the user details using User and calling setter methods the fields
        freshchatUser.setFirstName("Unknown")
            .setEmail(email)
            .setPhone(cCode, mobile)

        var userLocation: List<Address>? = null
        // Looks up at most one address for the position held by LocationHelper. The lookup runs on
        // the calling thread. An IOException, for example when no geocoding service is reachable,
        // leaves the list null.
        val geocoder = Geocoder(requireContext(), Locale.getDefault())
        try {
            userLocation = geocoder.getFromLocation(
                LocationHelper.getInstance().latLng.latitude,
                LocationHelper.getInstance().latLng.longitude, 1
            )
        } catch (e: IOException) {
            e.printStackTrace()
        }
        var city = "NA"
        // The city comes only from the first result's locality. An empty list, a null list or a
        // null locality leaves "NA".
        if (userLocation != null && !userLocation.isEmpty() && userLocation[0].locality != null) {
            city = userLocation[0].locality
        }
        val userProperties = HashMap<String, String>()
        userProperties["user_city"] = city
        userProperties["source"] = "pre-registration"
        try {
            val context = context
            if (context != null) {
                // The push token is registered with the chat SDK only when one is stored.
                if (LocalStorage.getInstance(context)
                    .fcmToken != null
                ) {
                    Freshchat.getInstance(context).setPushRegistrationToken(
                        LocalStorage.getInstance(requireContext())
                            .fcmToken
                    )
                }
                Freshchat.getInstance(context).setUserProperties(userProperties)
                Freshchat.getInstance(context).user = freshchatUser
            }
        } catch (e: MethodNotAllowedException) {
            e.printStackTrace()
        }
        val tags = ArrayList<String>()
        tags.add("yulu_support")
        val options: ConversationOptions
        // Only conversations tagged yulu_support are shown, under the title "Yulu Support".
        options = ConversationOptions().filterByTags(tags, "Yulu Support")
        // Opened with the application context, so this step does not depend on the fragment still
        // being attached.
        Freshchat.showConversations(
            YuluConsumerApplication.getInstance().applicationContext,
            options
        )
    }

    /**
     * Chooses the event by the exact class of the screen on top and by the tapped view.
     * Login-issue taps send the phone JSON, and back taps send a plain event. A subclass, an empty
     * container (null class) or any other screen falls to the generic ONBD_ events. A view id
     * other than the two listed logs nothing.
     */
    fun logLoginIssueOrBack(viewId: Int) {

        val loginInfo: JsonObject = buildJsonObject {
            put("phone", userStatusModel?.phone)
            put("phoneCountryCode", userStatusModel?.phoneCountryCode)
        }

        val currentFragment = childFragmentManager.findFragmentById(R.id.rootContainer)
        when (currentFragment?.javaClass) {

            LoginWithPasswordFragment::class.java -> {
                when (viewId) {

                    R.id.tv_login_issues -> {
                        logEventWithJson("ONBD-PSWD_LOGIN-ISSUE_CTA-BTN", loginInfo)
                    }

                    R.id.iv_back -> {
                        logEvent("ONBD-PSWD_BACK_CTA-BTN")
                    }
                }
            }

            OtpVerifyFragmentV2::class.java -> {
                when (viewId) {

                    R.id.tv_login_issues -> {
                        logEventWithJson("ONBD-OTP_LOGIN-ISSUE_CTA-BTN", loginInfo)
                    }

                    R.id.iv_back -> {
                        logEvent("ONBD-OTP_BACK_CTA-BTN")
                    }
                }
            }

            UserExistsFragmentV2::class.java -> {
                when (viewId) {

                    R.id.tv_login_issues -> {
                        logEventWithJson("ONBD-MOB_LOGIN-ISSUE_CTA-BTN", loginInfo)
                    }

                    R.id.iv_back -> {
                        logEvent("ONBD-MOB_BACK_CTA-BTN")
                    }
                }
            }

            ResetPasswordFragment::class.java -> {
                when (viewId) {

                    R.id.tv_login_issues -> {
                        logEventWithJson("ONBD-RES-PSWD_LOGIN-ISSUE_CTA-BTN", loginInfo)
                    }

                    R.id.iv_back -> {
                        logEvent("ONBD-RES-PSWD_BACK_CTA-BTN")
                    }
                }
            }

            else -> {
                when (viewId) {

                    R.id.tv_login_issues -> {
                        logEventWithJson("ONBD_LOGIN-ISSUE_CTA-BTN", loginInfo)
                    }

                    R.id.iv_back -> {
                        logEvent("ONBD_BACK_CTA-BTN")
                    }
                }
            }
        }
    }
}
