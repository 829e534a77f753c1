/*
 * Handles chip checks in a chip group and a returned activity result for the plan selection
 * fragment. An OK activity result makes the fragment reload its plans. For chip checks, the mode
 * given at construction sets the role. Mode 0 treats the checked id as a bike position, stores
 * that bike on the fragment, and either hands its plans to the fragment's day chip setup or hides
 * the plan views. Any other mode treats the id as a plan position and then either asks the view
 * model for plans or sets up the custom-day slider. All state is read from and written back to
 * public fields of the fragment and of the selected bike.
 */
package app.talvelor.bike.ui.wynn.fragments;

import android.app.Activity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.talvelor.bike.databinding.FragmentWynnPlanSelectionBinding;
import app.talvelor.bike.models.wynn.homePage.WynnDetails;
import app.talvelor.bike.models.wynn.planSelection.AvailableBike;
import app.talvelor.bike.models.wynn.planSelection.Plan;
import app.talvelor.bike.models.wynn.planSelection.WynnPlanSelectionModel;
import app.talvelor.bike.ui.wynn.viewmodels.WynnPlanSelectionViewModel;
import app.talvelor.bike.util.LocalStorage;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.Slider;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * One instance serves one chip group, so a fragment that listens to both the bike chips and the
 * plan chips needs two instances with different modes. Every step goes through the fragment's
 * fields, so the fragment must be the one that owns the binding and the selected bike.
 */
public final class WynnPlanSelectionListener implements ChipGroup.OnCheckedChangeListener, ActivityResultCallback<ActivityResult> {
    /**
     * Mode 0 selects the bike-chip handling. Every other value, including negatives, falls to the
     * default branch and selects the plan-chip handling.
     */
    public final int mode;
    /**
     * Both handlers read and overwrite fields on this fragment, such as availableBike, customPlan
     * and sliderValue, rather than keeping state of their own.
     */
    public final WynnPlanSelectionFragment fragment;

