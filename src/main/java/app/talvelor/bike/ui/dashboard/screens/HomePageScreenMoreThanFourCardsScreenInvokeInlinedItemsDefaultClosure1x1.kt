/*
 * Function that ignores its argument and always returns null.
 */
package app.talvelor.bike.ui.dashboard.screens

object HomePageScreenMoreThanFourCardsScreenInvokeInlinedItemsDefaultClosure1x1: Function1<Any?, Nothing?> {
  override fun invoke(it: Any?): Nothing? {
    return null
  }
}
