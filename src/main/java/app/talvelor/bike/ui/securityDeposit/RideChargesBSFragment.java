/*
 * Shows a bottom sheet of ride charges for up to three bike categories, read from a rate card
 * passed in the fragment arguments. onCreateView inflates the layout and checks that each required
 * child view exists. If one is missing it stops with an exception naming it; otherwise it stores
 * the view binding in a field. onViewCreated runs afterwards and reads that binding. For each
 * billing plan whose category id matches a known category, it reveals that category's section,
 * fills the base, ride and pause texts according to the plan's billing unit, and attaches a click
 * listener carrying the charges as JSON. The confirm button is wired whether or not any rate data
 * arrived.
 */
package app.talvelor.bike.ui.securityDeposit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.appConstants.AppConstants;
import app.talvelor.bike.databinding.FragmentRideChargesBSBinding;
import app.talvelor.bike.dialogs.countryCodeDialog.ViewClickHandler;
import app.talvelor.bike.models.responseobjects.BillingPlanForRateCardResponse;
import app.talvelor.bike.models.responseobjects.RateCardResponse;
import app.talvelor.bike.ui.rewardPoints.adapter.AnalyticsClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Iterator;

import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;

/**
 * The framework calls these in a fixed order: onCreate sets the sheet style, onCreateView builds
 * the view and binding, and onViewCreated fills in the content.
 */
public final class RideChargesBSFragment extends BottomSheetDialogFragment {
    /**
     * Always 0, assigned once in the static initializer below.
     */
    public static final int INITIAL_VALUE;
    /**
     * Set only in onCreateView, after every required view has been found. onViewCreated re-reads
     * it for every view it touches and checks it for null, so if it was never set each write
     * becomes a no-op rather than a crash.
     */
    public FragmentRideChargesBSBinding binding;

    static {
        INITIAL_VALUE = 0;
        new Companion(0);
    }