    public WynnPlanSelectionListener(WynnPlanSelectionFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * A callback to be called upon receiving an activity result.
     *
     * @param result The value that your {@link ActivityResultCallback} will receive.
     */
    @Override
    public void onActivityResult(ActivityResult result) {
        // Any result other than RESULT_OK, including a cancel, leaves the current plans
        // untouched. The result is only used as a signal to reload, and no data is read from it.
        if (result.getResultCode() == Activity.RESULT_OK) {
            // Plans are rebuilt from the fragment's own sources, since nothing from the returned
            // intent is passed along.
            this.fragment.initPlans();
        }
    }

    /**
     * Called when the checked chip has changed.
     *
     * @param group     The {@link ChipGroup} whose check state has changed.
     * @param checkedId The ID of the selected Chip, used as a 1-based position in the list.
     */
    @Override
    public void onCheckedChanged(ChipGroup group, int checkedId) {
        // Declared before the switch so both branches can reuse them. reservationId is never
        // assigned, so it is always null when it is used below as the fallback reservation id.
        HorizontalScrollView scrollView = null;
        String reservationId = null;
        ConstraintLayout layout = null;
        // The local copy shadows the field, and every later access goes through it.
        WynnPlanSelectionFragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                WynnPlanSelectionModel selectionModel = fragment.selectionModel;
                List<AvailableBike> availableBikes;
                AvailableBike bike;
                // The bike list is only read when an id is checked and the fragment already holds
                // a selection model. Otherwise the bike is cleared.
                if (checkedId > 0 && selectionModel != null && (availableBikes = selectionModel.getAvailableBikes()) != null) {
                    // The checked chip id is used as a 1-based list position, so id 3 picks
                    // availableBikes[2]. This relies on chip ids matching list order. An id
                    // above size throws IndexOutOfBoundsException, which is not caught here. An
                    // id of 0 or less means no chip is checked and gives no bike.
                    bike = availableBikes.get(checkedId - 1);
                } else {
                    bike = null;
                }
                // This is written even when bike is null, so after a deselection the plan handler
                // in the other mode sees no bike and falls back to its defaults.
                fragment.availableBike = bike;
                Collection plans;
                // A bike needs a non-null, non-empty plan list to reach the day chip setup.
                // Without one, control drops to the hiding path below.
                boolean hasPlans = bike != null && (plans = bike.getPlans()) != null && !plans.isEmpty();
                if (hasPlans) {
                    AvailableBike bike1 = fragment.availableBike;
                    Collection days;
                    // The day list must also be non-empty. A bike with plans but no days is
                    // handled the same as a bike with no plans.
                    boolean hasDays = bike1 != null && (days = bike1.getDays()) != null && !days.isEmpty();
                    if (hasDays) {
                        AvailableBike bike2 = fragment.availableBike;
                        ArrayList<Plan> planList = bike2 != null ? bike2.getPlans() : null;
                        AvailableBike bike3 = fragment.availableBike;
                        ArrayList<Integer> dayList;
                        Integer dayCount;
                        if (bike3 != null && (dayList = bike3.getDays()) != null) {
                            dayCount = dayList.size();
                        } else {
                            dayCount = null;
                        }
                        Integer defaultDays;
                        AvailableBike bike4 = fragment.availableBike;
                        // Chooses the preselected day count. It is 0 only when the day list is
                        // empty and no default is set. Otherwise the bike's default is used if
                        // present, or else the first listed day. Example: with days [3, 5] and no
                        // default, defaultDays becomes 3.
                        if (dayCount.intValue() <= 0
                                && (bike4 != null ? bike4.getDefaultSelectedDays() : null) == null) {
                            defaultDays = 0;
                        } else {
                            AvailableBike bike5 = fragment.availableBike;
                            if (bike5 == null || (defaultDays = bike5.getDefaultSelectedDays()) == null) {
                                // Fall back to the first available day count
                                AvailableBike bike6 = fragment.availableBike;
                                ArrayList<Integer> dayList1;
                                if (bike6 != null && (dayList1 = bike6.getDays()) != null) {
                                    // Index 0 exists here because hasDays already required a
                                    // non-empty day list.
                                    defaultDays = dayList1.get(0);
                                } else {
                                    defaultDays = null;
                                }
                            }
                        }
                        // The fragment gets the bike's whole plan list together with the chosen
                        // day count, so it can preselect the matching chip.
                        fragment.initDaySelectionChipGroup(planList, defaultDays);
                        FragmentWynnPlanSelectionBinding binding = fragment.binding;
                        if (binding != null) {
                            scrollView = binding.chipScrollView;
                        }
                        // If the view is gone (binding is null), the chips are still handed over
                        // but the scroll view is not shown.
                        if (scrollView == null) {
                            return;
                        }
                        scrollView.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                // Reached for a missing bike, no plans or no days. All three plan views are hidden
                // before the state is set, so no stale plan or slider from an earlier bike stays
                // visible.
                FragmentWynnPlanSelectionBinding binding = fragment.binding;
                View dayChips = binding != null ? binding.chipScrollView : null;
                if (dayChips != null) {
                    dayChips.setVisibility(View.GONE);
                }
                FragmentWynnPlanSelectionBinding binding1 = fragment.binding;
                View customView = binding1 != null ? binding1.llCustomDays : null;
                if (customView != null) {
                    customView.setVisibility(View.GONE);
                }
                FragmentWynnPlanSelectionBinding binding2 = fragment.binding;
                if (binding2 != null) {
                    layout = binding2.clPlanLayout;
                }
                if (layout != null) {
                    layout.setVisibility(View.GONE);
                }
                // NO_PLANS is set only on this path. The success path above returns without
                // changing the list state.
                fragment.updatePlansListState(WynnPlanSelectionFragment.PlansListUiState.NO_PLANS);
                return;
            }
            default:
                // A checked id of 0 or less does nothing at all. customPlan keeps its earlier
                // value and no view changes.
                if (checkedId > 0) {
                    AvailableBike bike = fragment.availableBike;
                    ArrayList<Plan> plans;
                    Plan plan;
                    if (bike != null && (plans = bike.getPlans()) != null) {
                        // Uses the same 1-based id-to-position mapping as the bike chips. An id
                        // above the list size throws here, which is outside the try block below
                        // and so is not caught by it.
                        plan = plans.get(checkedId - 1);
                    } else {
                        plan = null;
                    }
                    fragment.customPlan = plan;
                    Integer noOfDays;
                    int planDays;
                    // A missing plan or missing day count yields 0. That counts as a fixed plan,
                    // so the fetch below runs with a null day count. Only a negative count takes
                    // the custom slider path.
                    if (plan != null && (noOfDays = plan.getNoOfDays()) != null) {
                        planDays = noOfDays;
                    } else {
                        planDays = 0;
                    }
                    // Fixed plan path: the plan and custom-day views are hidden first, the list is
                    // set to LOADING, and then the request is started.
                    if (planDays >= 0) {
                        FragmentWynnPlanSelectionBinding binding = fragment.binding;
                        View planLayout = binding != null ? binding.clPlanLayout : null;
                        if (planLayout != null) {
                            planLayout.setVisibility(View.GONE);
                        }
                        FragmentWynnPlanSelectionBinding binding1 = fragment.binding;
                        View customView = binding1 != null ? binding1.llCustomDays : null;
                        if (customView != null) {
                            customView.setVisibility(View.GONE);
                        }
                        fragment.updatePlansListState(WynnPlanSelectionFragment.PlansListUiState.LOADING);
                        // The request is keyed by the bike's category and group plus the plan's
                        // day count and unit id. Any of these is null when the bike or plan is
                        // missing.
                        WynnPlanSelectionViewModel viewModel = fragment.getViewModel();
                        AvailableBike bike1 = fragment.availableBike;
                        Integer bikeCategory = bike1 != null ? bike1.getBikeCategory() : null;
                        AvailableBike bike2 = fragment.availableBike;
                        Integer bikeGroup = bike2 != null ? bike2.getBikeGroup() : null;
                        Plan plan1 = fragment.customPlan;
                        Integer planNoOfDays = plan1 != null ? plan1.getNoOfDays() : null;
                        Plan plan2 = fragment.customPlan;
                        Integer uomId = plan2 != null ? plan2.getUomId() : null;
                        // The reservation id comes from the active reservation kept in local
                        // storage. When its details are null, the null reservationId local is
                        // passed instead.
                        WynnDetails reservationDetails = LocalStorage.getInstance(fragment.requireContext())
                                .getActiveReservation().getReservationDetails();
                        viewModel.fetchPlans(bikeCategory, bikeGroup, planNoOfDays, uomId,
                                reservationDetails != null ? reservationDetails.getReservationID() : reservationId);
                    } else {
                        // A negative day count marks the custom plan, picked with the slider
                        try {
                            // The whole custom-plan setup runs inside this try. The first
                            // exception skips all later steps, including showing the custom panel,
                            // and is reported by the catch at the end.
                            AvailableBike bike1 = fragment.availableBike;
                            Integer minimumDays;
                            int minDays;
                            if (bike1 != null && (minimumDays = bike1.getMinimumDaysForCustomSelection()) != null) {
                                minDays = minimumDays;
                            } else {
                                minDays = 0;
                            }
                            // Sets a floor of 1 on the minimum by writing into the bike model
                            // itself. A null or 0 minimum becomes 1, and later reads see the new
                            // value.
                            if (minDays < 1) {
                                AvailableBike bike2 = fragment.availableBike;
                                if (bike2 != null) {
                                    bike2.setMinimumDaysForCustomSelection(1);
                                }
                            }
                            AvailableBike bike2 = fragment.availableBike;
                            Integer totalDays;
                            int maxDays;
                            if (bike2 != null && (totalDays = bike2.getTotalDaysForCustomSelection()) != null) {
                                maxDays = totalDays;
                            } else {
                                maxDays = 0;
                            }
                            // A maximum below 1, including null, is replaced by 2 in the model, so
                            // the range is at least 1 to 2 once the minimum floor above has
                            // applied.
                            if (maxDays < 1) {
                                AvailableBike bike3 = fragment.availableBike;
                                if (bike3 != null) {
                                    bike3.setTotalDaysForCustomSelection(2);
                                }
                            }
                            AvailableBike bike3 = fragment.availableBike;
                            Integer defaultCustomDays;
                            int defaultDays;
                            if (bike3 != null && (defaultCustomDays = bike3.getDefaultCustomSelectedDays()) != null) {
                                defaultDays = defaultCustomDays;
                            } else {
                                defaultDays = 0;
                            }
                            // The default counts as in range only if it is at least 1 and at least
                            // the minimum. Example: default 0 with minimum 3 fails, so the default
                            // is reset to 3.
                            boolean defaultInRange = false;
                            if (defaultDays >= 1) {
                                AvailableBike bike4 = fragment.availableBike;
                                Integer defaultCustomDays1;
                                int defaultDays1;
                                if (bike4 != null
                                        && (defaultCustomDays1 = bike4.getDefaultCustomSelectedDays()) != null) {
                                    defaultDays1 = defaultCustomDays1;
                                } else {
                                    defaultDays1 = 0;
                                }
                                AvailableBike bike5 = fragment.availableBike;
                                Integer minimumDays1;
                                int minDays1;
                                if (bike5 != null
                                        && (minimumDays1 = bike5.getMinimumDaysForCustomSelection()) != null) {
                                    minDays1 = minimumDays1;
                                } else {
                                    // Fallback of 1 matches the floor set above, for the case
                                    // where the bike is missing.
                                    minDays1 = 1;
                                }
                                defaultInRange = defaultDays1 >= minDays1;
                            }
                            if (!defaultInRange) {
                                AvailableBike bike4 = fragment.availableBike;
                                if (bike4 != null) {
                                    // An out-of-range default is replaced by the minimum, which
                                    // was already raised to at least 1 when a bike is present.
                                    bike4.setDefaultCustomSelectedDays(bike4.getMinimumDaysForCustomSelection());
                                }
                            }
                            AvailableBike bike4 = fragment.availableBike;
                            Integer defaultCustomDays1;
                            int defaultDays1;
                            if (bike4 != null && (defaultCustomDays1 = bike4.getDefaultCustomSelectedDays()) != null) {
                                defaultDays1 = defaultCustomDays1;
                            } else {
                                defaultDays1 = 0;
                            }
                            AvailableBike bike5 = fragment.availableBike;
                            Integer totalDays1;
                            int maxDays1;
                            if (bike5 != null && (totalDays1 = bike5.getTotalDaysForCustomSelection()) != null) {
                                maxDays1 = totalDays1;
                            } else {
                                maxDays1 = 1;
                            }
                            // A default above the maximum is also reset to the minimum, not
                            // clamped to the maximum. Example: minimum 2, maximum 5, default 7
                            // gives 2.
                            if (defaultDays1 > maxDays1) {
                                AvailableBike bike6 = fragment.availableBike;
                                if (bike6 != null) {
                                    bike6.setDefaultCustomSelectedDays(bike6.getMinimumDaysForCustomSelection());
                                }
                            }
                            FragmentWynnPlanSelectionBinding binding = fragment.binding;
                            Slider slider = binding != null ? binding.planSlider : null;
                            // The day count used when no list value can be read, for example when
                            // the bike is missing.
                            float selectedDays = 1.0F;
                            if (slider != null) {
                                AvailableBike bike6 = fragment.availableBike;
                                Integer defaultCustomDays2;
                                float sliderStart;
                                if (bike6 != null
                                        && (defaultCustomDays2 = bike6.getDefaultCustomSelectedDays()) != null) {
                                    sliderStart = defaultCustomDays2.intValue();
                                } else {
                                    sliderStart = 1.0F;
                                }
                                // This first value is the default day count. It is replaced a few
                                // steps below by a list position.
                                slider.setValue(sliderStart);
                            }
                            AvailableBike bike6 = fragment.availableBike;
                            float defaultValue = 0.0F;
                            List days;
                            float dayIndex;
                            // indexOf gives an int position, which is widened to float here.
                            if (bike6 != null && (days = bike6.getDays()) != null) {
                                AvailableBike bike7 = fragment.availableBike;
                                // Converts the default day count into a position in the day list.
                                // With days [2, 4, 6] and default 4, the index is 1 and the slider
                                // is set to 2. A default not in the list gives index -1, which
                                // puts the slider at the first position.
                                dayIndex = days.indexOf(bike7 != null ? bike7.getDefaultCustomSelectedDays() : null);
                            } else {
                                dayIndex = 0.0F;
                            }
                            FragmentWynnPlanSelectionBinding binding1 = fragment.binding;
                            Slider slider1 = binding1 != null ? binding1.planSlider : null;
                            if (slider1 != null) {
                                // Math.max turns the not-found -1 into 0, and the +1 shifts to the
                                // slider's 1-based positions.
                                slider1.setValue(Math.max(dayIndex, 0.0F) + 1);
                            }
                            AvailableBike bike7 = fragment.availableBike;
                            if (bike7 != null) {
                                Integer defaultCustomDays2 = bike7.getDefaultCustomSelectedDays();
                                if (defaultCustomDays2 != null) {
                                    defaultValue = defaultCustomDays2.intValue();
                                }
                            }
                            // Picks the unit label from the default count. Above 1 gives DAYS. 1,
                            // or a missing default (read as 0), gives DAY. Both branches write the
                            // same number text.
                            if (defaultValue > 1.0) {
                                FragmentWynnPlanSelectionBinding binding2 = fragment.binding;
                                TextView daysText = binding2 != null ? binding2.tvDaySelected : null;
                                if (daysText != null) {
                                    AvailableBike bike8 = fragment.availableBike;
                                    Integer defaultCustomDays2;
                                    String daysValue;
                                    if (bike8 != null
                                            && (defaultCustomDays2 = bike8.getDefaultCustomSelectedDays()) != null) {
                                        daysValue = defaultCustomDays2.toString();
                                    } else {
                                        daysValue = null;
                                    }
                                    daysText.setText(daysValue);
                                }
                                FragmentWynnPlanSelectionBinding binding3 = fragment.binding;
                                TextView unitText = binding3 != null ? binding3.tvDayDesc : null;
                                if (unitText != null) {
                                    unitText.setText("DAYS");
                                }
                            } else {
                                FragmentWynnPlanSelectionBinding binding2 = fragment.binding;
                                TextView daysText = binding2 != null ? binding2.tvDaySelected : null;
                                if (daysText != null) {
                                    AvailableBike bike8 = fragment.availableBike;
                                    Integer defaultCustomDays2;
                                    String daysValue;
                                    if (bike8 != null
                                            && (defaultCustomDays2 = bike8.getDefaultCustomSelectedDays()) != null) {
                                        daysValue = defaultCustomDays2.toString();
                                    } else {
                                        daysValue = null;
                                    }
                                    daysText.setText(daysValue);
                                }
                                FragmentWynnPlanSelectionBinding binding3 = fragment.binding;
                                TextView unitText = binding3 != null ? binding3.tvDayDesc : null;
                                if (unitText != null) {
                                    unitText.setText("DAY");
                                }
                            }
                            FragmentWynnPlanSelectionBinding binding2 = fragment.binding;
                            // The end labels show the day counts for the minimum and maximum, not
                            // slider positions, even though the slider itself moves through list
                            // positions.
                            TextView minText = binding2 != null ? binding2.tvSliderMin : null;
                            if (minText != null) {
                                AvailableBike bike8 = fragment.availableBike;
                                Integer minimumDays1;
                                String minValue;
                                if (bike8 != null
                                        && (minimumDays1 = bike8.getMinimumDaysForCustomSelection()) != null) {
                                    minValue = minimumDays1.toString();
                                } else {
                                    minValue = null;
                                }
                                minText.setText(minValue);
                            }
                            FragmentWynnPlanSelectionBinding binding3 = fragment.binding;
                            TextView maxText = binding3 != null ? binding3.tvSliderMax : null;
                            if (maxText != null) {
                                AvailableBike bike8 = fragment.availableBike;
                                Integer totalDays2;
                                String maxValue;
                                if (bike8 != null
                                        && (totalDays2 = bike8.getTotalDaysForCustomSelection()) != null) {
                                    maxValue = totalDays2.toString();
                                } else {
                                    maxValue = null;
                                }
                                maxText.setText(maxValue);
                            }
                            FragmentWynnPlanSelectionBinding binding4 = fragment.binding;
                            Slider slider2 = binding4 != null ? binding4.planSlider : null;
                            if (slider2 != null) {
                                AvailableBike bike8 = fragment.availableBike;
                                Integer minimumDays1;
                                float valueFrom;
                                if (bike8 != null
                                        && (minimumDays1 = bike8.getMinimumDaysForCustomSelection()) != null) {
                                    valueFrom = minimumDays1.intValue();
                                } else {
                                    valueFrom = 1.0F;
                                }
                                // This range bound and the one set next are overwritten just after
                                // by the list-position range. The bounds that stay on the slider
                                // are 1 to the day list size.
                                slider2.setValueFrom(valueFrom);
                            }
                            FragmentWynnPlanSelectionBinding binding5 = fragment.binding;
                            Slider slider3 = binding5 != null ? binding5.planSlider : null;
                            if (slider3 != null) {
                                AvailableBike bike8 = fragment.availableBike;
                                Integer totalDays2;
                                float valueTo;
                                if (bike8 != null
                                        && (totalDays2 = bike8.getTotalDaysForCustomSelection()) != null) {
                                    valueTo = totalDays2.intValue();
                                } else {
                                    valueTo = 1.0F;
                                }
                                slider3.setValueTo(valueTo);
                            }
                            // The slider steps through positions in the day list, starting at 1
                            FragmentWynnPlanSelectionBinding binding6 = fragment.binding;
                            Slider slider4 = binding6 != null ? binding6.planSlider : null;
                            if (slider4 != null) {
                                slider4.setValueFrom(1.0F);
                            }
                            FragmentWynnPlanSelectionBinding binding7 = fragment.binding;
                            Slider slider5 = binding7 != null ? binding7.planSlider : null;
                            if (slider5 != null) {
                                AvailableBike bike8 = fragment.availableBike;
                                ArrayList<Integer> dayList;
                                float valueTo;
                                if (bike8 != null && (dayList = bike8.getDays()) != null) {
                                    valueTo = dayList.size();
                                } else {
                                    valueTo = 2.0F;
                                }
                                // Example: days [2, 4, 6] gives a range of 1 to 3. A missing day
                                // list gives 1 to 2.
                                slider5.setValueTo(valueTo);
                            }
                            FragmentWynnPlanSelectionBinding binding8 = fragment.binding;
                            Slider slider6;
                            int position;
                            if (binding8 != null && (slider6 = binding8.planSlider) != null) {
                                // Reads back the position set above and truncates it to int. The
                                // missing-slider fallback is position 1.
                                position = (int) slider6.getValue();
                            } else {
                                position = 1;
                            }
                            int index = position - 1;
                            AvailableBike bike8 = fragment.availableBike;
                            if (bike8 != null) {
                                ArrayList<Integer> dayList = bike8.getDays();
                                if (dayList != null) {
                                    // Turns the 1-based position into a day count. Example:
                                    // position 2 in [2, 4, 6] gives 4. A position past the list
                                    // end throws here and is caught below.
                                    Integer dayValue = dayList.get(index);
                                    if (dayValue != null) {
                                        selectedDays = dayValue.intValue();
                                    }
                                }
                            }
                            // sliderValue holds the chosen day count, not the slider position.
                            fragment.sliderValue = selectedDays;
                            FragmentWynnPlanSelectionBinding binding9 = fragment.binding;
                            Slider slider7;
                            Float sliderPosition;
                            if (binding9 != null && (slider7 = binding9.planSlider) != null) {
                                sliderPosition = slider7.getValue();
                            } else {
                                sliderPosition = null;
                            }
                            // The fragment's slider callback runs twice: first with the raw
                            // position (null when there is no slider), then with the day count
                            // stored just above.
                            fragment.onSliderValueChanged(sliderPosition);
                            fragment.onSliderValueChanged(fragment.sliderValue);
                            FragmentWynnPlanSelectionBinding binding10 = fragment.binding;
                            View customView = binding10 != null ? binding10.llCustomDays : null;
                            if (customView != null) {
                                // The custom-day panel and the plan layout become visible only
                                // after every earlier step has finished without throwing.
                                customView.setVisibility(View.VISIBLE);
                            }
                            FragmentWynnPlanSelectionBinding binding11 = fragment.binding;
                            if (binding11 != null) {
                                layout = binding11.clPlanLayout;
                            }
                            if (layout != null) {
                                layout.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            // The bike is logged as JSON before the exception is recorded. The
                            // JSON shows any minimum, maximum or default values this method had
                            // already written into the model before the failure.
                            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                            String bikeJson = new Gson().toJson(fragment.availableBike);
                            crashlytics.log(bikeJson);
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }
                }
                return;
        }
    }
}
