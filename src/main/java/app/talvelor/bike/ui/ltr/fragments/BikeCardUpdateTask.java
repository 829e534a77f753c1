/*
 * Runs one of two deferred UI updates, chosen by caseId when the task is built. Case 0 hands an
 * LtrJourneyMapFragment, a View and an ArrayList to showRouteBounds. Any other value fills the
 * nearby-bike card of a NearByBikesFragment from a list of bikes and the landing-page zone data.
 * The fragment and both arguments are stored untyped and cast only inside run, so the creator must
 * pair each caseId with matching types or run throws ClassCastException. Only the first bike in
 * the list is ever read.
 */
package app.talvelor.bike.ui.ltr.fragments;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.talvelor.bike.R;
import app.talvelor.bike.appConstants.AppConstants;
import app.talvelor.bike.models.ltrjouneyModel.Bike;
import app.talvelor.bike.models.ltrjouneyModel.LtrYMaxAndZoneResponseModel;
import app.talvelor.bike.models.ltrjouneyModel.MapDataModel;
import app.talvelor.bike.models.ltrjouneyModel.MapElement;
import app.talvelor.bike.ui.ltr.viewModels.LtrJourneyViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;

import timber.log.Timber;

public final class BikeCardUpdateTask implements Runnable {
    /**
     * Selects the branch in run: 0 takes the route-bounds call, and every other value takes the
     * bike-card update.
     */
    public final int caseId;
    public final Fragment fragment;
    /**
     * Holds the View for case 0 and the bike List otherwise; run casts by position, so the
     * argument order matters.
     */
    public final Object firstArg;
    /**
     * Holds the ArrayList for case 0 and the LtrYMaxAndZoneResponseModel otherwise.
     */
    public final Object secondArg;

