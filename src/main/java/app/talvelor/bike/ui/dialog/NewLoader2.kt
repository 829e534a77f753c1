package app.talvelor.bike.ui.dialog

import android.app.Activity

/**
 * One app-wide loader: the home screens show it while the ride state loads and hide it when the
 * answer comes. It keeps one [YuluLoaderV2Dialog] for the activity it was last asked for.
 */
class NewLoader2 private constructor() {

    companion object {
        /** The shared loader; [create] binds it to an activity. */
        val instance: NewLoader2 = NewLoader2()

        fun getInstance(activity: Activity): NewLoader2 = instance.create(activity)
    }

    private var dialog: YuluLoaderV2Dialog? = null
    private var owner: Activity? = null

    /** Binds the loader to [activity], dropping a dialog made for another one. */
    fun create(activity: Activity): NewLoader2 {
        if (owner !== activity) {
            dialog?.dismissLoader()
            dialog = YuluLoaderV2Dialog(activity)
            owner = activity
        }
        return this
    }

    fun show(activity: Activity) {
        create(activity)
        dialog?.showLoader()
    }

    fun hide() {
        dialog?.dismissLoader()
    }

    fun hideLoader() = hide()

    fun dismiss() {
        hide()
        dialog = null
        owner = null
    }
}
