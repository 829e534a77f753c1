/*
 * Bottom sheet dialog that explains, based on its fragment arguments, whether and how the current
 * ride can be ended. onViewCreated reads the pre-end response, the vehicle category and the
 * outside-zone, locked and destination flags from the arguments. If the first four are present, it
 * picks an instruction message, an illustration and a set of visible controls; otherwise it
 * dismisses itself. Messages come either from string resources or from HTML strings in the
 * application's remote config, chosen by category, zone and whether the response allows ending.
 * All five action views share one listener class, told apart by an index.
 */
package app.talvelor.bike.dialogs.endRideConfirm;

import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.text.SpannedString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.talvelor.bike.R;
import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.appConstants.AppConstants;
import app.talvelor.bike.databinding.DialogEndRideNotAllowedBinding;
import app.talvelor.bike.prive.models.PreEndResponse;
import app.talvelor.bike.util.Util;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class EndRideNotAllowedDialog extends BottomSheetDialogFragment {
    /**
     * These are boxed so that null marks an argument that was not supplied; onViewCreated needs
     * outsideZone, locked, vehicleCategory and preEndResponse non-null, while destinationActive
     * may stay null.
     */
    public Boolean outsideZone;
    public Boolean locked;
    public Boolean destinationActive;
    public Integer vehicleCategory;
    public PreEndResponse preEndResponse;
    /**
     * Assigned in onCreateView, so hideViews and onViewCreated may only run after the view has
     * been inflated.
     */
    public DialogEndRideNotAllowedBinding binding;
    /**
     * Stays null when the category matches none of the three known ids; the instruction view then
     * keeps the text from its layout.
     */
    public Spanned message;

    static {
        // Companion declares no members; this block only constructs one instance when the class is
        // loaded.
        new Companion();
    }

    public EndRideNotAllowedDialog() {
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate
        // rather than in the view callbacks.
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment machinery adds the returned root to the
        // container itself.
        binding = DialogEndRideNotAllowedBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each key is read only when present, so a missing key leaves its field null instead of
        // taking getInt or getBoolean's default of 0 or false.
        final Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("PRE_END_RESPONSE")) {
                preEndResponse = args.getParcelable("PRE_END_RESPONSE");
            }
            if (args.containsKey("VEHICLE_CATEGORY")) {
                vehicleCategory = args.getInt("VEHICLE_CATEGORY");
            }
            if (args.containsKey("OUT_SIDE_ZONE")) {
                outsideZone = args.getBoolean("OUT_SIDE_ZONE");
            }
            if (args.containsKey("IS_LOCKED")) {
                locked = args.getBoolean("IS_LOCKED");
            }
            if (args.containsKey("IS_DESTINATION_ACTIVE")) {
                destinationActive = args.getBoolean("IS_DESTINATION_ACTIVE");
            }
        }
        // The destination flag is deliberately not part of this check.
        if (preEndResponse != null && vehicleCategory != null && outsideZone != null && locked != null) {
            // The locals shadow the fields and unbox them once; this is safe here because the
            // guard above proved them non-null.
            int category = vehicleCategory;
            boolean outsideZone = this.outsideZone;
            boolean locked = this.locked;
            if (locked) {
                // A null destination flag counts as false, so the locate-zone link stays visible.
                if (destinationActive != null && destinationActive)
                    binding.tvLocateNearZone.setVisibility(View.GONE);
                // When ending is allowed, only the OK button remains among the action controls;
                // otherwise the need-help row is shown.
                if (preEndResponse.getCanEndRide()) {
                    hideViews();
                    binding.btOkGotIt.setVisibility(View.VISIBLE);
                } else {
                    if (YuluConsumerApplication.getInstance().remoteConfig.getBoolean("IS_CHAT_ENABLED_IN_FRESHCHAT"))
                        binding.llNeedHelpIcons.setVisibility(View.VISIBLE);
                    else
                        binding.llNeedHelpIcons.setVisibility(View.VISIBLE);
                }
                // This is the fallback illustration, kept when the category matches none of the
                // branches below.
                int iconId = R.drawable.turtle_illustration;
                // For example, Miracle inside the zone with canEndRide true gives the resource
                // string and ic_alert_1; with canEndRide false it gives the remote penalty HTML
                // and still ic_alert_1; outside the zone it always gives the penalty HTML and
                // ic_alert_3.
                if (Integer.valueOf(category).equals(AppConstants.BikeCategory.Miracle.id)) {
                    if (!outsideZone) {
                        message = preEndResponse.getCanEndRide() ? SpannedString.valueOf(
                                getString(R.string.always_end_your_ride_at_miracle_zone)
                                ) : Util.fromHtml(YuluConsumerApplication.getInstance().remoteConfig.getString(
                                "END_RIDE_POP_UP_MIRACLE_PENALTY_MESSAGE"
                                ));
                        iconId = R.drawable.ic_alert_1;
                    } else {
                        message = Util.fromHtml(YuluConsumerApplication.getInstance().remoteConfig.getString(
                                "END_RIDE_POP_UP_MIRACLE_PENALTY_MESSAGE"
                                ));
                        iconId = R.drawable.ic_alert_3;
                    }
                } else if (Integer.valueOf(category).equals(AppConstants.BikeCategory.Dex.id)) {
                    if (!outsideZone) {
                        message = preEndResponse.getCanEndRide() ? SpannedString.valueOf(
                                getString(R.string.end_your_ride_only_at_yulu_zone)
                                ):Util.fromHtml(YuluConsumerApplication.getInstance().remoteConfig.getString(
                                "END_RIDE_POP_UP_MIRACLE_PENALTY_MESSAGE"
                                ));
                        iconId = R.drawable.ic_alert_1;
                    } else {
                        message = Util.fromHtml(YuluConsumerApplication.getInstance().remoteConfig.getString(
                                "END_RIDE_POP_UP_MIRACLE_PENALTY_MESSAGE"
                                ));
                        iconId = R.drawable.ic_alert_3;
                    }
                } else if (Integer.valueOf(category).equals(AppConstants.BikeCategory.Move.id)) {
                    // Unlike the two branches above, Move tests the outside-zone case first,
                    // giving ic_alert_4 outside and ic_alert_2 inside.
                    if (outsideZone) {
                        message = Util.fromHtml(YuluConsumerApplication.getInstance().remoteConfig.getString(
                                "END_RIDE_POP_UP_MOVE_PENALTY_MESSAGE"
                                ));
                        iconId = R.drawable.ic_alert_4;
                    } else {
                        message = preEndResponse.getCanEndRide() ?
                                SpannedString.valueOf(getString(
                                R.string.always_end_your_ride_at_move_zone
                        )):Util.fromHtml(YuluConsumerApplication.getInstance().remoteConfig.getString(
                                "END_RIDE_POP_UP_MOVE_PENALTY_MESSAGE"
                                ));
                        iconId = R.drawable.ic_alert_2;
                    }
                }
                // When ending is allowed, the instruction is restyled as plain grey text, with its
                // tint cleared and its compound drawables removed.
                if (preEndResponse.getCanEndRide()) {
                    Context context = requireContext();
                    binding.tvInstruction.setTextColor(ContextCompat.getColor(
                            context, R.color.greyish_brown
                    ));
                    binding.tvInstruction.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.transparent));
                    binding.tvInstruction.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                }
                if (message != null) {
                    binding.tvInstruction.setText(message);
                }
                // With no context attached, the illustration is cleared rather than set.
                binding.ivIllustration.setImageDrawable(getContext() != null ? getContext().getDrawable(iconId) : null);
            } else {
                // An unlocked vehicle skips the message and illustration changes, leaving their
                // layout defaults with only the OK button among the action controls.
                hideViews();
            }
            // Indexes 0 to 4 map to unlock, retry, OK, locate-zone and need-help, so
            // ButtonClickListener must use the same numbering.
            binding.btUnlockParkAtYulu.setOnClickListener(new ButtonClickListener(this, 0));
            binding.btRetryParkAtYulu.setOnClickListener(new ButtonClickListener(this, 1));
            binding.btOkGotIt.setOnClickListener(new ButtonClickListener(this, 2));
            binding.tvLocateNearZone.setOnClickListener(new ButtonClickListener(this, 3));
            binding.llNeedHelpIcons.setOnClickListener(new ButtonClickListener(this, 4));
        } else if (isAdded()) {
            // Required arguments are missing, nothing to show
            this.dismiss();
        }

    }

    /**
     * This hides only the four secondary controls; the OK button, the instruction text and the
     * illustration are left untouched.
     */
    public final void hideViews() {
        binding.btRetryParkAtYulu.setVisibility(View.GONE);
        binding.btUnlockParkAtYulu.setVisibility(View.GONE);
        binding.tvLocateNearZone.setVisibility(View.GONE);
        binding.llNeedHelpIcons.setVisibility(View.GONE);
    }

    /**
     * The private constructor means only code inside this class can create an instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
