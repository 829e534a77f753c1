/*
 * Builds and drives one bottom sheet whose layout, texts and buttons depend on the BottomSheetType
 * it is given. Callers first call configure, which inflates the matching view binding, adjusts its
 * views and attaches click or touch listeners. They then call show, which puts the inflated view
 * into a BottomSheetDialog that is made on first use. The set and hide methods change texts or
 * buttons afterwards; each acts only when contentView is non-null and the current type has the
 * target view, and does nothing otherwise. The sheet starts non-cancelable, reports dismissal to
 * Listener.onDismissed, and routes button presses through listener objects that receive this
 * instance.
 */
package app.talvelor.bike.dialogs.bottomsheetDialogs

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.talvelor.bike.R
import app.talvelor.bike.databinding.DialogBsDestinationMismatchedBinding
import app.talvelor.bike.databinding.DialogBsKycDetailsBinding
import app.talvelor.bike.databinding.DialogBsNoYuluZoneBinding
import app.talvelor.bike.databinding.DialogBsOnlySubHeadingBinding
import app.talvelor.bike.databinding.DialogBsParkAtYuluZoneBinding
import app.talvelor.bike.databinding.DialogBsRideConfirmationBinding
import app.talvelor.bike.databinding.DialogBsRideWarningConfirmationBinding
import app.talvelor.bike.databinding.DialogBsSetDropLocationBinding
import app.talvelor.bike.databinding.DialogCanNotPauseNearZoneBinding
import app.talvelor.bike.databinding.DialogGeneralBinding
import app.talvelor.bike.databinding.DialogMoveLockIssuesBinding
import app.talvelor.bike.databinding.DialogOnlyHeaderBinding
import app.talvelor.bike.databinding.DialogPaymentTransactionBinding
import app.talvelor.bike.databinding.DialogPermissionCheckBinding
import app.talvelor.bike.databinding.DialogReservationAlertBinding
import app.talvelor.bike.databinding.DialogSeatCloseAnimationAlertBinding
import app.talvelor.bike.databinding.DialogSuccessBottomSheetBinding
import app.talvelor.bike.databinding.DialogUnlockProgressBinding
import app.talvelor.bike.databinding.DialogYuluCoinsBottomSheetBinding
import app.talvelor.bike.databinding.DilaogWynnGhostJourneyAlertBinding
import app.talvelor.bike.util.Util
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.bottomsheet.BottomSheetDialog

