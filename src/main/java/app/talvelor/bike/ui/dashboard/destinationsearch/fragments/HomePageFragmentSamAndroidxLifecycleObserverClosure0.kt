/*
 * Wraps a Kotlin function as an androidx Observer and passes each changed value straight to that
 * function.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class HomePageFragmentSamAndroidxLifecycleObserverClosure0(
	val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
	override fun getFunctionDelegate(): Function<*> {
		return function
	}

	override fun onChanged(value: Any?) {
		function.invoke(value)
	}

	override fun equals(other: Any?): Boolean {
		// Any Observer that is also a FunctionAdapter counts as equal when its delegate equals
		// this function, which matches hashCode below.
		return if (other is Observer<*> && other is FunctionAdapter) function == other.getFunctionDelegate() else false
	}

	override fun hashCode(): Int {
		return function.hashCode()
	}
}
