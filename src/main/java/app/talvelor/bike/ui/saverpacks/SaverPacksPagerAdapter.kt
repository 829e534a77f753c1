/*
 * Supplies one ViewPager2 page per saver-pack banner: a user type of "new_user" gets intro pages,
 * any other gets active-pack info pages, each built from its position and the full banner list,
 * and each creation is logged as a carousel event.
 */
package app.talvelor.bike.ui.saverpacks

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.models.responseobjects.SaverPackBanner
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class SaverPacksPagerAdapter(
    activity: SaverPacksActivity,
    val userType: String,
    val banners: List<SaverPackBanner>?
) : FragmentStateAdapter(activity) {

    /**
     * Last fragment created at each position; a recreated page replaces the entry.
     */
    val fragments = HashMap<Int, Fragment>()
    override fun getItemCount(): Int {
        // A null banner list gives zero pages.
        return banners?.size ?: 0
    }

    override fun createFragment(position: Int): Fragment {
        val fragment: Fragment
        if (userType == "new_user") {
            fragment = SaverPackIntroFragment(position, banners)
            fragment.arguments = Bundle()
        } else {
            fragment = ActiveSaverPackInfoFragment(position, banners)
            fragment.arguments = Bundle()
        }
        fragments[position] = fragment

        val title = banners?.get(position)?.title
        val eventProperties = buildJsonObject {
            put("position", position)
            put("name", title)
        }

        // Logged on every createFragment call, including pages recreated later.
        YuluConsumerApplication.getInstance().logEventJson("SP-HS_CAROUSEL", eventProperties)

        return fragment
    }
}