class GeneralBottomSheetDialog(
    val context: Context,
    var sheetType: BottomSheetType,
    @JvmField val listener: Listener
) {
    /**
     * Each lateinit binding below is assigned only in the configure branch for its type(s), so at
     * most a few of them are ever initialised per instance. Reading any other one throws
     * UninitializedPropertyAccessException. The setters avoid this by checking sheetType before
     * touching a binding.
     */
    private lateinit var noYuluZoneBinding: DialogBsNoYuluZoneBinding
    private lateinit var setDropLocationBinding: DialogBsSetDropLocationBinding
    /**
     * Public, shared by ONLY_SUB_HEADING, LOW_BATTERY and CAN_PAUSE_FOR_24_HRS; callers reading it
     * must know the sheet is one of those types.
     */
    lateinit var onlySubHeadingBinding: DialogBsOnlySubHeadingBinding
    private lateinit var parkAtYuluZoneBinding: DialogBsParkAtYuluZoneBinding
    /**
     * Public and shared by eight types (END_RIDE_CONFIRM, PAY_AND_END_RIDE_CONFIRM,
     * PAUSE_RIDE_CONFIRM, RESUME_RIDE_CONFIRM, BLUETOOTH_TURN_ON, RIDE_NOT_ALLOWED,
     * UNLOCK_FROM_SERVER, UNABLE_TO_CONNECT_BLE); they differ only in texts and labels set during
     * configure or through the setters.
     */
    lateinit var rideConfirmationBinding: DialogBsRideConfirmationBinding
    private lateinit var rideWarningConfirmationBinding: DialogBsRideWarningConfirmationBinding
    private lateinit var canNotPauseNearZoneBinding: DialogCanNotPauseNearZoneBinding
    private lateinit var permissionCheckBinding: DialogPermissionCheckBinding
    private lateinit var moveLockIssuesBinding: DialogMoveLockIssuesBinding
    private lateinit var successBottomSheetBinding: DialogSuccessBottomSheetBinding
    /**
     * Public bindings such as this one are initialised only for their own sheetType, so outside
     * code must check the type before using them.
     */
    lateinit var destinationMismatchedBinding: DialogBsDestinationMismatchedBinding
    lateinit var paymentTransactionBinding: DialogPaymentTransactionBinding
    private lateinit var generalBinding: DialogGeneralBinding
    private lateinit var yuluCoinsBottomSheetBinding: DialogYuluCoinsBottomSheetBinding
    private lateinit var onlyHeaderBinding: DialogOnlyHeaderBinding
    lateinit var reservationAlertBinding: DialogReservationAlertBinding
    lateinit var seatCloseAnimationAlertBinding: DialogSeatCloseAnimationAlertBinding
    lateinit var wynnGhostJourneyAlertBinding : DilaogWynnGhostJourneyAlertBinding

    /**
     * Set to true by show and never cleared, so each instance shows at most once. After that,
     * configure skips the whole build and a later show call does nothing, even after the dialog
     * was dismissed.
     */
    private var shown = false

    /** Cleared by DismissHandler when the sheet is dismissed, so it can be shown again. */
    @JvmField
    var isDialogShowing = false

    /** True while the sheet's dialog is on screen (false before it was ever made). */
    val isShown: Boolean
        get() = dialogLazy.isInitialized() && dialogLazy.value.isShowing

    /**
     * Non-null only after configure inflated a layout. Every setter uses it as the "built" flag,
     * so calling a setter before configure has no effect. Because sheetType is a var, changing the
     * type after configure can make a setter pick a binding that was never inflated and throw.
     */
    var contentView: ViewGroup? = null

    /**
     * The BottomSheetDialog is created on first access through dialog, not at construction.
     */
    private val dialogLazy: Lazy<BottomSheetDialog> = lazy(GeneralBottomSheetDialogDialogClosure2(this))

    /** The sheet's dialog, made on first use (callers check dialog.isShowing). */
    val dialog: BottomSheetDialog get() = dialogLazy.value

    /**
     * Must run before show and before any setter, because it fills contentView. Reading
     * this.dialog here creates the BottomSheetDialog. The dismiss listener is reattached on every
     * call, while the layout is built only while shown is still false. A second call before show
     * inflates a fresh layout and replaces contentView and the bindings, so texts set in between
     * are lost.
     */
    fun configure() {
        // The listener is replaced each time, not stacked. It fires both for dismiss() and when a
        // cancel closes the dialog, so onDismissed arrives once per close whatever the cause.
        this.dialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface) {
                listener.onDismissed()
            }
        })
        if (!shown) {
            // The sheet starts closable only by code. allowCancel and allowCancelOnTouchOutside
            // relax this later, and only once contentView exists.
            this.dialog.setCanceledOnTouchOutside(false)
            this.dialog.setCancelable(false)
            // Makes BottomSheetDialog slide the sheet down on dismiss instead of removing it at
            // once.
            this.dialog.dismissWithAnimation = true
           var view: ViewGroup? = null

            // The layouts below inflate with the given context, so its theme applies to them, and
            // they are inflated without a parent because setContentView attaches them later.
            val inflater = LayoutInflater.from(context)

            // Phase one: pick and inflate the layout for the type, keeping its binding where later
            // code needs it. Several types share one layout here and are told apart in the two
            // when blocks that follow.
            when (sheetType) {
                BottomSheetType.NO_ZONE -> {
                    noYuluZoneBinding = DialogBsNoYuluZoneBinding.inflate(inflater)
                    view = noYuluZoneBinding.rootLayout
                }
                BottomSheetType.SET_DROP_LOCATION -> {
                    setDropLocationBinding = DialogBsSetDropLocationBinding.inflate(inflater)
                    view = setDropLocationBinding.rootLayout
                }

                // The two types share one layout; the first adjustment block hides its icons for
                // both and additionally shows the battery help row for LOW_BATTERY.
                BottomSheetType.ONLY_SUB_HEADING, BottomSheetType.LOW_BATTERY -> {
                    onlySubHeadingBinding = DialogBsOnlySubHeadingBinding.inflate(inflater)
                    view = onlySubHeadingBinding.rootLayout
                }

                BottomSheetType.PARK_AT_YULU_ZONE -> {
                    parkAtYuluZoneBinding = DialogBsParkAtYuluZoneBinding.inflate(inflater)
                    view = parkAtYuluZoneBinding.rootLayout
                }

                // The four branches from here through RIDE_NOT_ALLOWED, UNLOCK_FROM_SERVER and
                // UNABLE_TO_CONNECT_BLE all inflate the same ride confirmation layout; only later
                // header text and button labels set them apart.
                BottomSheetType.END_RIDE_CONFIRM, BottomSheetType.PAY_AND_END_RIDE_CONFIRM -> {
                    rideConfirmationBinding = DialogBsRideConfirmationBinding.inflate(inflater)
                    view = rideConfirmationBinding.rootLayout
                }

                BottomSheetType.PAUSE_RIDE_CONFIRM -> {
                    rideConfirmationBinding = DialogBsRideConfirmationBinding.inflate(inflater)
                    view = rideConfirmationBinding.rootLayout
                }

                BottomSheetType.RESUME_RIDE_CONFIRM -> {
                    rideConfirmationBinding = DialogBsRideConfirmationBinding.inflate(inflater)
                    view = rideConfirmationBinding.rootLayout
                }

                BottomSheetType.BLUETOOTH_TURN_ON -> {
                    rideConfirmationBinding = DialogBsRideConfirmationBinding.inflate(inflater)
                    view = rideConfirmationBinding.rootLayout
                }

                BottomSheetType.RIDE_NOT_ALLOWED, BottomSheetType.UNLOCK_FROM_SERVER, BottomSheetType.UNABLE_TO_CONNECT_BLE -> {
                    rideConfirmationBinding = DialogBsRideConfirmationBinding.inflate(inflater)
                    view = rideConfirmationBinding.rootLayout
                }

                BottomSheetType.RIDE_WARNING_CONFIRM -> {
                    rideWarningConfirmationBinding =
                        DialogBsRideWarningConfirmationBinding.inflate(inflater)
                    view = rideWarningConfirmationBinding.rootLayout
                }

                // The binding is not kept, and no listener is attached to this layout further
                // down. With cancel disabled, this sheet closes only through dismiss() unless a
                // cancel method is called.
                BottomSheetType.UNLOCKING_VEHICLE -> {
                    view =
                        DialogUnlockProgressBinding.inflate(inflater, null).rootLayout
                }

                BottomSheetType.CAN_NOT_PAUSE -> {
                    canNotPauseNearZoneBinding = DialogCanNotPauseNearZoneBinding.inflate(inflater)
                    view = canNotPauseNearZoneBinding.rootLayout
                }

                BottomSheetType.WHY_THIS_PERMISSION -> {
                    permissionCheckBinding = DialogPermissionCheckBinding.inflate(inflater)
                    view = permissionCheckBinding.rootLayout
                }

                // One layout for three lock problems; the adjustment block decides per type which
                // of the submit button, unlock button, static image and animation is visible.
                BottomSheetType.LOCK_MOVE_VEHICLE, BottomSheetType.LOCK_TOUCHING_SPOKE, BottomSheetType.SPOKE_TOUCHING_KNOB -> {
                    moveLockIssuesBinding = DialogMoveLockIssuesBinding.inflate(inflater)
                    view = moveLockIssuesBinding.rootLayout
                }

                BottomSheetType.SUCCESS_DIALOG -> {
                    successBottomSheetBinding = DialogSuccessBottomSheetBinding.inflate(inflater)
                    view = successBottomSheetBinding.rootLayout
                }

                BottomSheetType.DESTINATION_MISMATCHED -> {
                    destinationMismatchedBinding =
                        DialogBsDestinationMismatchedBinding.inflate(inflater)
                    view = destinationMismatchedBinding.rootLayout
                }
                BottomSheetType.PAYMENT_TRANSACTION -> {
                    paymentTransactionBinding = DialogPaymentTransactionBinding.inflate(inflater)
                    view = paymentTransactionBinding.rootLayout
                }
                BottomSheetType.GENERAL_DIALOG -> {
                    generalBinding = DialogGeneralBinding.inflate(inflater)
                    view = generalBinding.rootLayout
                }
                BottomSheetType.YULU_COINS_DIALOG -> {
                    yuluCoinsBottomSheetBinding = DialogYuluCoinsBottomSheetBinding.inflate(inflater)
                    view = yuluCoinsBottomSheetBinding.rootLayout
                }
                BottomSheetType.YULU_ONLY_HEADER -> {
                    onlyHeaderBinding = DialogOnlyHeaderBinding.inflate(inflater)
                    view = onlyHeaderBinding.rootLayout
                }

                // Reuses the sub-heading layout of ONLY_SUB_HEADING; it gets its own icon and
                // labels below and shares listener number 3 with that type.
                BottomSheetType.CAN_PAUSE_FOR_24_HRS -> {
                    onlySubHeadingBinding = DialogBsOnlySubHeadingBinding.inflate(inflater)
                    view = onlySubHeadingBinding.rootLayout
                }
                BottomSheetType.RESERVATION_ALERT_DIALOG -> {
                    reservationAlertBinding = DialogReservationAlertBinding.inflate(inflater)
                    view = reservationAlertBinding.rootLayout
                }
                // Like UNLOCKING_VEHICLE, only the root view is kept and nothing is wired to it
                // later in configure.
                BottomSheetType.KYC_ALERT_DIALOG -> {
                    view = DialogBsKycDetailsBinding.inflate(inflater).rootLayout
                }
                BottomSheetType.SEAT_CLOSE_ANIMATION_ALERT -> {
                    seatCloseAnimationAlertBinding =
                        DialogSeatCloseAnimationAlertBinding.inflate(inflater)
                    view = seatCloseAnimationAlertBinding.rootLayout
                }
                BottomSheetType.WYNN_GHOST_JOURNEY_ALERT-> {
                    wynnGhostJourneyAlertBinding = DilaogWynnGhostJourneyAlertBinding.inflate(inflater)
                    view = wynnGhostJourneyAlertBinding.rootLayout
                }
            }

            // Stored even when null. A null view leaves the instance unbuilt: show and all setters
            // then do nothing.
            contentView = view
            if (view != null) {
                // Phase two: per-type adjustments of visibility, texts and images on the freshly
                // inflated views. This runs before any setter, so setters called afterwards can
                // overwrite what is set here.
                when (sheetType) {
                    BottomSheetType.ONLY_SUB_HEADING -> {
                        onlySubHeadingBinding.icon?.visibility = View.GONE
                        onlySubHeadingBinding.bigIcon?.visibility = View.GONE
                    }
                    // LOW_BATTERY is the only type that shows batteryHelpLayout in configure,
                    // which matches the extra listener (number 6) it gets below.
                    BottomSheetType.LOW_BATTERY -> {
                        onlySubHeadingBinding.icon?.visibility = View.GONE
                        onlySubHeadingBinding.bigIcon?.visibility = View.GONE
                        onlySubHeadingBinding.batteryHelpLayout?.visibility = View.VISIBLE
                    }
                    // END_RIDE_CONFIRM, PAUSE_RIDE_CONFIRM and RESUME_RIDE_CONFIRM differ only in
                    // this default header. For END_RIDE_CONFIRM, setMessage can later replace it
                    // with an HTML message.
                    BottomSheetType.END_RIDE_CONFIRM -> rideConfirmationBinding.headerText.setText(
                        context.getString(R.string.end_ride_confirmation))
                    BottomSheetType.PAUSE_RIDE_CONFIRM -> rideConfirmationBinding.headerText.setText(
                        context.getString(R.string.pause_ride_confirmation))
                    BottomSheetType.RESUME_RIDE_CONFIRM -> rideConfirmationBinding.headerText.setText(
                        context.getString(R.string.resume_ride_confirmation))
                    // This variant shows the static stuck-bike image and a "got it" submit button
                    // while hiding the unlock button. Its submit button gets touch listener 22 and
                    // its help row gets number 10 below.
                    BottomSheetType.LOCK_MOVE_VEHICLE -> if (contentView != null) {
                        moveLockIssuesBinding.unlockButton.visibility = View.GONE
                        moveLockIssuesBinding.submitButton.visibility = View.VISIBLE
                        moveLockIssuesBinding.submitButton.setText(context.getString(R.string.txt_got_it))
                         moveLockIssuesBinding.lockManualImage.visibility = View.VISIBLE
                        moveLockIssuesBinding.lockManualImage?.setImageResource(R.drawable.ic_bike_stuck)
                    }
                    // This variant hides the submit button and static image and relabels the
                    // unlock button "got it". The unlock button is wired to touch listener 24
                    // below, the same listener SPOKE_TOUCHING_KNOB uses.
                    BottomSheetType.LOCK_TOUCHING_SPOKE -> if (contentView != null) {
                        moveLockIssuesBinding.submitButton.visibility = View.GONE
                        moveLockIssuesBinding.lockManualImage.visibility = View.GONE
                        moveLockIssuesBinding.unlockButton.setText(context.getString(R.string.txt_got_it))
                        moveLockIssuesBinding.unlockButton.visibility = View.VISIBLE
                        moveLockIssuesBinding.needHelpLayout.visibility = View.VISIBLE
                        moveLockIssuesBinding.lockStuckAnimation.visibility = View.VISIBLE
                        // The images folder is set before setAnimation so Lottie can resolve the
                        // image assets the JSON refers to from assets/images.
                        moveLockIssuesBinding.lockStuckAnimation.imageAssetsFolder = "images/"
                        moveLockIssuesBinding.lockStuckAnimation.setAnimation("spoke_touches_knob.json")
                        // The animation loops without end while the sheet is open.
                        moveLockIssuesBinding.lockStuckAnimation.repeatCount = LottieDrawable.INFINITE
                        moveLockIssuesBinding.lockStuckAnimation.playAnimation()
                    }
                    // Static-image variant; the unlock button keeps the label from its layout and
                    // shares touch listener 24 and help number 1 with LOCK_TOUCHING_SPOKE.
                    BottomSheetType.SPOKE_TOUCHING_KNOB -> if (contentView != null) {
                        moveLockIssuesBinding.submitButton.visibility = View.GONE
                        moveLockIssuesBinding.unlockButton.visibility = View.VISIBLE
                        moveLockIssuesBinding.lockStuckAnimation.visibility = View.GONE
                        moveLockIssuesBinding.lockManualImage.visibility = View.VISIBLE
                        moveLockIssuesBinding.needHelpLayout.visibility = View.VISIBLE
                        moveLockIssuesBinding.lockManualImage?.setImageResource(R.drawable.yulu_lock_screen)
                    }

                    // Default HTML header for this type. A non-empty setMessage call later
                    // replaces it. The two-argument fromHtml exists only from API 24 (N), hence
                    // the version split.
                    BottomSheetType.DESTINATION_MISMATCHED -> if (contentView != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            destinationMismatchedBinding.headerText.setText(Html.fromHtml("<html><center><b>There are no Miracle/Move zones near your destination.<br><br>Do you want to continue?</b></center></html>", Html.FROM_HTML_MODE_LEGACY))
                        } else {
                            destinationMismatchedBinding.headerText.setText(Html.fromHtml("<html><center><b>There are no Miracle/Move zones near your destination.<br><br>Do you want to continue?</b></center></html>"))
                        }
                    }

                    // Turns the ride confirmation layout into a permission prompt: the icon is
                    // shown and the cancel and confirm buttons become deny and allow. Both still
                    // use touch listeners 10 and 11.
                    BottomSheetType.BLUETOOTH_TURN_ON -> if (contentView != null) {
                        rideConfirmationBinding.icon.visibility = View.VISIBLE
                        rideConfirmationBinding.headerText.setText(context.getString(R.string.ble_permission))
                        rideConfirmationBinding.cancelButton.setText(context.getString(R.string.deny))
                        rideConfirmationBinding.confirmButton.setText(context.getString(R.string.allow))
                    }

                    // Sets the big icon and button label. The small icon is not hidden here,
                    // unlike for ONLY_SUB_HEADING, and setOnlySubHeadingImage can still fill it.
                    BottomSheetType.CAN_PAUSE_FOR_24_HRS -> if (contentView != null) {
                        onlySubHeadingBinding.bigIcon.setImageResource(R.drawable.ic_pause_timer)
                        onlySubHeadingBinding.subHeadingText.setText(context.getString(R.string.ble_permission))
                        onlySubHeadingBinding.submitButton.setText(context.getString(R.string.txt_got_it))
                    }
                    else->{}
                }
                // The trailing number tells the shared click listener which action to run.
                when (sheetType) {
                    // Each number below is used for a single button role. A new button here needs
                    // a number not yet used in this block.
                    BottomSheetType.NO_ZONE -> noYuluZoneBinding.submitButton.setOnClickListener(
                        BottomSheetClickListener(
                            this,
                            sheetType,
                            0
                        )
                    )

                    BottomSheetType.SET_DROP_LOCATION -> setDropLocationBinding.submitButton.setOnClickListener(
                        BottomSheetClickListener(
                            this,
                            sheetType,
                            2
                        )
                    )

                    // The two types share number 3 and are told apart only by the sheetType passed
                    // along.
                    BottomSheetType.ONLY_SUB_HEADING, BottomSheetType.CAN_PAUSE_FOR_24_HRS -> onlySubHeadingBinding.submitButton.setOnClickListener(
                        BottomSheetClickListener(
                            this,
                            sheetType,
                            3
                        )
                    )

                    // This type wires three controls to numbers 7, 8 and 9 (retry, unlock, help
                    // icons) and is the only type with three numbered listeners.
                    BottomSheetType.PARK_AT_YULU_ZONE -> {
                        parkAtYuluZoneBinding.retryButton.setOnClickListener(
                            BottomSheetClickListener(
                                this,
                                sheetType,
                                7
                            )
                        )
                        parkAtYuluZoneBinding.unlockButton.setOnClickListener(
                            BottomSheetClickListener(
                                this,
                                sheetType,
                                8
                            )
                        )
                        parkAtYuluZoneBinding.needHelpIcons.setOnClickListener(
                            BottomSheetClickListener(
                                this,
                                sheetType,
                                9
                            )
                        )
                    }

                    // LOW_BATTERY maps its submit button, locate-zone text and battery help row to
                    // 4, 5 and 6. The locate-zone text is made visible only by setSubHeadingText.
                    BottomSheetType.LOW_BATTERY -> {
                        onlySubHeadingBinding.submitButton.setOnClickListener(
                            BottomSheetClickListener(
                                this,
                                sheetType,
                                4
                            )
                        )
                        onlySubHeadingBinding.locateZoneText.setOnClickListener(
                            BottomSheetClickListener(
                                this,
                                sheetType,
                                5
                            )
                        )
                        onlySubHeadingBinding.batteryHelpLayout.setOnClickListener(
                            BottomSheetClickListener(
                                this,
                                sheetType,
                                6
                            )
                        )
                    }

                    // All eight ride-confirmation types share the same pair of touch listener
                    // classes. Each receives sheetType so it can act per type. Touch listeners
                    // receive every MotionEvent of a press rather than a single click.
                    BottomSheetType.END_RIDE_CONFIRM, BottomSheetType.PAUSE_RIDE_CONFIRM, BottomSheetType.RESUME_RIDE_CONFIRM, BottomSheetType.PAY_AND_END_RIDE_CONFIRM, BottomSheetType.RIDE_NOT_ALLOWED, BottomSheetType.UNLOCK_FROM_SERVER, BottomSheetType.UNABLE_TO_CONNECT_BLE, BottomSheetType.BLUETOOTH_TURN_ON -> {
                        rideConfirmationBinding.cancelButton.setOnTouchListener(
                            GeneralBottomSheetDialogClickListenerClosure10(this, sheetType)
                        )

                        rideConfirmationBinding.confirmButton.setOnTouchListener(
                            GeneralBottomSheetDialogClickListenerClosure11(this, sheetType)
                        )
                    }
                    BottomSheetType.RESERVATION_ALERT_DIALOG -> {
                        reservationAlertBinding.cancelButton.setOnTouchListener(
                            GeneralBottomSheetDialogClickListenerClosure12(this, sheetType)
                        )

                        reservationAlertBinding.confirmButton.setOnTouchListener(
                            GeneralBottomSheetDialogClickListenerClosure13(this, sheetType)
                        )
                    }

                    BottomSheetType.DESTINATION_MISMATCHED -> {
                        destinationMismatchedBinding.cancelButton.setOnTouchListener(
                            GeneralBottomSheetDialogClickListenerClosure14(this, sheetType)
                        )

                        destinationMismatchedBinding.confirmButton.setOnTouchListener(
                            GeneralBottomSheetDialogClickListenerClosure15(this, sheetType)
                        )
                    }

                    BottomSheetType.RIDE_WARNING_CONFIRM -> {
                        rideWarningConfirmationBinding.cancelButton.setOnTouchListener(
                            GeneralBottomSheetDialogClickListenerClosure16(this, sheetType)
                        )

                        rideWarningConfirmationBinding.unlockButton.setOnTouchListener(
                            GeneralBottomSheetDialogClickListenerClosure17(this, sheetType)
                        )
                    }

                    BottomSheetType.CAN_NOT_PAUSE -> {
                        canNotPauseNearZoneBinding.endRideButton.setOnTouchListener(
                            GeneralBottomSheetDialogClickListenerClosure18(this, sheetType)
                        )

                        canNotPauseNearZoneBinding.unlockButton.setOnTouchListener(
                            GeneralBottomSheetDialogClickListenerClosure19(this, sheetType)
                        )
                    }

                    BottomSheetType.WHY_THIS_PERMISSION -> {
                        permissionCheckBinding.cancelButton.setOnTouchListener(
                            GeneralBottomSheetDialogClickListenerClosure20(this, sheetType)
                        )

                        permissionCheckBinding.grantButton.setOnTouchListener(
                            GeneralBottomSheetDialogClickListenerClosure21(this, sheetType)
                        )
                    }

                    // The submit button gets a touch listener while the help row gets numbered
                    // click listener 10, a different number from the one the two other lock types
                    // use for the same row.
                    BottomSheetType.LOCK_MOVE_VEHICLE -> {
                        moveLockIssuesBinding.submitButton.setOnTouchListener(
                            GeneralBottomSheetDialogClickListenerClosure22(this, sheetType)
                        )
                        moveLockIssuesBinding.needHelpLayout.setOnClickListener(
                            BottomSheetClickListener(
                                this,
                                sheetType,
                                10
                            )
                        )
                    }

                    // Both types put the touch listener on the unlock button, because configure
                    // hid their submit button.
                    BottomSheetType.LOCK_TOUCHING_SPOKE, BottomSheetType.SPOKE_TOUCHING_KNOB -> {
                        moveLockIssuesBinding.unlockButton.setOnTouchListener(
                            GeneralBottomSheetDialogClickListenerClosure24(this, sheetType)
                        )
                        moveLockIssuesBinding.needHelpLayout.setOnClickListener(
                            BottomSheetClickListener(
                                this,
                                sheetType,
                                1
                            )
                        )
                    }

                    BottomSheetType.SUCCESS_DIALOG -> {
                        successBottomSheetBinding.submitButton.setOnTouchListener(
                            GeneralBottomSheetDialogClickListenerClosure26(this, sheetType)
                        )
                    }

                    BottomSheetType.PAYMENT_TRANSACTION -> {
                        paymentTransactionBinding.gotItButton.setOnTouchListener(
                            GeneralBottomSheetDialogClickListenerClosure27(this, sheetType)
                        )
                    }
                    // The listener classes here for GENERAL_DIALOG, YULU_COINS_DIALOG and
                    // WYNN_GHOST_JOURNEY_ALERT are built without sheetType, unlike the other
                    // closures in this block.
                    BottomSheetType.GENERAL_DIALOG -> {
                        generalBinding.submitButton.setOnTouchListener(
                            GeneralBottomSheetDialogClickListenerClosure28(this)
                        )
                    }
                    BottomSheetType.YULU_COINS_DIALOG -> {
                        yuluCoinsBottomSheetBinding.submitButton.setOnTouchListener(
                            GeneralBottomSheetDialogClickListenerClosure29(this)
                        )
                    }
                    BottomSheetType.YULU_ONLY_HEADER -> {
                        onlyHeaderBinding.submitButton.setOnTouchListener(
                            GeneralBottomSheetDialogClickListenerClosure30(this, sheetType)
                        )
                    }
                    BottomSheetType.SEAT_CLOSE_ANIMATION_ALERT -> {
                        seatCloseAnimationAlertBinding.closeButton.setOnTouchListener(
                            GeneralBottomSheetDialogClickListenerClosure31(this, sheetType)
                        )
                    }
                    BottomSheetType.WYNN_GHOST_JOURNEY_ALERT -> {
                        wynnGhostJourneyAlertBinding.okButton.setOnTouchListener(
                            GeneralBottomSheetDialogClickListenerClosure32(this)
                        )
                    }
                    else->{}
                }
            }
        }
    }

    /**
     * Lets back press cancel the sheet. It has no effect before configure has produced a view, so
     * calling it earlier leaves the sheet non-cancelable.
     */
    fun allowCancel() {
        if (contentView != null) {
            this.dialog.setCancelable(true)
        }
    }

    /**
     * Closes the sheet only when it is on screen, which triggers the dismiss listener and so
     * listener.onDismissed. Reading dialog here creates the BottomSheetDialog if configure never
     * ran.
     */
    fun dismiss() {
        if (this.dialog.isShowing) {
            this.dialog.dismiss()
        }
    }

    /**
     * Lets a tap outside the sheet close it. Like allowCancel, it needs configure to have built a
     * view first.
     */
    fun allowCancelOnTouchOutside() {
        if (contentView != null) {
            this.dialog.setCanceledOnTouchOutside(true)
        }
    }

    /**
     * Works only once per instance and only after configure: the first call sets shown, attaches
     * contentView and shows the dialog. Later calls do nothing, even after a dismiss, so showing
     * again needs a new instance. listener.onShown is not called here.
     */
    fun show() {
        if (contentView != null && !shown) {
            shown = true
            this.dialog.setContentView(contentView!!)
            if (!this.dialog.isShowing) this.dialog.show()
        }
    }


    /**
     * A null label hides its button, and a non-null label only sets the text. A button hidden by
     * an earlier null call stays hidden; for example, calling ("No", null) then ("No", "Yes")
     * leaves confirm invisible until setReservationAlertVisibility(true, true) is called.
     */
    fun setReservationAlertText(cancel: String?, confirm: String?) {
        if (sheetType == BottomSheetType.RESERVATION_ALERT_DIALOG && contentView != null) {
            if (cancel != null) {
                reservationAlertBinding.cancelButton.setText(cancel)
            } else {
                reservationAlertBinding.cancelButton.visibility = View.GONE
            }
            if (confirm != null) {
                reservationAlertBinding.confirmButton.setText(confirm)
            } else {
                reservationAlertBinding.confirmButton.visibility = View.GONE
            }
        }
    }

    /**
     * Sets both reservation buttons' visibility outright, and is the only way to bring back a
     * button hidden by setReservationAlertText(null). It does nothing for other types or before
     * configure.
     */
    fun setReservationAlertVisibility(cancel: Boolean, confirm: Boolean) {
        if (sheetType == BottomSheetType.RESERVATION_ALERT_DIALOG && contentView != null) {
            if (cancel) {
                reservationAlertBinding.cancelButton.visibility = View.VISIBLE
            } else {
                reservationAlertBinding.cancelButton.visibility = View.GONE
            }
            if (confirm) {
                reservationAlertBinding.confirmButton.visibility = View.VISIBLE
            } else {
                reservationAlertBinding.confirmButton.visibility = View.GONE
            }
        }
    }

    /**
     * Makes the small icon visible and sets its drawable. This undoes the hiding done in configure
     * for ONLY_SUB_HEADING and LOW_BATTERY, and it applies only to the three sub-heading types.
     */
    fun setOnlySubHeadingImage(drawableId: Int) {
        if ((sheetType == BottomSheetType.ONLY_SUB_HEADING || sheetType == BottomSheetType.LOW_BATTERY || sheetType == BottomSheetType.CAN_PAUSE_FOR_24_HRS) && contentView != null) {
            onlySubHeadingBinding.icon.visibility = View.VISIBLE
            onlySubHeadingBinding.icon.setImageResource(drawableId)
        }
    }

    /**
     * Routes one message to the main text view of the current type. For NO_ZONE and the three lock
     * types the text is plain, and an empty message hides the view; a later non-empty message sets
     * the text but does not show the view again. For SUCCESS_DIALOG and the HTML types an empty
     * message is skipped and the old text stays. Types not listed here ignore the call.
     */
    fun setMessage(message: String) {
        if (contentView != null) {
            if (sheetType == BottomSheetType.NO_ZONE) {
                // An empty message hides the header; the text is set as is, so "<b>Hi</b>" would
                // show the tags literally here, while the HTML types below would show bold "Hi".
                if (message.isEmpty()) {
                    noYuluZoneBinding.headerText?.visibility = View.GONE
                } else {
                    noYuluZoneBinding.headerText?.setText(message)
                }
            } else {
                // The three lock types share lockManualHeader and the same hide-on-empty rule as
                // NO_ZONE.
                if (sheetType == BottomSheetType.LOCK_MOVE_VEHICLE || sheetType == BottomSheetType.LOCK_TOUCHING_SPOKE || sheetType == BottomSheetType.SPOKE_TOUCHING_KNOB) {
                    if (message.isEmpty()) {
                        moveLockIssuesBinding.lockManualHeader?.visibility = View.GONE
                    } else {
                        moveLockIssuesBinding.lockManualHeader?.setText(message)
                    }
                } else {
                    if (sheetType == BottomSheetType.SUCCESS_DIALOG) {
                        if (message.isNotEmpty()) {
                            successBottomSheetBinding.titleText.setText(message)
                        }
                    } else {
                        // From here on, each type parses the message as HTML: on API 24+ with
                        // FROM_HTML_MODE_LEGACY, and below that through Util.fromHtml for this
                        // type and PAY_AND_END_RIDE_CONFIRM, or through the one-argument
                        // Html.fromHtml for the rest.
                        if (sheetType == BottomSheetType.DESTINATION_MISMATCHED) {
                            if (message.isNotEmpty()) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    destinationMismatchedBinding.headerText.setText(
                                        Html.fromHtml(
                                            message,
                                            Html.FROM_HTML_MODE_LEGACY
                                        )
                                    )
                                } else {
                                    destinationMismatchedBinding.headerText.setText(
                                        Util.fromHtml(
                                            message
                                        )
                                    )
                                }
                            }
                        } else {
                            if (sheetType == BottomSheetType.PAY_AND_END_RIDE_CONFIRM) {
                                if (message.isNotEmpty()) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        rideConfirmationBinding.headerText.setText(
                                            Html.fromHtml(
                                                message,
                                                Html.FROM_HTML_MODE_LEGACY
                                            )
                                        )
                                    } else {
                                        rideConfirmationBinding.headerText.setText(
                                            Util.fromHtml(
                                                message
                                            )
                                        )
                                    }
                                }
                            } else {
                               if (sheetType == BottomSheetType.GENERAL_DIALOG) {
                                       if (message.isNotEmpty()) {
                                           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                               generalBinding.headerText.setText(
                                                   Html.fromHtml(
                                                       message,
                                                       Html.FROM_HTML_MODE_LEGACY
                                                   )
                                               )
                                           } else {
                                               generalBinding.headerText.setText(
                                                   Html.fromHtml(message)
                                               )
                                           }
                                       }
                                   } else {
                                   if (sheetType == BottomSheetType.YULU_COINS_DIALOG) {
                                       if (message.isNotEmpty()) {
                                           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                               yuluCoinsBottomSheetBinding.titleText.setText(
                                                   Html.fromHtml(
                                                       message,
                                                       Html.FROM_HTML_MODE_LEGACY
                                                   )
                                               )
                                           } else {
                                               yuluCoinsBottomSheetBinding.titleText.setText(
                                                   Html.fromHtml(message)
                                               )
                                           }
                                       }
                                   }
                                       else {
                                       if (sheetType == BottomSheetType.YULU_ONLY_HEADER) {
                                           if (message.isNotEmpty()) {
                                               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                   onlyHeaderBinding.subHeadingText.setText(
                                                       Html.fromHtml(
                                                           message,
                                                           Html.FROM_HTML_MODE_LEGACY
                                                       )
                                                   )
                                               } else {
                                                   onlyHeaderBinding.subHeadingText.setText(
                                                       Html.fromHtml(message)
                                                   )
                                               }
                                           }
                                       } else {
                                           // Replaces the default end-ride header that configure
                                           // set, provided the message is non-empty.
                                           if (sheetType == BottomSheetType.END_RIDE_CONFIRM) {
                                               if (message.isNotEmpty()) {
                                                   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                       rideConfirmationBinding.headerText.setText(
                                                           Html.fromHtml(
                                                               message,
                                                               Html.FROM_HTML_MODE_LEGACY
                                                           )
                                                       )
                                                   } else {
                                                       rideConfirmationBinding.headerText.setText(
                                                           Html.fromHtml(message)
                                                       )
                                                   }
                                               }
                                           } else {
                                               if (sheetType == BottomSheetType.RESERVATION_ALERT_DIALOG) {
                                                   if (message.isNotEmpty()) {
                                                       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                           reservationAlertBinding.titleText.setText(
                                                               Html.fromHtml(
                                                                   message,
                                                                   Html.FROM_HTML_MODE_LEGACY
                                                               )
                                                           )
                                                       } else {
                                                           reservationAlertBinding.titleText.setText(
                                                               Html.fromHtml(message)
                                                           )
                                                       }
                                                   }
                                               } else {
                                                   if (sheetType == BottomSheetType.WHY_THIS_PERMISSION) {
                                                       if (message.isNotEmpty()) {
                                                           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                               permissionCheckBinding.titleText.setText(
                                                                   Html.fromHtml(
                                                                       message,
                                                                       Html.FROM_HTML_MODE_LEGACY
                                                                   )
                                                               )
                                                           } else {
                                                               permissionCheckBinding.titleText.setText(
                                                                   Html.fromHtml(message)
                                                               )
                                                           }
                                                       }
                                                   }
                                               }
                                           }
                                       }
                                   }
                               }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides the confirm button of the ride confirmation layout, only for RIDE_NOT_ALLOWED after
     * configure. Nothing in this class shows it again.
     */
    fun hideRideNotAllowedView() {
        if (sheetType == BottomSheetType.RIDE_NOT_ALLOWED && contentView != null) {
            rideConfirmationBinding?.confirmButton?.visibility = View.GONE
        }
    }

    /**
     * Sets the secondary text of the current type. The target view differs per type:
     * subHeadingText for the sub-heading, NO_ZONE and GENERAL_DIALOG layouts, headerText for
     * RIDE_NOT_ALLOWED and UNABLE_TO_CONNECT_BLE, and subTitleText for the reservation alert.
     * Types not listed ignore the call.
     */
    fun setSubHeadingText(subHeading: String) {
        if (sheetType == BottomSheetType.ONLY_SUB_HEADING || sheetType == BottomSheetType.LOW_BATTERY || sheetType == BottomSheetType.CAN_PAUSE_FOR_24_HRS) {
            if (contentView != null) {
                onlySubHeadingBinding.subHeadingText?.setText(subHeading)
                // For LOW_BATTERY, setting the sub-heading also reveals locateZoneText, whose
                // click listener (number 5) was attached in configure.
                if (sheetType == BottomSheetType.LOW_BATTERY) {
                    onlySubHeadingBinding.locateZoneText?.visibility = View.VISIBLE
                }
            }
        } else if (sheetType == BottomSheetType.RIDE_NOT_ALLOWED || sheetType == BottomSheetType.UNABLE_TO_CONNECT_BLE) {
            if (contentView != null) {
                rideConfirmationBinding?.headerText?.setText(subHeading)
            }
        } else if (sheetType == BottomSheetType.NO_ZONE) {
            if (contentView != null) {
                noYuluZoneBinding?.subHeadingText?.setText(subHeading)
            }
        } else {
            if (sheetType == BottomSheetType.GENERAL_DIALOG) {
                if (contentView != null) {
                    generalBinding?.subHeadingText?.setText(subHeading)
                }
            } else
                if (sheetType == BottomSheetType.RESERVATION_ALERT_DIALOG) {
                    if (contentView != null) {
                        reservationAlertBinding?.subTitleText?.setText(subHeading)
                    }
                }
        }
    }

    /**
     * For most types handled here the text becomes a button label: the submit or confirm button of
     * ONLY_SUB_HEADING, LOW_BATTERY, RIDE_NOT_ALLOWED, UNLOCK_FROM_SERVER, UNABLE_TO_CONNECT_BLE,
     * NO_ZONE and YULU_ONLY_HEADER. PARK_AT_YULU_ZONE gets its parkAtYuluText instead, and any
     * other type, CAN_PAUSE_FOR_24_HRS included, ignores the call.
     */
    fun setHeadingText(headingText: String) {
        if (sheetType == BottomSheetType.ONLY_SUB_HEADING || sheetType == BottomSheetType.LOW_BATTERY) {
            if (contentView != null) {
                onlySubHeadingBinding?.submitButton?.setText(headingText)
            }
        } else if (sheetType == BottomSheetType.PARK_AT_YULU_ZONE) {
            if (contentView != null) {
                parkAtYuluZoneBinding?.parkAtYuluText?.setText(headingText)
            }
        } else if (sheetType == BottomSheetType.RIDE_NOT_ALLOWED) {
            if (contentView != null) {
                rideConfirmationBinding?.confirmButton?.setText(headingText)
            }
        } else {
            if (sheetType == BottomSheetType.UNLOCK_FROM_SERVER || sheetType == BottomSheetType.UNABLE_TO_CONNECT_BLE) {
                if (contentView != null) {
                    rideConfirmationBinding?.confirmButton?.setText(headingText)
                }
            } else {
                if (sheetType == BottomSheetType.NO_ZONE) {
                    if (contentView != null) {
                        noYuluZoneBinding?.submitButton?.setText(headingText)
                    }
                } else {
                    if (sheetType == BottomSheetType.YULU_ONLY_HEADER) {
                        if (contentView != null) {
                            onlyHeaderBinding?.submitButton?.setText(headingText)
                        }
                    }
                }
            }
        }
    }

    /**
     * Callbacks to the owner of the sheet. Within this class only onDismissed is invoked, from the
     * dismiss listener set in configure. The click and touch listener objects get this instance,
     * so they can reach the listener field.
     */
    interface Listener {
        fun onShown(bottomSheetDialog: GeneralBottomSheetDialog)
        fun onCancelled()
        fun onDismissed()
        fun onActionClicked(bottomSheetDialog: GeneralBottomSheetDialog, bottomSheetType: BottomSheetType)
        fun onSecondaryClicked()
        fun onTertiaryClicked()
        fun onExtraAction()
    }
}
