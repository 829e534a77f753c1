/*
 * Dispatches touch events in one of three ways chosen by the mode given at construction, with
 * target cast to a different type for each mode. Mode 0 keeps a single-finger gesture on an
 * AppNotificationFragment at the X position where it went down. Mode 1 runs a press-and-release
 * lock/unlock control on a WynnBaseActivity, driving its BLE helper, analytics events, haptics and
 * a Lottie animation. Any other mode forwards the view and event to a Kotlin Function2 and returns
 * its Boolean. The target must match the mode, or the cast throws ClassCastException on the first
 * touch.
 */
package app.talvelor.bike.ui;

import android.view.MotionEvent;
import android.view.View;

import app.talvelor.bike.R;
import app.talvelor.bike.appConstants.AppConstants;
import app.talvelor.bike.databinding.ActivityWynnBaseBinding;
import app.talvelor.bike.databinding.WynnBottomnavMenuBinding;
import app.talvelor.bike.ui.wynn.HapticLottieListener;
import app.talvelor.bike.ui.wynn.WynnBaseActivity;
import app.talvelor.bike.ui.wynn.bleHelper.WynnBLEHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.moengage.core.internal.utils.CoreUtils;

import kotlin.jvm.functions.Function2;

public final class ActivityTouchListener implements View.OnTouchListener {
    /**
     * Selects the branch in onTouch: 0 and 1 have fixed handling, and every other value treats
     * target as a Function2.
     */
    public final int mode;
    /**
     * Held as Object so one class can serve every mode; its runtime type must fit mode.
     */
    public final Object target;

