/*
 * Supplies the swipeable pages of a zone's detail view, one ZoneListFragment per kind of content
 * the zone has: dex, miracle and move bike lists and a photo list. getItemCount counts the kinds
 * present, with a floor of one page. createFragment maps a position to a kind by clearing the four
 * shown flags, replaying createZoneFragment for every earlier position to mark the kinds already
 * taken, and then taking the first unmarked kind from the requested slot onward. Because the flags
 * are shared state, createZoneFragment's answer depends on the calls made before it.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewPagerAdapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.talvelor.bike.models.zonesAndBikesResponse.ZoneDetailV2;
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.ZoneListFragment;

/**
 * This Class is an adapter for ViewPagerFfragment
 * to show swipeable fragments for zone details
 * ie bikes and yz cards for that particular zone
 */
public final class ZoneDetailViewPageAdapter extends FragmentStateAdapter {

    /**
     * Read on every getItemCount and createZoneFragment call, so the page count and page kinds
     * follow whatever lists this object holds at that moment.
     */
    public final ZoneDetailV2 zoneDetail;

    /**
     * These flags are set once a list type has been handed out; createFragment rebuilds them for
     * the pages before the requested position, so a recreated page gets its own type again.
     */
    public boolean dexShown = false;
    public boolean miracleShown = false;
    public boolean moveShown = false;
    public boolean photoShown = false;

    public ZoneDetailViewPageAdapter(@NonNull Fragment fragment, ZoneDetailV2 zoneDetail) {
        super(fragment);
        this.zoneDetail = zoneDetail;
    }

    @NonNull
    @Override
    public final Fragment createFragment(int position) {
        // Clearing the flags makes the result depend only on position. The loop then replays slots
        // 0 to position-1 and discards the fragments it builds; only the flags they set matter.
        // Example: with no dex bikes, some miracle bikes and 3 photos, position 1 replays slot 0,
        // which takes the miracle list, so slot 1 skips miracle and move and returns the photo
        // page.
        dexShown = miracleShown = moveShown = photoShown = false;
        for (int i = 0; i < position; i++) {
            createZoneFragment(i);
        }
        switch (position) {
            case 0:
                return createZoneFragment(position);
            case 1:
                return createZoneFragment(position);

            case 2:
                return createZoneFragment(position);

            default:
                return createZoneFragment(position);
        }
    }

    @Override
    public final int getItemCount() {
        int i = 0;
        // A kind counts only when its list is non-null and non-empty, or the photo count is above
        // zero, the same tests createZoneFragment uses. Example: dex empty, 2 miracle bikes, move
        // null and 3 photos give 2.
        if (zoneDetail.getDex_bikes() != null && zoneDetail.getDex_bikes().size() > 0) {
            i++;
        }
        if (zoneDetail.getMiracle_bikes() != null && zoneDetail.getMiracle_bikes().size() > 0) {
            i++;
        }
        if (zoneDetail.getMove_bikes() != null && zoneDetail.getMove_bikes().size() > 0) {
            i++;
        }
        if (zoneDetail.getYz_photo_count() > 0) {
            i++;
        }
        // With nothing present there is still one page, which createZoneFragment fills with the
        // miracle fallback.
        return i == 0 ? 1 : i;
    }

    // Returns the first list type not yet shown, starting from the type for the given position;
    // falls back to the miracle list once all have been shown.
    public final ZoneListFragment createZoneFragment(int position) {
        // Each slot only considers kinds from its own index onward, in the order dex, miracle,
        // move, photo, so slot 2 can yield only move, photo or the fallback.
        switch (position) {
            case 0:
                if (zoneDetail.getDex_bikes() != null && zoneDetail.getDex_bikes().size() > 0 && !dexShown) {
                    dexShown = true;
                    return ZoneListFragment.Companion.newInstance(ZoneListFragment.DEX_TYPE, zoneDetail);
                } else if (zoneDetail.getMiracle_bikes() != null && zoneDetail.getMiracle_bikes().size() > 0 && !miracleShown) {
                    miracleShown = true;
                    return ZoneListFragment.Companion.newInstance(ZoneListFragment.MIRACLE_TYPE, zoneDetail);
                } else if (zoneDetail.getMove_bikes() != null && zoneDetail.getMove_bikes().size() > 0 && !moveShown) {
                    moveShown = true;
                    return ZoneListFragment.Companion.newInstance(ZoneListFragment.MOVE_TYPE, zoneDetail);
                } else if (zoneDetail.getYz_photo_count() > 0 && !photoShown) {
                    photoShown = true;
                    return ZoneListFragment.Companion.newInstance(ZoneListFragment.PHOTO_TYPE, zoneDetail);
                } else {
                    // Reached when every kind is absent or already taken, e.g. the single page of
                    // a zone with nothing to list.
                    return ZoneListFragment.Companion.newInstance(ZoneListFragment.MIRACLE_TYPE, zoneDetail);
                }
            case 1:
                if (zoneDetail.getMiracle_bikes() != null && zoneDetail.getMiracle_bikes().size() > 0 && !miracleShown) {
                    miracleShown = true;
                    return ZoneListFragment.Companion.newInstance(ZoneListFragment.MIRACLE_TYPE, zoneDetail);
                } else if (zoneDetail.getMove_bikes() != null && zoneDetail.getMove_bikes().size() > 0 && !moveShown) {
                    moveShown = true;
                    return ZoneListFragment.Companion.newInstance(ZoneListFragment.MOVE_TYPE, zoneDetail);
                } else if (zoneDetail.getYz_photo_count() > 0 && !photoShown) {
                    photoShown = true;
                    return ZoneListFragment.Companion.newInstance(ZoneListFragment.PHOTO_TYPE, zoneDetail);
                } else {
                    return ZoneListFragment.Companion.newInstance(ZoneListFragment.MIRACLE_TYPE, zoneDetail);
                }
            case 2:
                if (zoneDetail.getMove_bikes() != null && zoneDetail.getMove_bikes().size() > 0 && !moveShown) {
                    moveShown = true;
                    return ZoneListFragment.Companion.newInstance(ZoneListFragment.MOVE_TYPE, zoneDetail);
                } else if (zoneDetail.getYz_photo_count() > 0 && !photoShown) {
                    photoShown = true;
                    return ZoneListFragment.Companion.newInstance(ZoneListFragment.PHOTO_TYPE, zoneDetail);
                } else {
                    return ZoneListFragment.Companion.newInstance(ZoneListFragment.MIRACLE_TYPE, zoneDetail);
                }
            default:
                if (zoneDetail.getYz_photo_count() > 0 && !photoShown) {
                    photoShown = true;
                    return ZoneListFragment.Companion.newInstance(ZoneListFragment.PHOTO_TYPE, zoneDetail);
                } else {
                    return ZoneListFragment.Companion.newInstance(ZoneListFragment.MIRACLE_TYPE, zoneDetail);
                }
        }
    }
}
