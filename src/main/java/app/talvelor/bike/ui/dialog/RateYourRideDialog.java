/*
 * Shows a rating and feedback form for a ride and sends it to one of two feedback endpoints. The
 * "isPriveJourney" argument picks the layout at creation and the endpoint at submit. Otherwise the
 * star count picks between an issue picker with free text and a single text field for five stars.
 * Each issue chip has a boolean flag, and its click handler adds or removes a part-name string in
 * selectedTags or a numeric id in selectedIssueIds. updateSubmitState() reads the flags and
 * ratingValue to enable the submit button. Closing the dialog by any route ends in onDismiss,
 * which calls the listener.
 */
package app.talvelor.bike.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.activity.ComponentDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import app.talvelor.bike.R;
import app.talvelor.bike.base.BaseDialog;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.interfaces.RateListener;
import app.talvelor.bike.models.RateRideResponseModel;
import app.talvelor.bike.models.requestObjects.RateRideFeedFackRequest;
import app.talvelor.bike.prive.models.PriveFeedbackRequest;
import app.talvelor.bike.retrofit.RequestBuilder;
import app.talvelor.bike.retrofit.RestClient;
import app.talvelor.bike.util.Util;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The full-screen rating dialog. The Bundle arguments ("isPriveJourney", "isLeaseJourney",
 * "order_id", "bikeGroup", "ratingValue", "isEvRide") are read in onCreateView, while rideId,
 * bikeId and listener are public fields the caller sets directly.
 */
