/*
 * Wraps a mutable list of user IDs, which is empty when none is passed.
 */
package app.talvelor.bike.models

import java.util.ArrayList

data class EnableCrashScreenUserModel(val userIds: ArrayList<Long> = arrayListOf())