    /**
     * Kept public and argument-free because the framework re-creates fragments through this
     * constructor, so input must arrive through the arguments Bundle instead.
     */
    public RideChargesBSFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL. The floating bottom-sheet theme is applied here
        // because the style has to be set before the dialog is built, and that happens after
        // onCreate.
        setStyle(0, app.talvelor.bike.R.style.AppBottomSheetDialogThemeFloating);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Logged on every view creation, so a sheet whose view is re-created logs the event again.
        YuluConsumerApplication.getInstance().logEventSafely("SD-INFO-RIDE-CHARGES");
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // window itself.
        View inflate = inflater.inflate(app.talvelor.bike.R.layout.fragment_ride_charges_b_s, container, false);
        // Tracks the view being looked up so a missing one can be reported by name
        int missingId = app.talvelor.bike.R.id.appCompatTextView;
        // Each lookup runs only if the previous view was found, and missingId is advanced just
        // before it. On failure it therefore names the first absent view: if btGotIt is missing,
        // the lookups stop there and the message names btGotIt.
        AppCompatTextView appCompatTextView = (AppCompatTextView)ViewBindings.findChildViewById(inflate, app.talvelor.bike.R.id.appCompatTextView);
        if (appCompatTextView != null) {
            missingId = app.talvelor.bike.R.id.btGotIt;
            AppCompatButton btGotIt = (AppCompatButton)ViewBindings.findChildViewById(inflate, app.talvelor.bike.R.id.btGotIt);
            if (btGotIt != null) {
                missingId = app.talvelor.bike.R.id.clDexCharges;
                ConstraintLayout clDexCharges = (ConstraintLayout)ViewBindings.findChildViewById(inflate, app.talvelor.bike.R.id.clDexCharges);
                if (clDexCharges != null) {
                    missingId = app.talvelor.bike.R.id.clMiracleCharges;
                    ConstraintLayout clMiracleCharges = (ConstraintLayout)ViewBindings.findChildViewById(inflate, app.talvelor.bike.R.id.clMiracleCharges);
                    if (clMiracleCharges != null) {
                        missingId = app.talvelor.bike.R.id.clMoveCharges;
                        ConstraintLayout clMoveCharges = (ConstraintLayout)ViewBindings.findChildViewById(inflate, app.talvelor.bike.R.id.clMoveCharges);
                        if (clMoveCharges != null) {
                            missingId = app.talvelor.bike.R.id.ivDex;
                            AppCompatImageView ivDex = (AppCompatImageView)ViewBindings.findChildViewById(inflate, app.talvelor.bike.R.id.ivDex);
                            if (ivDex != null) {
                                missingId = app.talvelor.bike.R.id.ivMiracle;
                                AppCompatImageView ivMiracle = (AppCompatImageView)ViewBindings.findChildViewById(inflate, app.talvelor.bike.R.id.ivMiracle);
                                if (ivMiracle != null) {
                                    missingId = app.talvelor.bike.R.id.ivMove;
                                    AppCompatImageView ivMove = (AppCompatImageView)ViewBindings.findChildViewById(inflate, app.talvelor.bike.R.id.ivMove);
                                    if (ivMove != null) {
                                        missingId = app.talvelor.bike.R.id.line1;
                                        // The divider views are typed as plain View because only
                                        // their presence is checked.
                                        View line1 = ViewBindings.findChildViewById(inflate, app.talvelor.bike.R.id.line1);
                                        if (line1 != null) {
                                            missingId = app.talvelor.bike.R.id.line2;
                                            View line2 = ViewBindings.findChildViewById(inflate, app.talvelor.bike.R.id.line2);
                                            if (line2 != null) {
                                                missingId = app.talvelor.bike.R.id.line3;
                                                View line3 = ViewBindings.findChildViewById(inflate, app.talvelor.bike.R.id.line3);
                                                if (line3 != null) {
                                                    missingId = app.talvelor.bike.R.id.line4;
                                                    View line4 = ViewBindings.findChildViewById(inflate, app.talvelor.bike.R.id.line4);
                                                    if (line4 != null) {
                                                        missingId = app.talvelor.bike.R.id.line5;
                                                        View line5 = ViewBindings.findChildViewById(inflate, app.talvelor.bike.R.id.line5);
                                                        if (line5 != null) {
                                                            missingId = app.talvelor.bike.R.id.line6;
                                                            View line6 = ViewBindings.findChildViewById(inflate, app.talvelor.bike.R.id.line6);
                                                            if (line6 != null) {
                                                                missingId = app.talvelor.bike.R.id.tvDexBase;
                                                                AppCompatTextView tvDexBase = (AppCompatTextView)ViewBindings.findChildViewById(inflate, app.talvelor.bike.R.id.tvDexBase);
                                                                if (tvDexBase != null) {
                                                                    missingId = app.talvelor.bike.R.id.tvDexBaseFare;
                                                                    AppCompatTextView tvDexBaseFare = (AppCompatTextView)ViewBindings.findChildViewById(inflate, app.talvelor.bike.R.id.tvDexBaseFare);
                                                                    if (tvDexBaseFare != null) {
                                                                        missingId = app.talvelor.bike.R.id.tvDexPause;
                                                                        AppCompatTextView tvDexPause = (AppCompatTextView)ViewBindings.findChildViewById(inflate, app.talvelor.bike.R.id.tvDexPause);
                                                                        if (tvDexPause != null) {
                                                                            missingId = app.talvelor.bike.R.id.tvDexPauseCharges;
                                                                            AppCompatTextView tvDexPauseCharges = (AppCompatTextView)ViewBindings.findChildViewById(inflate, app.talvelor.bike.R.id.tvDexPauseCharges);
                                                                            if (tvDexPauseCharges != null) {
                                                                                missingId = app.talvelor.bike.R.id.tvDexRide;
                                                                                AppCompatTextView tvDexRide = (AppCompatTextView)ViewBindings.findChildViewById(inflate, app.talvelor.bike.R.id.tvDexRide);
                                                                                if (tvDexRide != null) {
                                                                                    missingId = app.talvelor.bike.R.id.tvDexRideCharges;
                                                                                    AppCompatTextView tvDexRideCharges = (AppCompatTextView)ViewBindings.findChildViewById(inflate, app.talvelor.bike.R.id.tvDexRideCharges);
                                                                                    if (tvDexRideCharges != null) {
                                                                                        missingId = app.talvelor.bike.R.id.tvMiracleBase;
                                                                                        AppCompatTextView tvMiracleBase = (AppCompatTextView)ViewBindings.findChildViewById(inflate, app.talvelor.bike.R.id.tvMiracleBase);
                                                                                        if (tvMiracleBase != null) {
                                                                                            missingId = app.talvelor.bike.R.id.tvMiracleBaseFare;
                                                                                            AppCompatTextView tvMiracleBaseFare = (AppCompatTextView)ViewBindings.findChildViewById(inflate, app.talvelor.bike.R.id.tvMiracleBaseFare);
                                                                                            if (tvMiracleBaseFare != null) {
                                                                                                missingId = app.talvelor.bike.R.id.tvMiraclePause;
                                                                                                AppCompatTextView tvMiraclePause = (AppCompatTextView)ViewBindings.findChildViewById(inflate, app.talvelor.bike.R.id.tvMiraclePause);
                                                                                                if (tvMiraclePause != null) {
                                                                                                    missingId = app.talvelor.bike.R.id.tvMiraclePauseCharges;
                                                                                                    AppCompatTextView tvMiraclePauseCharges = (AppCompatTextView)ViewBindings.findChildViewById(inflate, app.talvelor.bike.R.id.tvMiraclePauseCharges);
                                                                                                    if (tvMiraclePauseCharges != null) {
                                                                                                        missingId = app.talvelor.bike.R.id.tvMiracleRide;
                                                                                                        AppCompatTextView tvMiracleRide = (AppCompatTextView)ViewBindings.findChildViewById(inflate, app.talvelor.bike.R.id.tvMiracleRide);
                                                                                                        if (tvMiracleRide != null) {
                                                                                                            missingId = app.talvelor.bike.R.id.tvMiracleRideCharges;
                                                                                                            AppCompatTextView tvMiracleRideCharges = (AppCompatTextView)ViewBindings.findChildViewById(inflate, app.talvelor.bike.R.id.tvMiracleRideCharges);
                                                                                                            if (tvMiracleRideCharges != null) {
                                                                                                                missingId = app.talvelor.bike.R.id.tvMoveBase;
                                                                                                                AppCompatTextView tvMoveBase = (AppCompatTextView)ViewBindings.findChildViewById(inflate, app.talvelor.bike.R.id.tvMoveBase);
                                                                                                                if (tvMoveBase != null) {
                                                                                                                    missingId = app.talvelor.bike.R.id.tvMoveBaseFare;
                                                                                                                    AppCompatTextView tvMoveBaseFare = (AppCompatTextView)ViewBindings.findChildViewById(inflate, app.talvelor.bike.R.id.tvMoveBaseFare);
                                                                                                                    if (tvMoveBaseFare != null) {
                                                                                                                        missingId = app.talvelor.bike.R.id.tvMovePause;
                                                                                                                        AppCompatTextView tvMovePause = (AppCompatTextView)ViewBindings.findChildViewById(inflate, app.talvelor.bike.R.id.tvMovePause);
                                                                                                                        if (tvMovePause != null) {
                                                                                                                            missingId = app.talvelor.bike.R.id.tvMovePauseCharges;
                                                                                                                            AppCompatTextView tvMovePauseCharges = (AppCompatTextView)ViewBindings.findChildViewById(inflate, app.talvelor.bike.R.id.tvMovePauseCharges);
                                                                                                                            if (tvMovePauseCharges != null) {
                                                                                                                                missingId = app.talvelor.bike.R.id.tvMoveRide;
                                                                                                                                AppCompatTextView tvMoveRide = (AppCompatTextView)ViewBindings.findChildViewById(inflate, app.talvelor.bike.R.id.tvMoveRide);
                                                                                                                                if (tvMoveRide != null) {
                                                                                                                                    missingId = app.talvelor.bike.R.id.tvMoveRideCharges;
                                                                                                                                    AppCompatTextView tvMoveRideCharges = (AppCompatTextView)ViewBindings.findChildViewById(inflate, app.talvelor.bike.R.id.tvMoveRideCharges);
                                                                                                                                    if (tvMoveRideCharges != null) {
                                                                                                                                        missingId = app.talvelor.bike.R.id.tvTitle;
                                                                                                                                        TextView tvTitle = (TextView)ViewBindings.findChildViewById(inflate, app.talvelor.bike.R.id.tvTitle);
                                                                                                                                        if (tvTitle != null) {
                                                                                                                                            // Reached only when every lookup succeeded. The
                                                                                                                                            // inflated root must itself be a ConstraintLayout,
                                                                                                                                            // or this cast throws ClassCastException.
                                                                                                                                            ConstraintLayout root = (ConstraintLayout)inflate;
                                                                                                                                            // The binding is built from the root and stored
                                                                                                                                            // before returning, so onViewCreated, which the
                                                                                                                                            // framework calls next with this root, can fill it
                                                                                                                                            // in.
                                                                                                                                            this.binding = FragmentRideChargesBSBinding.bind(root);
                                                                                                                                            return root;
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
                }
            }
        }

        // Reached only after a lookup returned null. getResourceName gives the full package, type
        // and entry name of missingId, so the message identifies the exact view, for example one
        // ending in id/btGotIt.
        String s = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId));
        throw new NullPointerException(s);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments returns null when the fragment was created without a Bundle. data then
        // stays null and all rate-card handling below is skipped.
        Bundle arguments = this.getArguments();
        RateCardResponse data = null;
        if (arguments != null) {
            // The rate card is expected under the key DATA. A Parcelable of another type stored
            // there makes this cast throw.
            data = (RateCardResponse)arguments.getParcelable("DATA");
        }

        // A null rate card or an empty plan list leaves every category section as the layout
        // defines it, and only the confirm button below is wired.
        if (data != null && !data.getBillingPlansList().isEmpty()) {
            Iterator<BillingPlanForRateCardResponse> iterator = data.getBillingPlansList().iterator();

            // Plans are applied in list order. If two plans share a category, the later one
            // overwrites the texts and click listener set by the earlier one.
            while (iterator.hasNext()) {
                BillingPlanForRateCardResponse rateCard = iterator.next();
                Integer billingUnit;
                // equals is called on the plan's category id, so a null id throws
                // NullPointerException. An id matching none of the three known categories falls
                // through every branch, and that plan is ignored.
                if (rateCard.getBikeCategoryId().equals(AppConstants.BikeCategory.Dex.id)) {
                    FragmentRideChargesBSBinding currentBinding = this.binding;
                    ConstraintLayout chargesLayout;
                    if (currentBinding != null) {
                        chargesLayout = currentBinding.clDexCharges;
                    } else {
                        chargesLayout = null;
                    }

                    if (chargesLayout != null) {
                        // Only sections with a matching plan are made visible here; the others
                        // keep the visibility the layout gives them.
                        chargesLayout.setVisibility(View.VISIBLE);
                    }

                    currentBinding = this.binding;
                    AppCompatTextView textView;
                    if (currentBinding != null) {
                        textView = currentBinding.tvDexBase;
                    } else {
                        textView = null;
                    }

                    if (textView != null) {
                        // The base text is the unlock charge in its plain string form, with no
                        // currency or unit added.
                        textView.setText(String.valueOf(rateCard.getUnlockCharge()));
                    }

                    billingUnit = rateCard.getBillingUnit();
                    // Any unit other than exactly 1, null included, takes the per-N-minutes form.
                    // The null test comes first, so the comparison never unboxes null. With fee
                    // 10, pause 2 and unit 5 the texts read 10/5min and 2/5min; a null unit prints
                    // null in place of 5.
                    if (billingUnit == null || billingUnit != 1) {
                        currentBinding = this.binding;
                        if (currentBinding != null) {
                            textView = currentBinding.tvDexRide;
                        } else {
                            textView = null;
                        }

                        if (textView != null) {
                            // String concatenation prints the fee and the unit in their default
                            // string form, with no rounding or number formatting applied.
                            textView.setText(rateCard.getBillingUnitFee() + "/" + billingUnit + "min");
                        }

                        currentBinding = this.binding;
                        if (currentBinding != null) {
                            textView = currentBinding.tvDexPause;
                        } else {
                            textView = null;
                        }

                        if (textView != null) {
                            textView.setText(rateCard.getPauseCharge() + "/" + billingUnit + "min");
                        }
                    } else {
                        // A unit of exactly 1 drops the count, so fee 10 and pause 2 read 10/min
                        // and 2/min.
                        currentBinding = this.binding;
                        if (currentBinding != null) {
                            textView = currentBinding.tvDexRide;
                        } else {
                            textView = null;
                        }

                        if (textView != null) {
                            textView.setText(rateCard.getBillingUnitFee() + "/min");
                        }

                        currentBinding = this.binding;
                        if (currentBinding != null) {
                            textView = currentBinding.tvDexPause;
                        } else {
                            textView = null;
                        }

                        if (textView != null) {
                            textView.setText(rateCard.getPauseCharge() + "/min");
                        }
                    }

                    // The analytics payload holds the raw charges as strings, regardless of how
                    // they were formatted above. Unlock 10, fee 2 and pause 1 give pause_charge 1,
                    // base_charge 10 and ride_charge 2, each as a string value.
                    JsonObjectBuilder builder = new JsonObjectBuilder();
                    JsonElementBuildersKt.put(builder, "pause_charge", String.valueOf(rateCard.getPauseCharge()));
                    JsonElementBuildersKt.put(builder, "base_charge", String.valueOf(rateCard.getUnlockCharge()));
                    JsonElementBuildersKt.put(builder, "ride_charge", String.valueOf(rateCard.getBillingUnitFee()));
                    JsonObject analyticsJson = builder.build();
                    currentBinding = this.binding;
                    if (currentBinding != null) {
                        // The section view is fetched again for the listener; it is the same view
                        // made visible at the start of this branch.
                        chargesLayout = currentBinding.clDexCharges;
                    } else {
                        chargesLayout = null;
                    }

                    if (chargesLayout != null) {
                        // The listener is built with this plan's payload and the value 2. The
                        // Miracle and Move sections pass 3 and 4, so each section carries its own
                        // number alongside its charges.
                        chargesLayout.setOnClickListener(new AnalyticsClickListener(analyticsJson, 2));
                    }
                } else if (rateCard.getBikeCategoryId().equals(AppConstants.BikeCategory.Miracle.id)) {
                    // Follows the same steps as the Dex branch, applied to the Miracle views and
                    // listener value.
                    FragmentRideChargesBSBinding currentBinding = this.binding;
                    ConstraintLayout chargesLayout;
                    if (currentBinding != null) {
                        chargesLayout = currentBinding.clMiracleCharges;
                    } else {
                        chargesLayout = null;
                    }

                    if (chargesLayout != null) {
                        chargesLayout.setVisibility(View.VISIBLE);
                    }

                    currentBinding = this.binding;
                    AppCompatTextView textView;
                    if (currentBinding != null) {
                        textView = currentBinding.tvMiracleBase;
                    } else {
                        textView = null;
                    }

                    if (textView != null) {
                        textView.setText(String.valueOf(rateCard.getUnlockCharge()));
                    }

                    billingUnit = rateCard.getBillingUnit();
                    // As for Dex, a null or non-1 unit gives the fee/Nmin form and a unit of
                    // exactly 1 gives the fee/min form.
                    if (billingUnit == null || billingUnit != 1) {
                        currentBinding = this.binding;
                        if (currentBinding != null) {
                            textView = currentBinding.tvMiracleRide;
                        } else {
                            textView = null;
                        }

                        if (textView != null) {
                            textView.setText(rateCard.getBillingUnitFee() + "/" + billingUnit + "min");
                        }

                        currentBinding = this.binding;
                        if (currentBinding != null) {
                            textView = currentBinding.tvMiraclePause;
                        } else {
                            textView = null;
                        }

                        if (textView != null) {
                            textView.setText(rateCard.getPauseCharge() + "/" + billingUnit + "min");
                        }
                    } else {
                        currentBinding = this.binding;
                        if (currentBinding != null) {
                            textView = currentBinding.tvMiracleRide;
                        } else {
                            textView = null;
                        }

                        if (textView != null) {
                            textView.setText(rateCard.getBillingUnitFee() + "/min");
                        }

                        currentBinding = this.binding;
                        if (currentBinding != null) {
                            textView = currentBinding.tvMiraclePause;
                        } else {
                            textView = null;
                        }

                        if (textView != null) {
                            textView.setText(rateCard.getPauseCharge() + "/min");
                        }
                    }

                    JsonObjectBuilder builder = new JsonObjectBuilder();
                    JsonElementBuildersKt.put(builder, "pause_charge", String.valueOf(rateCard.getPauseCharge()));
                    JsonElementBuildersKt.put(builder, "base_charge", String.valueOf(rateCard.getUnlockCharge()));
                    JsonElementBuildersKt.put(builder, "ride_charge", String.valueOf(rateCard.getBillingUnitFee()));
                    JsonObject analyticsJson = builder.build();
                    currentBinding = this.binding;
                    if (currentBinding != null) {
                        chargesLayout = currentBinding.clMiracleCharges;
                    } else {
                        chargesLayout = null;
                    }

                    if (chargesLayout != null) {
                        // Value 3 marks the Miracle section's listener.
                        chargesLayout.setOnClickListener(new AnalyticsClickListener(analyticsJson, 3));
                    }
                } else if (rateCard.getBikeCategoryId().equals(AppConstants.BikeCategory.Move.id)) {
                    // The Move branch fills its views differently: the base text uses the
                    // first-unit fee, and the base-fare label is also written.
                    FragmentRideChargesBSBinding currentBinding = this.binding;
                    ConstraintLayout chargesLayout;
                    if (currentBinding != null) {
                        chargesLayout = currentBinding.clMoveCharges;
                    } else {
                        chargesLayout = null;
                    }

                    if (chargesLayout != null) {
                        chargesLayout.setVisibility(View.VISIBLE);
                    }

                    currentBinding = this.binding;
                    AppCompatTextView textView;
                    if (currentBinding != null) {
                        textView = currentBinding.tvMoveBase;
                    } else {
                        textView = null;
                    }

                    if (textView != null) {
                        // Unlike the other categories, the base text is the first billing unit
                        // fee. The analytics payload below still reports the unlock charge as
                        // base_charge.
                        textView.setText(String.valueOf(rateCard.getFirstBillingUnitFee()));
                    }

                    billingUnit = rateCard.getBillingUnit();
                    // With unit 5, fee 10 and pause 2, this branch writes First 5 min, 10/5 min
                    // and 2/5 min, with a space before min that the other categories omit.
                    if (billingUnit == null || billingUnit != 1) {
                        currentBinding = this.binding;
                        if (currentBinding != null) {
                            textView = currentBinding.tvMoveBaseFare;
                        } else {
                            textView = null;
                        }

                        if (textView != null) {
                            // The base-fare label shows the length of the first billing unit, for
                            // example First 5 min.
                            textView.setText("First " + billingUnit + " min");
                        }

                        currentBinding = this.binding;
                        if (currentBinding != null) {
                            textView = currentBinding.tvMoveRide;
                        } else {
                            textView = null;
                        }

                        if (textView != null) {
                            textView.setText(rateCard.getBillingUnitFee() + "/" + billingUnit + " min");
                        }

                        currentBinding = this.binding;
                        if (currentBinding != null) {
                            textView = currentBinding.tvMovePause;
                        } else {
                            textView = null;
                        }

                        if (textView != null) {
                            textView.setText(rateCard.getPauseCharge() + "/" + billingUnit + " min");
                        }
                    } else {
                        // With a unit of 1, the base-fare label becomes First followed by the
                        // per-unit fee, for example First 10/min. tvMoveRide is not written in
                        // this branch, so it keeps whatever text it already has.
                        currentBinding = this.binding;
                        if (currentBinding != null) {
                            textView = currentBinding.tvMoveBaseFare;
                        } else {
                            textView = null;
                        }

                        if (textView != null) {
                            textView.setText("First " + rateCard.getBillingUnitFee() + "/min");
                        }

                        currentBinding = this.binding;
                        if (currentBinding != null) {
                            textView = currentBinding.tvMovePause;
                        } else {
                            textView = null;
                        }

                        if (textView != null) {
                            // Pause text for a unit of 1, for example 2/min with a pause charge of
                            // 2.
                            textView.setText(rateCard.getPauseCharge() + "/min");
                        }
                    }

                    // The payload keys and sources match the other categories, so base_charge here
                    // is the unlock charge rather than the first-unit fee shown on screen.
                    JsonObjectBuilder builder = new JsonObjectBuilder();
                    JsonElementBuildersKt.put(builder, "pause_charge", String.valueOf(rateCard.getPauseCharge()));
                    JsonElementBuildersKt.put(builder, "base_charge", String.valueOf(rateCard.getUnlockCharge()));
                    JsonElementBuildersKt.put(builder, "ride_charge", String.valueOf(rateCard.getBillingUnitFee()));
                    JsonObject analyticsJson = builder.build();
                    currentBinding = this.binding;
                    if (currentBinding != null) {
                        chargesLayout = currentBinding.clMoveCharges;
                    } else {
                        chargesLayout = null;
                    }

                    if (chargesLayout != null) {
                        // Value 4 marks the Move section's listener.
                        chargesLayout.setOnClickListener(new AnalyticsClickListener(analyticsJson, 4));
                    }
                }
            }
        }

        // Runs whether or not any rate data was applied, so the confirm button always gets a
        // handler once the binding exists.
        FragmentRideChargesBSBinding currentBinding = this.binding;
        AppCompatButton gotItButton;
        if (currentBinding != null) {
            gotItButton = currentBinding.btGotIt;
        } else {
            gotItButton = null;
        }

        if (gotItButton != null) {
            // The handler receives this fragment together with the fixed RIDE_CHARGES_GOT_IT_CLICK
            // code.
            gotItButton.setOnClickListener(new ViewClickHandler(this, ViewClickHandler.RIDE_CHARGES_GOT_IT_CLICK));
        }
    }

    /**
     * Holds no state. Its int constructor only delegates to the private no-argument one.
     */
    public static final class Companion {
        public Companion(int i) {
            this();
        }

        private Companion() {
        }

    }
}
