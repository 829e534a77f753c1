/*
 * Gson type token that keeps the List<RecentRideModel> element type past erasure for
 * deserialization.
 */
package app.talvelor.bike.ui.helpAndSupport.repo

import app.talvelor.bike.models.helpAndSupport.recentRideModels.RecentRideModel

import com.google.gson.reflect.TypeToken

class HelpAndSupportRepoGetLastRideOnResponseTypeClosure1x1x1 : TypeToken<List<RecentRideModel>>()