    public ActivityTouchListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (mode) {
            case 0:
                AppNotificationFragment fragment = (AppNotificationFragment) target;
                // Consuming any multi-pointer event keeps pinch and other multi-finger gestures
                // from reaching the view.
                if (event.getPointerCount() > 1) {
                    return true;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The down X is stored on the fragment so later events in the same gesture
                        // can be rewritten to it; returning false still lets the view handle the
                        // event.
                        fragment.scrollOffset = event.getX();
                        return false;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_CANCEL:
                        // Rewriting X to the down position means the view sees only vertical
                        // motion. For example, a drag from x=120 to x=300 reaches it as x=120
                        // throughout, so horizontal scrolling never starts.
                        event.setLocation(fragment.scrollOffset, event.getY());
                        return false;
                    default:
                        return false;
                }
            case 1:
                WynnBaseActivity activity = (WynnBaseActivity) target;
                // The press-and-release handling runs only when isLocked is true; otherwise a
                // throttled toast is shown.
                if (activity.isLocked) {
                    // A null event counts as neither down nor up, so it falls through both
                    // branches and the method still returns true.
                    boolean actionDown = (event == null || event.getAction() != MotionEvent.ACTION_DOWN) ? false : true;
                    if (actionDown) {
                        // Set true on press and back to false on release, bracketing the gesture.
                        activity.isBottomSheetShown = true;
                        LottieAnimationView lottieV = null;
                        WynnBottomnavMenuBinding bnmb = ((ActivityWynnBaseBinding) activity.getBinding()).bottomNavMenu;
                        if (bnmb != null) {
                            lottieV = bnmb.ctaAnimation;
                        }
                        if (lottieV != null) {
                            // A repeat count of 0 makes the animation play once rather than loop.
                            lottieV.setRepeatCount(0);
                        }
                        WynnBLEHelper bleHelper = activity.bleHelper;
                        // When a helper exists but is not connected, the status is posted as false
                        // first, then the connection is reset before a fresh connect is attempted.
                        if (!(bleHelper == null || bleHelper.isConnected())) {
                            bleHelper.connectionStatus.postValue(false);
                            bleHelper.resetConnection();
                            bleHelper.connect();
                        }
                        WynnBLEHelper bleHelper2 = activity.bleHelper;
                        AppConstants.WynnJourneyState journeyState = null;
                        if (bleHelper2 != null) {
                            journeyState = bleHelper2.journeyState;
                        }
                        // An ON_JOURNEY state picks the lock animation and event; any other state,
                        // including a missing helper (null state), picks unlock.
                        if (journeyState == AppConstants.WynnJourneyState.ON_JOURNEY) {
                            activity.logEvent("WYNN-HS_LOCK_CTA-BTN");
                            WynnBottomnavMenuBinding bnmb1 = ((ActivityWynnBaseBinding) activity.getBinding()).bottomNavMenu;
                            if (!(bnmb1 == null || (lottieV = bnmb1.ctaAnimation) == null)) {
                                lottieV.setAnimation(R.raw.lock_cta_anim);
                            }
                            int lockAnimRes = R.raw.lock_cta_anim;
                            // The composition is loaded separately from the raw resource to attach
                            // a HapticLottieListener. The listener's second argument differs
                            // between branches: 0 here and 1 for unlock.
                            LottieCompositionFactory.fromRawRes(activity, lockAnimRes).addListener(new HapticLottieListener(activity, 0));
                        } else {
                            activity.logEvent("WYNN-HS_UNLOCK_CTA-BTN");
                            WynnBottomnavMenuBinding bnmb1 = ((ActivityWynnBaseBinding) activity.getBinding()).bottomNavMenu;
                            if (!(bnmb1 == null || (lottieV = bnmb1.ctaAnimation) == null)) {
                                lottieV.setAnimation(R.raw.unlock_cta_anim);
                            }
                            int unlockAnimRes = R.raw.unlock_cta_anim;
                            LottieCompositionFactory.fromRawRes(activity, unlockAnimRes).addListener(new HapticLottieListener(activity, 1));
                        }
                        WynnBottomnavMenuBinding bnmb2 = ((ActivityWynnBaseBinding) activity.getBinding()).bottomNavMenu;
                        // The binding is fetched again at each step, so a null bottom-nav or
                        // animation view just skips that step instead of failing.
                        if (!(bnmb2 == null || (lottieV = bnmb2.ctaAnimation) == null)) {
                            lottieV.playAnimation();
                        }
                    } else {
                        boolean actionUp = (event == null || event.getAction() != MotionEvent.ACTION_UP) ? false : true;
                        if (actionUp) {
                            // On release, vibration is cancelled through the lazily created haptic
                            // manager before the animation is swapped.
                            activity.hapticFeedbackManagerLazy.getValue().cancelVibration();
                            activity.isBottomSheetShown = false;
                            LottieAnimationView lottieV2 = null;
                            WynnBottomnavMenuBinding bnmb3 = ((ActivityWynnBaseBinding) activity.getBinding()).bottomNavMenu;
                            if (bnmb3 != null) {
                                lottieV2 = bnmb3.ctaAnimation;
                            }
                            if (lottieV2 != null) {
                                lottieV2.setRepeatCount(0);
                            }
                            WynnBLEHelper bleHelper3 = activity.bleHelper;
                            // On release the state again chooses the asset: ON_JOURNEY sets
                            // unlock_cta and any other state sets lock_cta, the reverse pairing of
                            // the press branch.
                            if ((bleHelper3 != null ? bleHelper3.journeyState : null) == AppConstants.WynnJourneyState.ON_JOURNEY) {
                                WynnBottomnavMenuBinding bnmb4 = ((ActivityWynnBaseBinding) activity.getBinding()).bottomNavMenu;
                                if (!(bnmb4 == null || (lottieV2 = bnmb4.ctaAnimation) == null)) {
                                    lottieV2.setAnimation(R.raw.unlock_cta);
                                }
                            } else {
                                WynnBottomnavMenuBinding bnmb5 = ((ActivityWynnBaseBinding) activity.getBinding()).bottomNavMenu;
                                if (!(bnmb5 == null || (lottieV2 = bnmb5.ctaAnimation) == null)) {
                                    lottieV2.setAnimation(R.raw.lock_cta);
                                }
                            }
                            WynnBottomnavMenuBinding bnmb6 = ((ActivityWynnBaseBinding) activity.getBinding()).bottomNavMenu;
                            if (!(bnmb6 == null || (lottieV2 = bnmb6.ctaAnimation) == null)) {
                                lottieV2.playAnimation();
                            }
                        }
                    }
                } else {
                    // A null startTimeMillis counts as 0, so the first touch always shows the
                    // toast. Each toast then records the current time, and a later touch shows it
                    // again only once the clock has moved past that value.
                    long currentTimeMillis = System.currentTimeMillis();
                    Long startTime = activity.startTimeMillis;
                    if (currentTimeMillis > (startTime != null ? startTime.longValue() : 0L)) {
                        CoreUtils.showToast(activity, "Vehicle is already in use");
                        activity.startTimeMillis = Long.valueOf(System.currentTimeMillis());
                    }
                }
                // Mode 1 always consumes the event, whether locked or not and whatever the action.
                return true;
            default:
                // Any mode other than 0 or 1 delegates here; the function must return a non-null
                // Boolean or unboxing throws.
                Function2 listener = (Function2) target;
                return ((Boolean) listener.invoke(view, event)).booleanValue();
        }
    }
}
