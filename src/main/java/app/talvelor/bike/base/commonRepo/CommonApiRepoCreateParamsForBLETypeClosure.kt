/*
 * Subclasses Guava's TypeToken so HashMap<String, String> stays readable at runtime.
 */
package app.talvelor.bike.base.commonRepo

import com.google.common.reflect.TypeToken

internal class CommonApiRepoCreateParamsForBLETypeClosure : TypeToken<HashMap<String, String>>()
