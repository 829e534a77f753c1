/*
 * Selection callback that accepts a nullable card and does nothing with it.
 */
package app.talvelor.bike.ui.dashboard.screens

import app.talvelor.bike.models.homePageAssets.HomePageCard

internal object HomePageScreenHomePageScreenClosure: Function1<HomePageCard?, Unit> {
  override fun invoke(card: HomePageCard?) {
  }
}