public class RateYourRideDialog extends BaseDialog {
    @BindView(R.id.tvHeader)
    AppCompatTextView tvHeader;
    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;
    @BindView(R.id.etFeedback)
    AppCompatEditText etFeedback;
    @BindView(R.id.etFiveRating)
    AppCompatEditText etFiveRating;
    @BindView(R.id.rating)
    RatingBar ratingBar;
    @BindView(R.id.llrideRatingStar)
    LinearLayout llrideRatingStar;
    @BindView(R.id.tvRideDate)
    AppCompatTextView tvRideDate;
    @BindView(R.id.tvImprove)
    AppCompatTextView tvImprove;
    @BindView(R.id.tvImproveText)
    AppCompatTextView tvImproveText;
    @BindView(R.id.tvRatingText)
    AppCompatTextView tvRatingText;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.viewPedal)
    LinearLayout viewPedal;
    @BindView(R.id.ivCycle)
    ImageView ivCycle;

    @BindView(R.id.tvSeat)
    AppCompatTextView tvSeat;
    @BindView(R.id.tvLock)
    AppCompatTextView tvLock;
    @BindView(R.id.tvWheel)
    AppCompatTextView tvWheel;
    @BindView(R.id.tvChain)
    AppCompatTextView tvChain;
    @BindView(R.id.tvBrake)
    AppCompatTextView tvBrake;
    @BindView(R.id.tvPadel)
    AppCompatTextView tvPadel;
    @BindView(R.id.tvOther)
    AppCompatTextView tvOther;
    @BindView(R.id.tvTyre)
    AppCompatTextView tvTyre;
    @BindView(R.id.tvBasket)
    AppCompatTextView tvBasket;
    @BindView(R.id.tvOvercharged)
    AppCompatTextView tvOvercharged;
    @BindView(R.id.tvAppIssue)
    AppCompatTextView tvAppIssue;
    @BindView(R.id.btnSubmit)
    AppCompatButton btnSubmit;
    /**
     * Assigned in onCreateDialog; cancel() and the submit callback close the form through it,
     * which in turn triggers onDismiss.
     */
    public ComponentDialog dialog;
    @BindView(R.id.evtvSeat)
    AppCompatTextView evtvSeat;
    @BindView(R.id.evtvLock)
    AppCompatTextView evtvLock;
    @BindView(R.id.evtvWheel)
    AppCompatTextView evtvWheel;
    @BindView(R.id.evtvBrake)
    AppCompatTextView evtvBrake;
    @BindView(R.id.horizontalLine)
    View line;
    public static final int ZERO = 0;
    /**
     * Called from onDismiss; null is allowed, in which case dismissing only closes the dialog.
     */
    public RateListener listener;
    @BindView(R.id.cycleIndicatorLayout)
    LinearLayout cycleIndicatorLayout;
    @BindView(R.id.tvNoYZ)
    AppCompatTextView tvNoYZ;
    @BindView(R.id.ll_other_issues)
    LinearLayout llOtherIssues;
    @BindView(R.id.viewThrottle)
    LinearLayout viewThrottle;
    @BindView(R.id.tvBikeDirty)
    AppCompatTextView tvBikeDirty;
    @BindView(R.id.tvThrottle)
    AppCompatTextView tvThrottle;

    /**
     * ratingValue is the star count, replaced in onCreateView by the "ratingValue" argument and
     * then by each rating change. It is 0 when that argument is absent, and 0 keeps submit
     * disabled.
     */
    public int ratingValue = -1, orderId, bikeGroup;
    /**
     * Parsed with Long.parseLong at submit on the non-Prive path, so they must hold plain decimal
     * digits; the defaults send 0.
     */
    public String bikeId = "0", rideId = "0";
    public View rootView;
    /**
     * Indexed directly by the star count, so index 0 is a blank placeholder, e.g. a rating of 4
     * picks rating_4_star.
     */
    public String[] ratingLabels;
    /**
     * Part-name tags in tap order; one entry is added per selected chip and
     * ArrayList.remove(Object) takes out one matching entry on deselect.
     */
    public final ArrayList<String> selectedTags = new ArrayList();
    /**
     * Numeric issue ids for the non-part chips, sent together with selectedTags on the non-Prive
     * path.
     */
    public final ArrayList<Integer> selectedIssueIds = new ArrayList();
    /**
     * Fixed once in onCreateView. It decides both the chip labels and the tag strings that the
     * shared handlers send, so a label and its tag always agree.
     */
    public boolean isEvRide;
    /**
     * Selection flags. Each handler reads its flag to choose add or remove before flipping it, so
     * flag and list stay in step.
     */
    public boolean tyreSelected;
    public boolean seatSelected;
    public boolean wheelSelected;
    public boolean brakeSelected;
    public boolean pedalSelected;
    public boolean basketSelected;
    public boolean chainSelected;
    public boolean otherSelected;
    public boolean lockSelected;
    public boolean evSeatSelected;
    public boolean evWheelSelected;
    public boolean evBrakeSelected;
    public boolean evLockSelected;
    public boolean overchargedSelected;
    public boolean noYzSelected;
    public boolean throttleSelected;
    public boolean appIssueSelected;
    public boolean bikeDirtySelected;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        rootView = inflater.inflate(R.layout.dialog_rate_your_ride, container, false);
        // The @BindView fields are null until this bind, so every view access in this method must
        // come after it.
        ButterKnife.bind(this, rootView);

        ratingLabels = new String[]{"", getString(R.string.rating_one_star), getString(R.string.rating_one_star), getString(R.string.rating_3_star), getString(R.string.rating_4_star), getString(R.string.rating_5_star)};

        // A Prive journey starts with the short-form layout: the optional-text header, the
        // five-star text box, and no part picker or other-issue chips.
        if (this.getArguments().containsKey("isPriveJourney")) {
            layout.setVisibility(View.VISIBLE);
            tvImprove.setVisibility(View.VISIBLE);
            setOptionalText(tvImprove, getString(R.string.optional_text));
            etFeedback.setVisibility(View.GONE);
            etFiveRating.setVisibility(View.VISIBLE);
            cycleIndicatorLayout.setVisibility(View.GONE);
            llOtherIssues.setVisibility(View.GONE);

            if (this.getArguments().containsKey("isLeaseJourney")) {
                tvTitle.setText(R.string.rate_experience);
                tvHeader.setText(R.string.experience_with_ltr);
                tvImproveText.setText(R.string.please_give_feedback);
            }

            // A missing "order_id" gives 0, which is what PriveFeedbackRequest then carries.
            orderId = this.getArguments().getInt("order_id", 0);

        }

        // Left at 0 when the argument is absent; it is passed through unchanged to the non-Prive
        // request.
        if (this.getArguments().containsKey("bikeGroup")) {
            bikeGroup = this.getArguments().getInt("bikeGroup");
        }

        // The star count picks the layout. One, three and four stars show the part picker, the
        // other-issue chips and the free-text box, while five stars show only the five-star text
        // box.
        ratingBar.setOnRatingBarChangeListener(new RateYourRideRatingChangeListener() {
            @Override
            protected void handleOneStarRating(float rating, boolean fromUser) {
                // The cast drops any fraction, e.g. 3.0f becomes 3, and that value indexes
                // ratingLabels. Prive shows the label in the header, other rides in the rating
                // text.
                ratingValue = (int) rating;
                if (getArguments().containsKey("isPriveJourney")) {
                    tvHeader.setText(ratingLabels[ratingValue]);
                } else {
                    tvRatingText.setText(ratingLabels[ratingValue]);
                }
                showTextLayout(fromUser);
                etFeedback.setVisibility(View.VISIBLE);
                etFiveRating.setVisibility(View.GONE);
                cycleIndicatorLayout.setVisibility(View.VISIBLE);
                llOtherIssues.setVisibility(View.VISIBLE);

            }

            @Override
            protected void handleThreeStarRating(float rating, boolean fromUser) {
                // Three stars reuse the one-star handling, so they get the same label lookup and
                // issue layout.
                handleOneStarRating(rating, fromUser);
            }

            @Override
            protected void handleFourStarRating(float rating, boolean fromUser) {
                // Four stars likewise reuse the one-star handling.
                handleOneStarRating(rating, fromUser);
            }

            @Override
            protected void handleFiveStarRating(float rating, boolean fromUser) {
                // Five stars need no issue chips, so submit on the non-Prive path reads
                // etFiveRating instead of etFeedback for this rating.
                ratingValue = (int) rating;

                if (getArguments().containsKey("isPriveJourney")) {
                    tvHeader.setText(ratingLabels[ratingValue]);
                } else {
                    tvRatingText.setText(ratingLabels[ratingValue]);
                }

                showTextLayout(fromUser);
                etFeedback.setVisibility(View.GONE);
                etFiveRating.setVisibility(View.VISIBLE);
                cycleIndicatorLayout.setVisibility(View.GONE);
                llOtherIssues.setVisibility(View.GONE);
            }

        });

        // The listener is installed before setRating, so the initial rating from the arguments can
        // drive the same layout switch a user tap would. Here fromUser is false, so showTextLayout
        // leaves llrideRatingStar as inflated.
        ratingValue = this.getArguments().getInt("ratingValue");
        isEvRide = this.getArguments().getBoolean("isEvRide");
        ratingBar.setRating(ratingValue);

        etFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Formats the current device time as weekday, day, month, year and 24-hour time;
        // Locale.ENGLISH keeps day and month names in English whatever the device language.
        String currentDateandTime = new SimpleDateFormat("EEE, d MMM yyyy, HH:mm", Locale.ENGLISH).format(Calendar.getInstance().getTime());
        tvRideDate.setText(currentDateandTime);

        // An electric ride relabels the basket, chain and wheel chips to HEADLIGHT, FOOTBOARD and
        // MOTOR, matching the tags their handlers send when isEvRide is true. It also shows the
        // throttle row, hides the pedal row and lock chip, and swaps the parts picture.
        if (isEvRide) {
            tvBasket.setText("HEADLIGHT");
            tvChain.setText("FOOTBOARD");
            tvWheel.setText("MOTOR");
            viewThrottle.setVisibility(View.VISIBLE);
            viewPedal.setVisibility(View.GONE);
            tvLock.setVisibility(View.GONE);
            ivCycle.setImageDrawable(getContext().getDrawable(R.drawable.miracle_parts));
            tvBikeDirty.setText("Bike was noisy");
            // INVISIBLE rather than GONE keeps the pedal chip's space, so the neighbouring chips
            // do not shift.
            tvPadel.setVisibility(View.INVISIBLE);
        } else {
            // Non-EV rides set the cycle picture as the background rather than the image drawable
            // used on the EV path.
            ivCycle.setBackground(getContext().getResources().getDrawable(R.drawable.cycle));
            viewThrottle.setVisibility(View.GONE);
            viewPedal.setVisibility(View.VISIBLE);
        }
        return rootView;
    }


    @OnClick(R.id.cancel)
    public void cancel() {
        // Dismissing runs onDismiss, so closing through cancel still notifies the listener.
        dialog.dismiss();
    }


    /**
     * Every chip handler follows the same toggle. The current flag picks remove or add and the
     * matching style, the flag is flipped, and then the submit button is re-evaluated.
     */
    @OnClick(R.id.tvSeat)
    public void seatClick() {
        if (seatSelected) {
            selectedTags.remove("SEAT");
            setUnselectedStyle(tvSeat);
        } else {
            selectedTags.add("SEAT");
            setSelectedStyle(tvSeat);
        }

        seatSelected = !seatSelected;

        updateSubmitState();
    }


    @OnClick(R.id.tvLock)
    public void LockClick() {
        if (lockSelected) {
            selectedTags.remove("LOCK");
            setUnselectedStyle(tvLock);
        } else {
            selectedTags.add("LOCK");
            setSelectedStyle(tvLock);
        }
        lockSelected = !lockSelected;

        updateSubmitState();
    }


    /**
     * The tag follows isEvRide, e.g. an EV ride sends "MOTOR" where a pedal bike sends "WHEEL",
     * matching the label set in onCreateView.
     */
    @OnClick(R.id.tvWheel)
    public void wheelClick() {
        if (isEvRide) {
            if (wheelSelected) {
                selectedTags.remove("MOTOR");
                setUnselectedStyle(tvWheel);
            } else {
                selectedTags.add("MOTOR");
                setSelectedStyle(tvWheel);
            }
        } else {
            if (wheelSelected) {
                selectedTags.remove("WHEEL");
                setUnselectedStyle(tvWheel);
            } else {
                selectedTags.add("WHEEL");
                setSelectedStyle(tvWheel);
            }
        }
        wheelSelected = !wheelSelected;

        updateSubmitState();
    }

    /**
     * Same EV switch as wheelClick: "FOOTBOARD" on EV rides, "CHAIN" otherwise.
     */
    @OnClick(R.id.tvChain)
    public void chainClick() {
        if (isEvRide) {
            if (chainSelected) {
                selectedTags.remove("FOOTBOARD");
                setUnselectedStyle(tvChain);
            } else {
                selectedTags.add("FOOTBOARD");
                setSelectedStyle(tvChain);
            }
        } else {
            if (chainSelected) {
                selectedTags.remove("CHAIN");
                setUnselectedStyle(tvChain);
            } else {
                selectedTags.add("CHAIN");
                setSelectedStyle(tvChain);
            }
        }
        chainSelected = !chainSelected;

        updateSubmitState();
    }


    @OnClick(R.id.tvBrake)
    public void brakeClick() {
        if (brakeSelected) {
            selectedTags.remove("BRAKE");
            setUnselectedStyle(tvBrake);
        } else {
            selectedTags.add("BRAKE");
            setSelectedStyle(tvBrake);
        }
        brakeSelected = !brakeSelected;

        updateSubmitState();
    }


    @OnClick(R.id.tvPadel)
    public void padelClick() {
        if (pedalSelected) {
            setUnselectedStyle(tvPadel);
            selectedTags.remove("PEDAL");
        } else {
            setSelectedStyle(tvPadel);
            selectedTags.add("PEDAL");
        }
        pedalSelected = !pedalSelected;

        updateSubmitState();
    }

    /**
     * Same EV switch: "HEADLIGHT" on EV rides, "BASKET" otherwise.
     */
    @OnClick(R.id.tvBasket)
    public void basketClick() {
        if (isEvRide) {
            if (basketSelected) {
                selectedTags.remove("HEADLIGHT");
                setUnselectedStyle(tvBasket);
            } else {
                selectedTags.add("HEADLIGHT");
                setSelectedStyle(tvBasket);
            }
        } else {
            if (basketSelected) {
                selectedTags.remove("BASKET");
                setUnselectedStyle(tvBasket);
            } else {
                selectedTags.add("BASKET");
                setSelectedStyle(tvBasket);
            }
        }
        basketSelected = !basketSelected;

        updateSubmitState();
    }

    @OnClick(R.id.tvTyre)
    public void tyreClick() {
        if (tyreSelected) {
            selectedTags.remove("TYRE");
            setUnselectedStyle(tvTyre);
        } else {
            selectedTags.add("TYRE");
            setSelectedStyle(tvTyre);
        }
        tyreSelected = !tyreSelected;

        updateSubmitState();
    }


    @OnClick(R.id.tvOther)
    public void otherClick() {
        if (otherSelected) {
            selectedTags.remove("OTHER");
            setUnselectedStyle(tvOther);
        } else {
            selectedTags.add("OTHER");
            setSelectedStyle(tvOther);
        }
        otherSelected = !otherSelected;

        updateSubmitState();

    }

    /**
     * Issue chips write numeric ids to selectedIssueIds, not tags to selectedTags. The boxed
     * Integer makes remove() use remove(Object); a plain int 6 would call remove(int) and drop
     * whatever sits at index 6 instead.
     */
    @OnClick(R.id.tvOvercharged)
    public void overChargedCLick() {
        if (overchargedSelected) {
            selectedIssueIds.remove(new Integer(6));
            setUnselectedStyle(tvOvercharged);
        } else {
            selectedIssueIds.add(6);
            setSelectedStyle(tvOvercharged);
        }

        overchargedSelected = !overchargedSelected;

        updateSubmitState();
    }

    /**
     * Same boxed-id toggle with issue id 7.
     */
    @OnClick(R.id.tvNoYZ)
    public void noYZClicked() {
        if (noYzSelected) {
            selectedIssueIds.remove(new Integer(7));
            setUnselectedStyle(tvNoYZ);
        } else {
            selectedIssueIds.add(7);
            setSelectedStyle(tvNoYZ);
        }

        noYzSelected = !noYzSelected;

        updateSubmitState();
    }

    /**
     * Same boxed-id toggle with issue id 4; on EV rides this chip's label was changed in
     * onCreateView, but the id stays the same.
     */
    @OnClick(R.id.tvBikeDirty)
    public void bikeDirtyClicked() {
        if (bikeDirtySelected) {
            selectedIssueIds.remove(new Integer(4));
            setUnselectedStyle(tvBikeDirty);
        } else {
            selectedIssueIds.add(4);
            setSelectedStyle(tvBikeDirty);
        }

        bikeDirtySelected = !bikeDirtySelected;

        updateSubmitState();
    }

    /**
     * Same boxed-id toggle with issue id 5.
     */
    @OnClick(R.id.tvAppIssue)
    public void appIssueClick() {

        if (appIssueSelected) {
            selectedIssueIds.remove(new Integer(5));
            setUnselectedStyle(tvAppIssue);
        } else {
            selectedIssueIds.add(5);
            setSelectedStyle(tvAppIssue);
        }

        appIssueSelected = !appIssueSelected;

        updateSubmitState();
    }

    /**
     * Shares the "SEAT" tag with tvSeat but keeps its own flag, so if both chips are selected the
     * list holds two "SEAT" entries and each deselect removes one.
     */
    @OnClick(R.id.evtvSeat)
    public void evSeatClick() {
        if (evSeatSelected) {
            selectedTags.remove("SEAT");
            setUnselectedStyle(evtvSeat);
        } else {
            selectedTags.add("SEAT");
            setSelectedStyle(evtvSeat);
        }

        evSeatSelected = !evSeatSelected;

        updateSubmitState();
    }


    @OnClick(R.id.evtvLock)
    public void evLockClick() {
        if (evLockSelected) {
            selectedTags.remove("LOCK");
            setUnselectedStyle(evtvLock);
        } else {
            selectedTags.add("LOCK");
            setSelectedStyle(evtvLock);
        }
        evLockSelected = !evLockSelected;

        updateSubmitState();
    }


    /**
     * Always sends "MOTOR", independent of isEvRide, unlike wheelClick.
     */
    @OnClick(R.id.evtvWheel)
    public void evwheelClick() {
        if (evWheelSelected) {
            selectedTags.remove("MOTOR");
            setUnselectedStyle(evtvWheel);
        } else {
            selectedTags.add("MOTOR");
            setSelectedStyle(evtvWheel);
        }
        evWheelSelected = !evWheelSelected;

        updateSubmitState();
    }


    @OnClick(R.id.evtvBrake)
    public void evbrakeClick() {

        if (evBrakeSelected) {
            selectedTags.remove("BRAKE");
            setUnselectedStyle(evtvBrake);
        } else {
            selectedTags.add("BRAKE");
            setSelectedStyle(evtvBrake);
        }
        evBrakeSelected = !evBrakeSelected;

        updateSubmitState();
    }

    /**
     * The throttle tag is a localized string resource, not a fixed constant, so the value sent
     * follows the device language. This handler calls updateSubmitState(), and
     * throttleSelected is part of the enable check.
     */
    @OnClick(R.id.tvThrottle)
    public void throttleClick() {
        if (throttleSelected) {
            selectedTags.remove(getString(R.string.throttle));
            setUnselectedStyle(tvThrottle);
        } else {
            selectedTags.add(getString(R.string.throttle));
            setSelectedStyle(tvThrottle);
        }
        throttleSelected = !throttleSelected;

        updateSubmitState();
    }


    /**
     * With no network the method returns without sending anything and the dialog stays open.
     * Otherwise a progress indicator is shown and the request is sent asynchronously, and both
     * callbacks hide the indicator.
     */
    @OnClick(R.id.btnSubmit)
    public void submit() {
        if (Util.isNetworkAvailable(getContext())) {
            showProgress();
            if (this.getArguments().containsKey("isPriveJourney")) {
                showProgress();
                // The Prive request carries only the five-star text box, the order id and the star
                // count, with no chip selections.
                PriveFeedbackRequest feedBack = new PriveFeedbackRequest();
                feedBack.setDescription(etFiveRating.getText().toString());
                feedBack.setOrder_id(orderId);
                feedBack.setRating(ratingValue);

                RestClient.getInstance().getApi().sendPriveFeedback(feedBack).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // The isAdded() check stops getChildFragmentManager() from throwing after
                        // the dialog has been detached. Only a 2xx status shows the thank-you
                        // dialog; any other leaves the rating open, as onFailure does.
                        if (isAdded()) {
                            hideProgress();
                            if (!response.isSuccessful()) return;
                            FeedbackSuccessDialog dialogText = new FeedbackSuccessDialog();
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "Thanks for your feedback");
                            bundle.putBoolean("noBackPressOnClose", true);
                            dialogText.setArguments(bundle);
                            dialogText.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
                            dialogText.showNow(getChildFragmentManager(), "FeedbackSuccessDialog");
                            // getDialog() is read right after showNow(), which commits
                            // synchronously, so the dialog exists at this point.
                            dialogText.getDialog().setOnDismissListener(new RateYourRideDismissListener(RateYourRideDialog.this));
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // On a network failure the dialog stays open, so the user can submit
                        // again.
                        hideProgress();
                        t.printStackTrace();
                    }
                });
            } else {
                // Picks the text box the layout shows for this rating, e.g. a rating of 3 reads
                // etFeedback and a rating of 5 reads etFiveRating.
                String feedback = "";
                if (ratingValue == 5)
                    feedback = etFiveRating.getText().toString();
                else
                    feedback = etFeedback.getText().toString();

                // NumberFormatException from either parseLong is not caught here, so rideId and
                // bikeId must be numeric before submit.
                RateRideFeedFackRequest feedback1 = RequestBuilder.buildRateRideFeedbackRequest(selectedIssueIds, selectedTags, ratingValue,
                        Long.parseLong(rideId), Long.parseLong(bikeId),
                        feedback, bikeGroup);
                RestClient.getInstance().getApi().rateRideFeedback(feedback1).enqueue(new Callback<RateRideResponseModel>() {
                    @Override
                    public void onResponse(Call<RateRideResponseModel> call, Response<RateRideResponseModel> response) {
                        // Hidden before the isAdded() check so the indicator is cleared even if
                        // the fragment has been detached.
                        hideProgress();
                        try {
                            if (isAdded()) {
                                // Only status 200 closes the dialog. Other codes leave it open
                                // with no message shown. Dismissing fires onDismiss, which calls
                                // listener.onBackPressed() once.
                                if (response.code() == 200) {
                                    dialog.dismiss();
                                } else {
                                    response.code();
                                    String error = getString(R.string.server_error);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<RateRideResponseModel> call, Throwable t) {
                        String error = getString(R.string.server_error);
                        hideProgress();
                    }
                });
            }
        } else {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
        }

    }

    /**
     * Only user taps reveal the star text row, so the initial rating applied in onCreateView
     * leaves it as inflated.
     */
    private void showTextLayout(boolean isDataFromUser) {
        if (isDataFromUser)
            llrideRatingStar.setVisibility(View.VISIBLE);
    }

    @Override
    public final android.app.Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast requires the superclass to return a ComponentDialog, otherwise
        // ClassCastException is thrown here.
        dialog = (ComponentDialog) super.onCreateDialog(savedInstanceState);
        CommonUtils.setWindowBackgroundColor(0, dialog.getWindow());
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Window.requestFeature must run before the dialog's content is set, which is why it sits
        // here rather than in onCreateView.
        dialog.getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        // ADJUST_PAN shifts the window so the focused feedback box stays above the soft keyboard
        // instead of resizing the full-screen layout.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // super.onDismiss must run first so the fragment completes its own dismissal before the
        // listener reacts.
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onBackPressed();
        }
    }

    // Submit needs at least one selected issue and a non-zero rating.
    public final void updateSubmitState() {
        // Example: tyre selected with a rating of 4 enables submit; the same selection with rating
        // 0, or any rating with every listed flag false, disables it.
        btnSubmit.setEnabled((seatSelected || lockSelected || wheelSelected || chainSelected || brakeSelected || basketSelected || tyreSelected || pedalSelected || otherSelected || overchargedSelected || appIssueSelected || noYzSelected || bikeDirtySelected || throttleSelected) && (ratingValue != 0));
    }

    /**
     * Paired with setSelectedStyle; handlers call one of them before flipping the flag, so the
     * look always matches the flag.
     */
    public final void setUnselectedStyle(AppCompatTextView view){
        view.setBackgroundResource(R.drawable.ic_non_select);
        view.setTextColor(getContext().getResources().getColor(R.color.darker_gray));
    }

    public final void setSelectedStyle(AppCompatTextView view){
        view.setBackgroundResource(R.drawable.ic_select);
        view.setTextColor(getContext().getResources().getColor(R.color.white));
    }


    public final void setOptionalText(AppCompatTextView textView,String text) {

        // Example: "Tell us more" (12 characters) becomes 23 characters. Characters 0–12 get the
        // black span and 12–23, the suffix " (Optional)", get the grey span.
        SpannableString ss = new SpannableString(text + " (Optional)");

        ss.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.black)), 0, text.length(), 0);
        ss.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_grey)), text.length(), ss.length(), 0);

        textView.setText(ss);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }


    
}
