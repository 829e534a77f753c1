/*
 * Fills the home header through the fragment's binding, which may be null. It shows the user's
 * name and a greeting chosen by comparing the current time with three marker times built for
 * today.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.models.User

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope

internal class  WynnHomePageFragmentUpdateUserWithTimeDetailsClosure(private val fragment: WynnHomePageFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope)
    {
        val user = fragment.userLazy.value
        val fullName = (user as User?)?.userFullName
        fragment.binding?.tvUserName?.text = "Hi, $fullName"

        // Greeting switches at 11:59 and 16:59; after 23:59 it is morning again
        val currentTime = Calendar.getInstance()
        // Each marker copies the current instant and changes only hour and minute, so its seconds
        // and milliseconds stay close to now's, and every comparison is strict.
        val afternoonStart = Calendar.getInstance()
        afternoonStart.set(Calendar.HOUR_OF_DAY, 11)
        afternoonStart.set(Calendar.MINUTE, 59)
        val eveningStart = Calendar.getInstance()
        eveningStart.set(Calendar.HOUR_OF_DAY, 16)
        eveningStart.set(Calendar.MINUTE, 59)
        val dayEnd = Calendar.getInstance()
        dayEnd.set(Calendar.HOUR_OF_DAY, 23)
        dayEnd.set(Calendar.MINUTE, 59)
        when {
            currentTime.after(dayEnd) || currentTime.before(afternoonStart) -> {
                fragment.binding?.tvTimeGreeting?.text = "Good morning"

            }
            // For example, 14:00 is after 11:59 and before 16:59, giving afternoon; 20:00 gives
            // evening and 06:00 gives morning.
            currentTime.after(afternoonStart) && currentTime.before(eveningStart) -> {
                fragment.binding?.tvTimeGreeting?.text = "Good afternoon"

            }
            currentTime.after(eveningStart) && currentTime.before(dayEnd) -> {
                fragment.binding?.tvTimeGreeting?.text = "Good evening"

            }
            else -> {
                // A time equal to a marker fails every strict check and lands here.
                fragment.binding?.tvTimeGreeting?.text = "Good morning"

            }
        }
    }
}
