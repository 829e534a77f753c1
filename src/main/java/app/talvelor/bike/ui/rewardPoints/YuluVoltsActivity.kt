package app.talvelor.bike.ui.rewardPoints

import app.talvelor.bike.R
import app.talvelor.bike.base.BaseActivity
import app.talvelor.bike.ui.rewardPoints.fragments.YuluVoltFragment
import app.talvelor.bike.ui.rewardPoints.fragments.YuluVoltIntroFragment
import app.talvelor.bike.ui.rewardPoints.listners.YuluVoltCallBackInterface
import app.talvelor.bike.util.LocalStorage

/**
 * The reward points ("Yulu Volts") section: the intro the first time, then the points page,
 * from which the history and the packs to redeem open. Its fragments call back through
 * YuluVoltCallBackInterface.
 */
class YuluVoltsActivity : BaseActivity(), YuluVoltCallBackInterface {

    @JvmField
    var localStorage: LocalStorage? = null

    override fun getLayoutResId(): Int = R.layout.activity_yulu_volts

    override fun setupViews() {
        localStorage = LocalStorage.getInstance(this)
        // The intro shows until the rider taps "get started" on it.
        val showIntro = localStorage?.devicePrefs?.getBoolean("REWARDS_POINT_INTRO_IS_VISIBLE", true) ?: true
        if (showIntro) {
            addFragment(YuluVoltIntroFragment(), YuluVoltIntroFragment::class.java.name, false)
        } else {
            addFragment(YuluVoltFragment(), YuluVoltFragment::class.java.name, false)
        }
    }
}
