/*
 * Callback handed to UserFeedbackOptionsAdapter, giving the options adapter a reference to the
 * owning sheet.
 */
package app.talvelor.bike.ui.wynn.wynnFeedbackPopup

class FeedbackAdapterCallback(private val sheet: WynnRequestCancelFeedbackBottomSheet) : InterfaceFeedbackAdapToFrag
