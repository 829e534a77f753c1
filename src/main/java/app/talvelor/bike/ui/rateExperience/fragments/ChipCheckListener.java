/*
 * Reacts to a chip in the rate-experience bottom sheet being checked or unchecked by showing or
 * hiding a marker image tied to that chip. The fixed section number chosen at construction picks
 * which group of chip ids the listener answers to. Each call looks up the fragment's current
 * binding, finds the one chip branch whose id matches the button, and returns at the end of that
 * branch. Checking a chip makes its image visible and hands it to the fragment's blink helper.
 * Unchecking hides the image and detaches its animation. In sections 2 and above, both directions
 * then pass a binding chip to the fragment's checkEnableAndSendEvent.
 */
package app.talvelor.bike.ui.rateExperience.fragments;

import android.view.View;
import android.widget.CompoundButton;

import app.talvelor.bike.R;
import app.talvelor.bike.databinding.RateExperienceBottomsheetBinding;

/**
 * Shows and blinks the marker image of a chip while it is checked, and hides it again when unchecked.
 * The section selects which group of chips this listener serves.
 */
public final class ChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Fixed for the life of the listener and used only to pick a branch in onCheckedChanged: 0 and
     * 1 and 2 each have their own chip set, and every other value, such as 3 or -1, falls into the
     * default set. A chip whose id is not in the chosen set is ignored, so a listener built with
     * the wrong section silently does nothing for that chip.
     */
    public final int section;

    /**
     * Owner of the binding, the blink helper and checkEnableAndSendEvent. The listener never
     * caches the binding itself; it reads fragment.binding anew at each step, so it always acts on
     * whatever binding the fragment holds when the event arrives.
     */
    public final RateExperienceBSFragment fragment;

    /**
     * Stores both values without checking them. One instance per chip group is enough, since the
     * same listener can be attached to every chip of a section and tells the chips apart by view
     * id.
     */
    public ChipCheckListener(RateExperienceBSFragment fragment, int section) {
        this.section = section;
        this.fragment = fragment;
    }

    /**
     * Android calls this after the button's checked state has already changed, so isChecked is the
     * new state. Exactly one branch runs per call, because each matching branch ends in a return;
     * a button whose id matches nothing in the section returns without touching any view.
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Dispatch on the stored section. Section 0 compares ids against the binding's chips in an
        // if-chain, while the other sections switch on R.id constants; both reach the same kind of
        // result, an image shown or hidden.
        switch (this.section) {
            // Section 0 serves chip6, chip8, chip10, chip13, chip15, chip17 and chip19. None of
            // its branches calls checkEnableAndSendEvent, only the show or hide steps.
            case 0: {
                RateExperienceBSFragment fragment = this.fragment;
                // The button id is read once and reused by every comparison in the chain, so the
                // order of the tests below decides which branch wins if two chips ever shared an
                // id: the earlier test.
                int id = buttonView.getId();
                // fragment.binding must be non-null whenever this runs, because the value is
                // dereferenced right after. The null check that follows assigns null to a value
                // already null, so it leaves the reference unchanged and does not guard the
                // dereference.
                RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding = fragment.binding;
                if (rateExperienceBottomsheetBinding == null) {
                    rateExperienceBottomsheetBinding = null;
                }
                // Ids are taken from the binding's chip views at call time rather than from R.id
                // constants. Example: if buttonView is chip6, this test matches and imageView26 is
                // the image that changes.
                if (id == rateExperienceBottomsheetBinding.chip6.getId()) {
                    // Checked branch: the image is made visible first and only then passed to the
                    // blink helper, so the blink starts on a view that is already on screen.
                    if (isChecked) {
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding2 = fragment.binding;
                        if (rateExperienceBottomsheetBinding2 == null) {
                            rateExperienceBottomsheetBinding2 = null;
                        }
                        // VISIBLE here undoes an earlier GONE from the unchecked branch, so
                        // checking, unchecking and checking chip6 again shows imageView26 each
                        // time it is checked.
                        rateExperienceBottomsheetBinding2.imageView26.setVisibility(View.VISIBLE);
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding3 = fragment.binding;
                        // The ternary returns the binding whether or not it is null, so it is the
                        // same plain read as the checks above; the image itself is what
                        // startBlinkAnimation receives.
                        fragment.startBlinkAnimation((rateExperienceBottomsheetBinding3 != null ? rateExperienceBottomsheetBinding3 : null).imageView26);
                        return;
                    }
                    // Unchecked branch for chip6: the animation is detached from imageView26
                    // before the image is set to GONE, so no blink stays attached to a hidden
                    // view.
                    RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding4 = fragment.binding;
                    if (rateExperienceBottomsheetBinding4 == null) {
                        rateExperienceBottomsheetBinding4 = null;
                    }
                    // Passing null to setAnimation detaches the view's animation. This branch
                    // clears first and hides second, while the later branches of this section hide
                    // first and clear second; both orders end with a hidden view and no animation
                    // attached.
                    rateExperienceBottomsheetBinding4.imageView26.setAnimation(null);
                    RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding5 = fragment.binding;
                    (rateExperienceBottomsheetBinding5 != null ? rateExperienceBottomsheetBinding5 : null).imageView26.setVisibility(View.GONE);
                    // Early return keeps the later id tests from running once a chip has been
                    // handled.
                    return;
                }
                // The binding is fetched again for the next test; each lookup reads the fragment
                // field afresh, and the same non-null requirement holds.
                RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding6 = fragment.binding;
                if (rateExperienceBottomsheetBinding6 == null) {
                    rateExperienceBottomsheetBinding6 = null;
                }
                // chip8 drives imageView10. Example: chip8 checked gives imageView10 VISIBLE plus
                // a blink; chip8 unchecked gives imageView10 GONE and its animation cleared.
                if (id == rateExperienceBottomsheetBinding6.chip8.getId()) {
                    if (isChecked) {
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding7 = fragment.binding;
                        if (rateExperienceBottomsheetBinding7 == null) {
                            rateExperienceBottomsheetBinding7 = null;
                        }
                        // Visibility is set before the blink, as in the chip6 branch, so the
                        // animation runs on a shown view.
                        rateExperienceBottomsheetBinding7.imageView10.setVisibility(View.VISIBLE);
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding8 = fragment.binding;
                        fragment.startBlinkAnimation((rateExperienceBottomsheetBinding8 != null ? rateExperienceBottomsheetBinding8 : null).imageView10);
                        return;
                    }
                    RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding9 = fragment.binding;
                    if (rateExperienceBottomsheetBinding9 == null) {
                        rateExperienceBottomsheetBinding9 = null;
                    }
                    // Here the image is hidden first and its animation detached second, the
                    // reverse of the chip6 branch; the end state is the same.
                    rateExperienceBottomsheetBinding9.imageView10.setVisibility(View.GONE);
                    RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding10 = fragment.binding;
                    (rateExperienceBottomsheetBinding10 != null ? rateExperienceBottomsheetBinding10 : null).imageView10.setAnimation(null);
                    // Return after the chip8 branch so no later test in the chain runs.
                    return;
                }
                // Binding fetched again for the chip10 test; still required to be non-null.
                RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding11 = fragment.binding;
                if (rateExperienceBottomsheetBinding11 == null) {
                    rateExperienceBottomsheetBinding11 = null;
                }
                // chip10 is paired with imageView31; the image number does not follow the chip
                // number, so the pairs must be read from each branch rather than derived.
                if (id == rateExperienceBottomsheetBinding11.chip10.getId()) {
                    if (isChecked) {
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding12 = fragment.binding;
                        if (rateExperienceBottomsheetBinding12 == null) {
                            rateExperienceBottomsheetBinding12 = null;
                        }
                        // Show imageView31 before handing it to the blink helper.
                        rateExperienceBottomsheetBinding12.imageView31.setVisibility(View.VISIBLE);
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding13 = fragment.binding;
                        fragment.startBlinkAnimation((rateExperienceBottomsheetBinding13 != null ? rateExperienceBottomsheetBinding13 : null).imageView31);
                        return;
                    }
                    RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding14 = fragment.binding;
                    if (rateExperienceBottomsheetBinding14 == null) {
                        rateExperienceBottomsheetBinding14 = null;
                    }
                    // Uncheck path for chip10: hide imageView31, then detach its animation.
                    rateExperienceBottomsheetBinding14.imageView31.setVisibility(View.GONE);
                    RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding15 = fragment.binding;
                    (rateExperienceBottomsheetBinding15 != null ? rateExperienceBottomsheetBinding15 : null).imageView31.setAnimation(null);
                    return;
                }
                RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding16 = fragment.binding;
                if (rateExperienceBottomsheetBinding16 == null) {
                    rateExperienceBottomsheetBinding16 = null;
                }
                // chip13 is paired with imageView14 and follows the same show-and-blink or
                // hide-and-clear steps.
                if (id == rateExperienceBottomsheetBinding16.chip13.getId()) {
                    if (isChecked) {
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding17 = fragment.binding;
                        if (rateExperienceBottomsheetBinding17 == null) {
                            rateExperienceBottomsheetBinding17 = null;
                        }
                        // imageView14 becomes visible and then starts blinking through the
                        // fragment helper.
                        rateExperienceBottomsheetBinding17.imageView14.setVisibility(View.VISIBLE);
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding18 = fragment.binding;
                        fragment.startBlinkAnimation((rateExperienceBottomsheetBinding18 != null ? rateExperienceBottomsheetBinding18 : null).imageView14);
                        return;
                    }
                    RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding19 = fragment.binding;
                    if (rateExperienceBottomsheetBinding19 == null) {
                        rateExperienceBottomsheetBinding19 = null;
                    }
                    // imageView14 is hidden and its animation detached, leaving it as it was
                    // before chip13 was first checked.
                    rateExperienceBottomsheetBinding19.imageView14.setVisibility(View.GONE);
                    RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding20 = fragment.binding;
                    (rateExperienceBottomsheetBinding20 != null ? rateExperienceBottomsheetBinding20 : null).imageView14.setAnimation(null);
                    return;
                }
                RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding21 = fragment.binding;
                if (rateExperienceBottomsheetBinding21 == null) {
                    rateExperienceBottomsheetBinding21 = null;
                }
                // chip15 is paired with imageView7.
                if (id == rateExperienceBottomsheetBinding21.chip15.getId()) {
                    if (isChecked) {
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding22 = fragment.binding;
                        if (rateExperienceBottomsheetBinding22 == null) {
                            rateExperienceBottomsheetBinding22 = null;
                        }
                        // Show imageView7, then blink it.
                        rateExperienceBottomsheetBinding22.imageView7.setVisibility(View.VISIBLE);
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding23 = fragment.binding;
                        fragment.startBlinkAnimation((rateExperienceBottomsheetBinding23 != null ? rateExperienceBottomsheetBinding23 : null).imageView7);
                        return;
                    }
                    RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding24 = fragment.binding;
                    if (rateExperienceBottomsheetBinding24 == null) {
                        rateExperienceBottomsheetBinding24 = null;
                    }
                    // Hide imageView7, then clear its animation.
                    rateExperienceBottomsheetBinding24.imageView7.setVisibility(View.GONE);
                    RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding25 = fragment.binding;
                    (rateExperienceBottomsheetBinding25 != null ? rateExperienceBottomsheetBinding25 : null).imageView7.setAnimation(null);
                    return;
                }
                RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding26 = fragment.binding;
                if (rateExperienceBottomsheetBinding26 == null) {
                    rateExperienceBottomsheetBinding26 = null;
                }
                // chip17 is paired with imageView27.
                if (id == rateExperienceBottomsheetBinding26.chip17.getId()) {
                    if (isChecked) {
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding27 = fragment.binding;
                        if (rateExperienceBottomsheetBinding27 == null) {
                            rateExperienceBottomsheetBinding27 = null;
                        }
                        // imageView27 is made visible before the blink starts.
                        rateExperienceBottomsheetBinding27.imageView27.setVisibility(View.VISIBLE);
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding28 = fragment.binding;
                        fragment.startBlinkAnimation((rateExperienceBottomsheetBinding28 != null ? rateExperienceBottomsheetBinding28 : null).imageView27);
                        return;
                    }
                    RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding29 = fragment.binding;
                    if (rateExperienceBottomsheetBinding29 == null) {
                        rateExperienceBottomsheetBinding29 = null;
                    }
                    // imageView27 goes to GONE and its animation is detached.
                    rateExperienceBottomsheetBinding29.imageView27.setVisibility(View.GONE);
                    RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding30 = fragment.binding;
                    (rateExperienceBottomsheetBinding30 != null ? rateExperienceBottomsheetBinding30 : null).imageView27.setAnimation(null);
                    return;
                }
                RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding31 = fragment.binding;
                if (rateExperienceBottomsheetBinding31 == null) {
                    rateExperienceBottomsheetBinding31 = null;
                }
                // chip19 is paired with imageView12; this is the last test in the section 0 chain.
                if (id == rateExperienceBottomsheetBinding31.chip19.getId()) {
                    if (isChecked) {
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding32 = fragment.binding;
                        if (rateExperienceBottomsheetBinding32 == null) {
                            rateExperienceBottomsheetBinding32 = null;
                        }
                        // Show imageView12 and start its blink.
                        rateExperienceBottomsheetBinding32.imageView12.setVisibility(View.VISIBLE);
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding33 = fragment.binding;
                        fragment.startBlinkAnimation((rateExperienceBottomsheetBinding33 != null ? rateExperienceBottomsheetBinding33 : null).imageView12);
                        return;
                    }
                    RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding34 = fragment.binding;
                    if (rateExperienceBottomsheetBinding34 == null) {
                        rateExperienceBottomsheetBinding34 = null;
                    }
                    // Hide imageView12 and clear its animation.
                    rateExperienceBottomsheetBinding34.imageView12.setVisibility(View.GONE);
                    RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding35 = fragment.binding;
                    (rateExperienceBottomsheetBinding35 != null ? rateExperienceBottomsheetBinding35 : null).imageView12.setAnimation(null);
                    return;
                }
                // Reached only when the button is none of the seven section 0 chips, for example a
                // chip from another section given this listener; nothing on screen changes.
                return;
            }
            // Section 1 switches straight on the button id against R.id constants instead of
            // fetching chips from the binding, so no binding read happens until a branch has
            // matched.
            case 1: {
                RateExperienceBSFragment fragment = this.fragment;
                // A chip from another section, such as accChip, falls to the default case and
                // returns with no effect.
                switch (buttonView.getId()) {
                    // chp1 drives imageView23. Example: chp1 checked gives imageView23 VISIBLE and
                    // blinking; unchecked gives the animation detached and then the image set to
                    // GONE.
                    case R.id.chp1:
                        if (isChecked) {
                            RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding36 = fragment.binding;
                            if (rateExperienceBottomsheetBinding36 == null) {
                                rateExperienceBottomsheetBinding36 = null;
                            }
                            rateExperienceBottomsheetBinding36.imageView23.setVisibility(View.VISIBLE);
                            RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding37 = fragment.binding;
                            fragment.startBlinkAnimation((rateExperienceBottomsheetBinding37 != null ? rateExperienceBottomsheetBinding37 : null).imageView23);
                            return;
                        }
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding38 = fragment.binding;
                        if (rateExperienceBottomsheetBinding38 == null) {
                            rateExperienceBottomsheetBinding38 = null;
                        }
                        // In this branch the animation is detached before the image is hidden, the
                        // same order as chip6 in section 0.
                        rateExperienceBottomsheetBinding38.imageView23.setAnimation(null);
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding39 = fragment.binding;
                        (rateExperienceBottomsheetBinding39 != null ? rateExperienceBottomsheetBinding39 : null).imageView23.setVisibility(View.GONE);
                        return;
                    // chp2 drives imageView13; unchecking hides the image first and detaches the
                    // animation after.
                    case R.id.chp2:
                        if (isChecked) {
                            RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding40 = fragment.binding;
                            if (rateExperienceBottomsheetBinding40 == null) {
                                rateExperienceBottomsheetBinding40 = null;
                            }
                            // Show imageView13 and start its blink.
                            rateExperienceBottomsheetBinding40.imageView13.setVisibility(View.VISIBLE);
                            RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding41 = fragment.binding;
                            fragment.startBlinkAnimation((rateExperienceBottomsheetBinding41 != null ? rateExperienceBottomsheetBinding41 : null).imageView13);
                            return;
                        }
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding42 = fragment.binding;
                        if (rateExperienceBottomsheetBinding42 == null) {
                            rateExperienceBottomsheetBinding42 = null;
                        }
                        rateExperienceBottomsheetBinding42.imageView13.setVisibility(View.GONE);
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding43 = fragment.binding;
                        (rateExperienceBottomsheetBinding43 != null ? rateExperienceBottomsheetBinding43 : null).imageView13.setAnimation(null);
                        return;
                    // chp3_front_wheel and chp3_rear_wheel are separate chips with separate
                    // images, so each can be checked on its own; this one drives imageView11.
                    case R.id.chp3_front_wheel:
                        if (isChecked) {
                            RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding44 = fragment.binding;
                            if (rateExperienceBottomsheetBinding44 == null) {
                                rateExperienceBottomsheetBinding44 = null;
                            }
                            // imageView11 is shown and then given to the blink helper.
                            rateExperienceBottomsheetBinding44.imageView11.setVisibility(View.VISIBLE);
                            RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding45 = fragment.binding;
                            fragment.startBlinkAnimation((rateExperienceBottomsheetBinding45 != null ? rateExperienceBottomsheetBinding45 : null).imageView11);
                            return;
                        }
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding46 = fragment.binding;
                        if (rateExperienceBottomsheetBinding46 == null) {
                            rateExperienceBottomsheetBinding46 = null;
                        }
                        // imageView11 is hidden and its animation detached.
                        rateExperienceBottomsheetBinding46.imageView11.setVisibility(View.GONE);
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding47 = fragment.binding;
                        (rateExperienceBottomsheetBinding47 != null ? rateExperienceBottomsheetBinding47 : null).imageView11.setAnimation(null);
                        return;
                    // chp3_rear_wheel drives imageView22. Example: checking both wheel chips shows
                    // and blinks imageView11 and imageView22 at once, since no branch touches
                    // another chip's image.
                    case R.id.chp3_rear_wheel:
                        if (isChecked) {
                            RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding48 = fragment.binding;
                            if (rateExperienceBottomsheetBinding48 == null) {
                                rateExperienceBottomsheetBinding48 = null;
                            }
                            // Show imageView22 before its blink begins.
                            rateExperienceBottomsheetBinding48.imageView22.setVisibility(View.VISIBLE);
                            RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding49 = fragment.binding;
                            fragment.startBlinkAnimation((rateExperienceBottomsheetBinding49 != null ? rateExperienceBottomsheetBinding49 : null).imageView22);
                            return;
                        }
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding50 = fragment.binding;
                        if (rateExperienceBottomsheetBinding50 == null) {
                            rateExperienceBottomsheetBinding50 = null;
                        }
                        // Hide imageView22, then clear its animation.
                        rateExperienceBottomsheetBinding50.imageView22.setVisibility(View.GONE);
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding51 = fragment.binding;
                        (rateExperienceBottomsheetBinding51 != null ? rateExperienceBottomsheetBinding51 : null).imageView22.setAnimation(null);
                        return;
                    // chp4 drives imageView8.
                    case R.id.chp4:
                        if (isChecked) {
                            RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding52 = fragment.binding;
                            if (rateExperienceBottomsheetBinding52 == null) {
                                rateExperienceBottomsheetBinding52 = null;
                            }
                            // imageView8 is made visible and then blinks.
                            rateExperienceBottomsheetBinding52.imageView8.setVisibility(View.VISIBLE);
                            RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding53 = fragment.binding;
                            fragment.startBlinkAnimation((rateExperienceBottomsheetBinding53 != null ? rateExperienceBottomsheetBinding53 : null).imageView8);
                            return;
                        }
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding54 = fragment.binding;
                        if (rateExperienceBottomsheetBinding54 == null) {
                            rateExperienceBottomsheetBinding54 = null;
                        }
                        // imageView8 goes to GONE and its animation is detached.
                        rateExperienceBottomsheetBinding54.imageView8.setVisibility(View.GONE);
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding55 = fragment.binding;
                        (rateExperienceBottomsheetBinding55 != null ? rateExperienceBottomsheetBinding55 : null).imageView8.setAnimation(null);
                        return;
                    // chp5 drives imageView4.
                    case R.id.chp5:
                        if (isChecked) {
                            RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding56 = fragment.binding;
                            if (rateExperienceBottomsheetBinding56 == null) {
                                rateExperienceBottomsheetBinding56 = null;
                            }
                            // Show imageView4 and start its blink.
                            rateExperienceBottomsheetBinding56.imageView4.setVisibility(View.VISIBLE);
                            RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding57 = fragment.binding;
                            fragment.startBlinkAnimation((rateExperienceBottomsheetBinding57 != null ? rateExperienceBottomsheetBinding57 : null).imageView4);
                            return;
                        }
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding58 = fragment.binding;
                        if (rateExperienceBottomsheetBinding58 == null) {
                            rateExperienceBottomsheetBinding58 = null;
                        }
                        // Hide imageView4 and clear its animation.
                        rateExperienceBottomsheetBinding58.imageView4.setVisibility(View.GONE);
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding59 = fragment.binding;
                        (rateExperienceBottomsheetBinding59 != null ? rateExperienceBottomsheetBinding59 : null).imageView4.setAnimation(null);
                        return;
                    // chp6 in this section drives imageView3; it is matched through R.id.chp6 and
                    // is a different id from the chip6 binding field used in section 0.
                    case R.id.chp6:
                        if (isChecked) {
                            RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding60 = fragment.binding;
                            if (rateExperienceBottomsheetBinding60 == null) {
                                rateExperienceBottomsheetBinding60 = null;
                            }
                            // imageView3 is shown before the blink starts.
                            rateExperienceBottomsheetBinding60.imageView3.setVisibility(View.VISIBLE);
                            RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding61 = fragment.binding;
                            fragment.startBlinkAnimation((rateExperienceBottomsheetBinding61 != null ? rateExperienceBottomsheetBinding61 : null).imageView3);
                            return;
                        }
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding62 = fragment.binding;
                        if (rateExperienceBottomsheetBinding62 == null) {
                            rateExperienceBottomsheetBinding62 = null;
                        }
                        // imageView3 is hidden and its animation detached.
                        rateExperienceBottomsheetBinding62.imageView3.setVisibility(View.GONE);
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding63 = fragment.binding;
                        (rateExperienceBottomsheetBinding63 != null ? rateExperienceBottomsheetBinding63 : null).imageView3.setAnimation(null);
                        return;
                    // chp7 drives imageView28.
                    case R.id.chp7:
                        if (isChecked) {
                            RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding64 = fragment.binding;
                            if (rateExperienceBottomsheetBinding64 == null) {
                                rateExperienceBottomsheetBinding64 = null;
                            }
                            // Show imageView28, then blink it.
                            rateExperienceBottomsheetBinding64.imageView28.setVisibility(View.VISIBLE);
                            RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding65 = fragment.binding;
                            fragment.startBlinkAnimation((rateExperienceBottomsheetBinding65 != null ? rateExperienceBottomsheetBinding65 : null).imageView28);
                            return;
                        }
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding66 = fragment.binding;
                        if (rateExperienceBottomsheetBinding66 == null) {
                            rateExperienceBottomsheetBinding66 = null;
                        }
                        // Hide imageView28, then clear its animation.
                        rateExperienceBottomsheetBinding66.imageView28.setVisibility(View.GONE);
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding67 = fragment.binding;
                        (rateExperienceBottomsheetBinding67 != null ? rateExperienceBottomsheetBinding67 : null).imageView28.setAnimation(null);
                        return;
                    // chp8 drives imageView15; it is the last id this section recognises.
                    case R.id.chp8:
                        if (isChecked) {
                            RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding68 = fragment.binding;
                            if (rateExperienceBottomsheetBinding68 == null) {
                                rateExperienceBottomsheetBinding68 = null;
                            }
                            // imageView15 becomes visible and then starts blinking.
                            rateExperienceBottomsheetBinding68.imageView15.setVisibility(View.VISIBLE);
                            RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding69 = fragment.binding;
                            fragment.startBlinkAnimation((rateExperienceBottomsheetBinding69 != null ? rateExperienceBottomsheetBinding69 : null).imageView15);
                            return;
                        }
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding70 = fragment.binding;
                        if (rateExperienceBottomsheetBinding70 == null) {
                            rateExperienceBottomsheetBinding70 = null;
                        }
                        // imageView15 goes to GONE and its animation is detached.
                        rateExperienceBottomsheetBinding70.imageView15.setVisibility(View.GONE);
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding71 = fragment.binding;
                        (rateExperienceBottomsheetBinding71 != null ? rateExperienceBottomsheetBinding71 : null).imageView15.setAnimation(null);
                        return;
                    // Any id not listed for section 1 is ignored.
                    default:
                        return;
                }
            }
            // Section 2 does everything section 1 does and then calls checkEnableAndSendEvent with
            // one of the binding's chips, in both the checked and the unchecked path.
            case 2: {
                RateExperienceBSFragment fragment = this.fragment;
                // Matching is on R.id constants of accChip, brakeChip, seatChip and tyreChip; any
                // other id returns without a change.
                switch (buttonView.getId()) {
                    // accChip drives imageView1 and reports through binding.chip1. Example:
                    // accChip checked gives imageView1 VISIBLE, a blink, then
                    // checkEnableAndSendEvent(chip1).
                    case R.id.accChip:
                        if (isChecked) {
                            RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding72 = fragment.binding;
                            if (rateExperienceBottomsheetBinding72 == null) {
                                rateExperienceBottomsheetBinding72 = null;
                            }
                            // The image is shown before the blink so the animation runs on a
                            // visible view.
                            rateExperienceBottomsheetBinding72.imageView1.setVisibility(View.VISIBLE);
                            RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding73 = fragment.binding;
                            if (rateExperienceBottomsheetBinding73 == null) {
                                rateExperienceBottomsheetBinding73 = null;
                            }
                            // The binding is fetched separately for the blink and again for the
                            // event call; the same non-null requirement holds for each read.
                            fragment.startBlinkAnimation(rateExperienceBottomsheetBinding73.imageView1);
                            RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding74 = fragment.binding;
                            // The chip passed is a binding field, chip1 here, not buttonView
                            // itself. The call comes after the visual update, so the image already
                            // matches the new state when it runs.
                            fragment.checkEnableAndSendEvent((rateExperienceBottomsheetBinding74 != null ? rateExperienceBottomsheetBinding74 : null).chip1);
                            return;
                        }
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding75 = fragment.binding;
                        if (rateExperienceBottomsheetBinding75 == null) {
                            rateExperienceBottomsheetBinding75 = null;
                        }
                        // Unchecked path for accChip: image hidden first, animation cleared next,
                        // event call last.
                        rateExperienceBottomsheetBinding75.imageView1.setVisibility(View.GONE);
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding76 = fragment.binding;
                        if (rateExperienceBottomsheetBinding76 == null) {
                            rateExperienceBottomsheetBinding76 = null;
                        }
                        rateExperienceBottomsheetBinding76.imageView1.setAnimation(null);
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding77 = fragment.binding;
                        // The same chip1 is passed when unchecking, so checkEnableAndSendEvent
                        // runs on every state change of accChip, not only when it becomes checked.
                        fragment.checkEnableAndSendEvent((rateExperienceBottomsheetBinding77 != null ? rateExperienceBottomsheetBinding77 : null).chip1);
                        return;
                    // brakeChip drives imageView5 and reports through binding.chip3.
                    case R.id.brakeChip:
                        if (isChecked) {
                            RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding78 = fragment.binding;
                            if (rateExperienceBottomsheetBinding78 == null) {
                                rateExperienceBottomsheetBinding78 = null;
                            }
                            // Show imageView5, then blink it.
                            rateExperienceBottomsheetBinding78.imageView5.setVisibility(View.VISIBLE);
                            RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding79 = fragment.binding;
                            if (rateExperienceBottomsheetBinding79 == null) {
                                rateExperienceBottomsheetBinding79 = null;
                            }
                            fragment.startBlinkAnimation(rateExperienceBottomsheetBinding79.imageView5);
                            RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding80 = fragment.binding;
                            // Event call with chip3 after the image change.
                            fragment.checkEnableAndSendEvent((rateExperienceBottomsheetBinding80 != null ? rateExperienceBottomsheetBinding80 : null).chip3);
                            return;
                        }
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding81 = fragment.binding;
                        if (rateExperienceBottomsheetBinding81 == null) {
                            rateExperienceBottomsheetBinding81 = null;
                        }
                        // Hide imageView5 and detach its animation before the event call.
                        rateExperienceBottomsheetBinding81.imageView5.setVisibility(View.GONE);
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding82 = fragment.binding;
                        if (rateExperienceBottomsheetBinding82 == null) {
                            rateExperienceBottomsheetBinding82 = null;
                        }
                        rateExperienceBottomsheetBinding82.imageView5.setAnimation(null);
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding83 = fragment.binding;
                        // chip3 is passed again on uncheck, so both directions report.
                        fragment.checkEnableAndSendEvent((rateExperienceBottomsheetBinding83 != null ? rateExperienceBottomsheetBinding83 : null).chip3);
                        return;
                    // seatChip drives imageView24 and reports through binding.chip24. Example:
                    // seatChip unchecked gives imageView24 GONE, its animation cleared, then
                    // checkEnableAndSendEvent(chip24).
                    case R.id.seatChip:
                        if (isChecked) {
                            RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding84 = fragment.binding;
                            if (rateExperienceBottomsheetBinding84 == null) {
                                rateExperienceBottomsheetBinding84 = null;
                            }
                            // imageView24 is shown and then blinks.
                            rateExperienceBottomsheetBinding84.imageView24.setVisibility(View.VISIBLE);
                            RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding85 = fragment.binding;
                            if (rateExperienceBottomsheetBinding85 == null) {
                                rateExperienceBottomsheetBinding85 = null;
                            }
                            fragment.startBlinkAnimation(rateExperienceBottomsheetBinding85.imageView24);
                            RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding86 = fragment.binding;
                            // Event call with chip24 once the image is blinking.
                            fragment.checkEnableAndSendEvent((rateExperienceBottomsheetBinding86 != null ? rateExperienceBottomsheetBinding86 : null).chip24);
                            return;
                        }
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding87 = fragment.binding;
                        if (rateExperienceBottomsheetBinding87 == null) {
                            rateExperienceBottomsheetBinding87 = null;
                        }
                        // imageView24 is hidden and its animation detached before reporting.
                        rateExperienceBottomsheetBinding87.imageView24.setVisibility(View.GONE);
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding88 = fragment.binding;
                        if (rateExperienceBottomsheetBinding88 == null) {
                            rateExperienceBottomsheetBinding88 = null;
                        }
                        rateExperienceBottomsheetBinding88.imageView24.setAnimation(null);
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding89 = fragment.binding;
                        // chip24 is passed on uncheck as well.
                        fragment.checkEnableAndSendEvent((rateExperienceBottomsheetBinding89 != null ? rateExperienceBottomsheetBinding89 : null).chip24);
                        return;
                    // tyreChip drives imageView29 and reports through binding.chip26.
                    case R.id.tyreChip:
                        if (isChecked) {
                            RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding90 = fragment.binding;
                            if (rateExperienceBottomsheetBinding90 == null) {
                                rateExperienceBottomsheetBinding90 = null;
                            }
                            // Show imageView29 and start its blink.
                            rateExperienceBottomsheetBinding90.imageView29.setVisibility(View.VISIBLE);
                            RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding91 = fragment.binding;
                            if (rateExperienceBottomsheetBinding91 == null) {
                                rateExperienceBottomsheetBinding91 = null;
                            }
                            fragment.startBlinkAnimation(rateExperienceBottomsheetBinding91.imageView29);
                            RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding92 = fragment.binding;
                            // Event call with chip26 after the visual change.
                            fragment.checkEnableAndSendEvent((rateExperienceBottomsheetBinding92 != null ? rateExperienceBottomsheetBinding92 : null).chip26);
                            return;
                        }
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding93 = fragment.binding;
                        if (rateExperienceBottomsheetBinding93 == null) {
                            rateExperienceBottomsheetBinding93 = null;
                        }
                        // Hide imageView29, then clear its animation.
                        rateExperienceBottomsheetBinding93.imageView29.setVisibility(View.GONE);
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding94 = fragment.binding;
                        if (rateExperienceBottomsheetBinding94 == null) {
                            rateExperienceBottomsheetBinding94 = null;
                        }
                        rateExperienceBottomsheetBinding94.imageView29.setAnimation(null);
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding95 = fragment.binding;
                        // chip26 is passed on uncheck, ending the tyreChip branch.
                        fragment.checkEnableAndSendEvent((rateExperienceBottomsheetBinding95 != null ? rateExperienceBottomsheetBinding95 : null).chip26);
                        return;
                    // Ids outside the four section 2 chips are ignored, with no event call.
                    default:
                        return;
                }
            }
            // Every section value other than 0, 1 and 2 lands here. This set mirrors section 2
            // with the Dex chips, each with its own image and its own reported chip.
            default: {
                RateExperienceBSFragment fragment = this.fragment;
                // Matching is on the R.id constants of the Dex chips; a section 2 chip such as
                // accChip does not match here and returns with no effect.
                switch (buttonView.getId()) {
                    // accChipDex drives imageView2 and reports through binding.chip2.
                    case R.id.accChipDex:
                        if (isChecked) {
                            RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding96 = fragment.binding;
                            if (rateExperienceBottomsheetBinding96 == null) {
                                rateExperienceBottomsheetBinding96 = null;
                            }
                            // imageView2 is made visible and then blinks.
                            rateExperienceBottomsheetBinding96.imageView2.setVisibility(View.VISIBLE);
                            RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding97 = fragment.binding;
                            if (rateExperienceBottomsheetBinding97 == null) {
                                rateExperienceBottomsheetBinding97 = null;
                            }
                            fragment.startBlinkAnimation(rateExperienceBottomsheetBinding97.imageView2);
                            RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding98 = fragment.binding;
                            // Event call with chip2 after the image change.
                            fragment.checkEnableAndSendEvent((rateExperienceBottomsheetBinding98 != null ? rateExperienceBottomsheetBinding98 : null).chip2);
                            return;
                        }
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding99 = fragment.binding;
                        if (rateExperienceBottomsheetBinding99 == null) {
                            rateExperienceBottomsheetBinding99 = null;
                        }
                        // Unchecked path: imageView2 hidden, animation cleared, then the event
                        // call.
                        rateExperienceBottomsheetBinding99.imageView2.setVisibility(View.GONE);
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding100 = fragment.binding;
                        if (rateExperienceBottomsheetBinding100 == null) {
                            rateExperienceBottomsheetBinding100 = null;
                        }
                        rateExperienceBottomsheetBinding100.imageView2.setAnimation(null);
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding101 = fragment.binding;
                        // chip2 is passed on uncheck too, so both directions report.
                        fragment.checkEnableAndSendEvent((rateExperienceBottomsheetBinding101 != null ? rateExperienceBottomsheetBinding101 : null).chip2);
                        return;
                    // brakeChipDex drives imageView6 and reports through binding.chip4.
                    case R.id.brakeChipDex:
                        if (isChecked) {
                            RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding102 = fragment.binding;
                            if (rateExperienceBottomsheetBinding102 == null) {
                                rateExperienceBottomsheetBinding102 = null;
                            }
                            // Show imageView6, then start its blink.
                            rateExperienceBottomsheetBinding102.imageView6.setVisibility(View.VISIBLE);
                            RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding103 = fragment.binding;
                            if (rateExperienceBottomsheetBinding103 == null) {
                                rateExperienceBottomsheetBinding103 = null;
                            }
                            fragment.startBlinkAnimation(rateExperienceBottomsheetBinding103.imageView6);
                            RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding104 = fragment.binding;
                            // Event call with chip4.
                            fragment.checkEnableAndSendEvent((rateExperienceBottomsheetBinding104 != null ? rateExperienceBottomsheetBinding104 : null).chip4);
                            return;
                        }
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding105 = fragment.binding;
                        if (rateExperienceBottomsheetBinding105 == null) {
                            rateExperienceBottomsheetBinding105 = null;
                        }
                        // Hide imageView6 and detach its animation.
                        rateExperienceBottomsheetBinding105.imageView6.setVisibility(View.GONE);
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding106 = fragment.binding;
                        if (rateExperienceBottomsheetBinding106 == null) {
                            rateExperienceBottomsheetBinding106 = null;
                        }
                        rateExperienceBottomsheetBinding106.imageView6.setAnimation(null);
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding107 = fragment.binding;
                        // chip4 is reported on uncheck as well.
                        fragment.checkEnableAndSendEvent((rateExperienceBottomsheetBinding107 != null ? rateExperienceBottomsheetBinding107 : null).chip4);
                        return;
                    // rackChipDex drives imageView16 and reports through binding.chip23; section 2
                    // has no chip paired with it.
                    case R.id.rackChipDex:
                        if (isChecked) {
                            RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding108 = fragment.binding;
                            if (rateExperienceBottomsheetBinding108 == null) {
                                rateExperienceBottomsheetBinding108 = null;
                            }
                            // imageView16 is shown before its blink begins.
                            rateExperienceBottomsheetBinding108.imageView16.setVisibility(View.VISIBLE);
                            RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding109 = fragment.binding;
                            if (rateExperienceBottomsheetBinding109 == null) {
                                rateExperienceBottomsheetBinding109 = null;
                            }
                            fragment.startBlinkAnimation(rateExperienceBottomsheetBinding109.imageView16);
                            RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding110 = fragment.binding;
                            // Event call with chip23 after the visual update.
                            fragment.checkEnableAndSendEvent((rateExperienceBottomsheetBinding110 != null ? rateExperienceBottomsheetBinding110 : null).chip23);
                            return;
                        }
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding111 = fragment.binding;
                        if (rateExperienceBottomsheetBinding111 == null) {
                            rateExperienceBottomsheetBinding111 = null;
                        }
                        // imageView16 goes to GONE and its animation is detached.
                        rateExperienceBottomsheetBinding111.imageView16.setVisibility(View.GONE);
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding112 = fragment.binding;
                        if (rateExperienceBottomsheetBinding112 == null) {
                            rateExperienceBottomsheetBinding112 = null;
                        }
                        rateExperienceBottomsheetBinding112.imageView16.setAnimation(null);
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding113 = fragment.binding;
                        // chip23 is reported on uncheck too.
                        fragment.checkEnableAndSendEvent((rateExperienceBottomsheetBinding113 != null ? rateExperienceBottomsheetBinding113 : null).chip23);
                        return;
                    // seatChipDex drives imageView25 and reports through binding.chip25.
                    case R.id.seatChipDex:
                        if (isChecked) {
                            RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding114 = fragment.binding;
                            if (rateExperienceBottomsheetBinding114 == null) {
                                rateExperienceBottomsheetBinding114 = null;
                            }
                            // Show imageView25 and blink it.
                            rateExperienceBottomsheetBinding114.imageView25.setVisibility(View.VISIBLE);
                            RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding115 = fragment.binding;
                            if (rateExperienceBottomsheetBinding115 == null) {
                                rateExperienceBottomsheetBinding115 = null;
                            }
                            fragment.startBlinkAnimation(rateExperienceBottomsheetBinding115.imageView25);
                            RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding116 = fragment.binding;
                            // Event call with chip25.
                            fragment.checkEnableAndSendEvent((rateExperienceBottomsheetBinding116 != null ? rateExperienceBottomsheetBinding116 : null).chip25);
                            return;
                        }
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding117 = fragment.binding;
                        if (rateExperienceBottomsheetBinding117 == null) {
                            rateExperienceBottomsheetBinding117 = null;
                        }
                        // Hide imageView25, then clear its animation.
                        rateExperienceBottomsheetBinding117.imageView25.setVisibility(View.GONE);
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding118 = fragment.binding;
                        if (rateExperienceBottomsheetBinding118 == null) {
                            rateExperienceBottomsheetBinding118 = null;
                        }
                        rateExperienceBottomsheetBinding118.imageView25.setAnimation(null);
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding119 = fragment.binding;
                        // chip25 is reported on uncheck as well.
                        fragment.checkEnableAndSendEvent((rateExperienceBottomsheetBinding119 != null ? rateExperienceBottomsheetBinding119 : null).chip25);
                        return;
                    // tyreChipDex drives imageView30 and reports through binding.chip27. Example:
                    // tyreChipDex checked gives imageView30 VISIBLE, a blink, then
                    // checkEnableAndSendEvent(chip27).
                    case R.id.tyreChipDex:
                        if (isChecked) {
                            RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding120 = fragment.binding;
                            if (rateExperienceBottomsheetBinding120 == null) {
                                rateExperienceBottomsheetBinding120 = null;
                            }
                            // imageView30 is made visible before the blink starts.
                            rateExperienceBottomsheetBinding120.imageView30.setVisibility(View.VISIBLE);
                            RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding121 = fragment.binding;
                            if (rateExperienceBottomsheetBinding121 == null) {
                                rateExperienceBottomsheetBinding121 = null;
                            }
                            fragment.startBlinkAnimation(rateExperienceBottomsheetBinding121.imageView30);
                            RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding122 = fragment.binding;
                            // Event call with chip27 once the image is blinking.
                            fragment.checkEnableAndSendEvent((rateExperienceBottomsheetBinding122 != null ? rateExperienceBottomsheetBinding122 : null).chip27);
                            return;
                        }
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding123 = fragment.binding;
                        if (rateExperienceBottomsheetBinding123 == null) {
                            rateExperienceBottomsheetBinding123 = null;
                        }
                        // Unchecked path: imageView30 hidden, its animation detached, then
                        // reported.
                        rateExperienceBottomsheetBinding123.imageView30.setVisibility(View.GONE);
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding124 = fragment.binding;
                        if (rateExperienceBottomsheetBinding124 == null) {
                            rateExperienceBottomsheetBinding124 = null;
                        }
                        rateExperienceBottomsheetBinding124.imageView30.setAnimation(null);
                        RateExperienceBottomsheetBinding rateExperienceBottomsheetBinding125 = fragment.binding;
                        // chip27 is reported on uncheck, so every change of tyreChipDex reaches
                        // checkEnableAndSendEvent.
                        fragment.checkEnableAndSendEvent((rateExperienceBottomsheetBinding125 != null ? rateExperienceBottomsheetBinding125 : null).chip27);
                        return;
                    // Any id outside the five Dex chips is ignored, with no image change and no
                    // event call.
                    default:
                        return;
                }
            }
        }
    }
}