    public BikeCardUpdateTask(Fragment fragment, Object firstArg, Object secondArg, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0:
                LtrJourneyMapFragmentInitObserverClosure26.showRouteBounds((LtrJourneyMapFragment) this.fragment, (View) this.firstArg, (ArrayList) this.secondArg);
                return;
            default:
                NearByBikesFragment nearByBikesFragment = (NearByBikesFragment) this.fragment;
                List bikes = (List) this.firstArg;
                LtrYMaxAndZoneResponseModel landingPageData = (LtrYMaxAndZoneResponseModel) this.secondArg;
                // Stops when the fragment is no longer added, because the steps below touch its
                // views and call requireContext.
                if (!nearByBikesFragment.isAdded()) {
                    return;
                }
                Timber.d("tvTitle visible 1");
                // A reserved user skips the icon and zone logic entirely: the card is shown, and
                // the first bike becomes the selected bike in the view model and is bound to the
                // card. bikes must hold at least one element here and below, since get(0) is read
                // without a size check.
                if (nearByBikesFragment.getJourneyViewModel().getUserStatus() == LtrJourneyViewModel.UserStatus.RESERVED) {
                    nearByBikesFragment.binding.labelEight.setVisibility(View.VISIBLE);
                    nearByBikesFragment.binding.labelNine.setVisibility(View.VISIBLE);
                    nearByBikesFragment.binding.bikeRecyclerView.setVisibility(View.VISIBLE);
                    nearByBikesFragment.binding.batteryIcon.setVisibility(View.GONE);
                    nearByBikesFragment.getJourneyViewModel().selectBike((Bike) bikes.get(0));
                    nearByBikesFragment.bindSelectedBike((Bike) bikes.get(0));
                    return;
                }
                // The chevron icon is chosen by bike category when the bike is inside a zone or
                // has group 0, and by bike group otherwise. Ids that are null or match no constant
                // fall through to ic_icn_move. Every inside-zone bike has this icon replaced by a
                // zone marker further down, so the category icon only remains for an outside-zone
                // bike with group 0.
                if (((Bike) bikes.get(0)).getInsideZone() || ((Bike) bikes.get(0)).getBikeGroup() == 0) {
                    int bikeCategory = ((Bike) bikes.get(0)).getBikeCategory();
                    Integer miracleCategoryId = AppConstants.BikeCategory.Miracle.id;
                    if (miracleCategoryId != null && bikeCategory == miracleCategoryId.intValue()) {
                        nearByBikesFragment.binding.chevronIcon.setImageResource(R.drawable.ic_miracle_1_x);
                    } else {
                        Integer dexCategoryId = AppConstants.BikeCategory.Dex.id;
                        if (dexCategoryId != null && bikeCategory == dexCategoryId.intValue()) {
                            nearByBikesFragment.binding.chevronIcon.setImageResource(R.drawable.ic_icn_dex_black);
                        } else {
                            nearByBikesFragment.binding.chevronIcon.setImageResource(R.drawable.ic_icn_move);
                        }
                    }
                } else {
                    int bikeGroup = ((Bike) bikes.get(0)).getBikeGroup();
                    // Miracle_1 and Miracle_2 share one icon. For example, a group equal to
                    // Miracle_2's id fails the first test, passes the second and gets
                    // ic_miracle_1_x.
                    boolean isMiracleGroup;
                    Integer miracleOneId = AppConstants.BikeGroup.Miracle_1.id;
                    if (miracleOneId != null && bikeGroup == miracleOneId.intValue()) {
                        isMiracleGroup = true;
                    } else {
                        Integer miracleTwoId = AppConstants.BikeGroup.Miracle_2.id;
                        isMiracleGroup = miracleTwoId != null && bikeGroup == miracleTwoId.intValue();
                    }
                    if (isMiracleGroup) {
                        nearByBikesFragment.binding.chevronIcon.setImageResource(R.drawable.ic_miracle_1_x);
                    } else {
                        Integer miracleTwoFiveId = AppConstants.BikeGroup.Miracle_2_5.id;
                        if (miracleTwoFiveId != null && bikeGroup == miracleTwoFiveId.intValue()) {
                            nearByBikesFragment.binding.chevronIcon.setImageResource(R.drawable.ic_icn_miracle_v5);
                        } else {
                            Integer dexTwoFiveId = AppConstants.BikeGroup.Dex_2_5.id;
                            if (dexTwoFiveId != null && bikeGroup == dexTwoFiveId.intValue()) {
                                nearByBikesFragment.binding.chevronIcon.setImageResource(R.drawable.ic_icn_dex_black);
                            } else {
                                nearByBikesFragment.binding.chevronIcon.setImageResource(R.drawable.ic_icn_move);
                            }
                        }
                    }
                }
                // Inside a zone, the labels describe the matching zone from landingPageData, which
                // must be non-null on this path. Outside a zone, both labels get fixed strings and
                // the chevron icon chosen above stays.
                if (((Bike) bikes.get(0)).getInsideZone()) {
                    MapDataModel map_data = landingPageData.getMap_data();
                    List<MapElement> ymax_and_zones;
                    MapElement mapElement = null;
                    // A null map_data or a null zone list leaves mapElement null, which takes the
                    // plain-zone branch below.
                    if (map_data != null && (ymax_and_zones = map_data.getYmax_and_zones()) != null) {
                        // Last zone whose id matches the bike's zone
                        ListIterator<MapElement> listIterator = ymax_and_zones.listIterator(ymax_and_zones.size());
                        while (listIterator.hasPrevious()) {
                            MapElement previous = listIterator.previous();
                            Integer id = previous.getId();
                            int zoneId = ((Bike) bikes.get(0)).getZoneId();
                            // Zone ids are boxed Integers, so a null id is skipped instead of
                            // being unboxed.
                            if (id != null && id.intValue() == zoneId) {
                                mapElement = previous;
                                break;
                            }
                        }
                    }
                    // Only is_zone_plus equal to 1 counts as a zone-plus zone. Any other value, or
                    // no matching zone, shows the standard zone marker with the closing-time views
                    // hidden.
                    if (mapElement != null && mapElement.is_zone_plus() == 1) {
                        if (mapElement.is_zone_plus_open()) {
                            nearByBikesFragment.binding.labelEight.setText("Open");
                            nearByBikesFragment.binding.labelEight.setTextColor(ContextCompat.getColorStateList(nearByBikesFragment.requireContext(), R.color.color_38a167));
                        } else {
                            nearByBikesFragment.binding.labelEight.setText("Closed");
                            nearByBikesFragment.binding.labelEight.setTextColor(ContextCompat.getColorStateList(nearByBikesFragment.requireContext(), R.color.dark_coral));
                        }
                        // closingTimeShown is null exactly when there is no closing time. In that
                        // case both views are hidden with INVISIBLE and keep their layout
                        // space.
                        Unit closingTimeShown;
                        if (mapElement.getClosing_time() != null) {
                            nearByBikesFragment.binding.priceText.setVisibility(View.VISIBLE);
                            nearByBikesFragment.binding.closeIcon.setVisibility(View.VISIBLE);
                            nearByBikesFragment.binding.priceText.setText("| " + mapElement.getClosing_time());
                            closingTimeShown = Unit.INSTANCE;
                        } else {
                            closingTimeShown = null;
                        }
                        if (closingTimeShown == null) {
                            nearByBikesFragment.binding.closeIcon.setVisibility(View.INVISIBLE);
                            nearByBikesFragment.binding.priceText.setVisibility(View.INVISIBLE);
                        }
                        nearByBikesFragment.binding.chevronIcon.setImageResource(R.drawable.ic_zone_plus_marker);
                    } else {
                        nearByBikesFragment.binding.closeIcon.setVisibility(View.INVISIBLE);
                        nearByBikesFragment.binding.priceText.setVisibility(View.INVISIBLE);
                        nearByBikesFragment.binding.chevronIcon.setImageResource(R.drawable.ic_yulu_marker_v3);
                        nearByBikesFragment.binding.labelEight.setText(nearByBikesFragment.getString(R.string.yulu_zone));
                    }
                    // With no matching zone the title is set to null, so labelNine shows no text.
                    nearByBikesFragment.binding.labelNine.setText(mapElement != null ? mapElement.getTitle() : null);
                } else {
                    nearByBikesFragment.binding.labelNine.setText(nearByBikesFragment.getString(R.string.yulu_miracle));
                    nearByBikesFragment.binding.labelEight.setText(nearByBikesFragment.getString(R.string.yulu_vehicle));
                }
                return;
        }
    }
}
