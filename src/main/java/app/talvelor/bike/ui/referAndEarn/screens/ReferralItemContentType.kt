/*
 * Maps a list index to whatever the captured contentType function returns for that item.
 */
package app.talvelor.bike.ui.referAndEarn.screens

class ReferralItemContentType(
    private val contentType: Function1<Any, Any?>,
    private val items: List<Any>,
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
