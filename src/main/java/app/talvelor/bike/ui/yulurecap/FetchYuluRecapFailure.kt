/*
 * Ignores a failed recap request, so recap keeps its value.
 */
package app.talvelor.bike.ui.yulurecap

object FetchYuluRecapFailure:(Throwable)->Unit{
    override fun invoke(throwable: Throwable) {
    }
}
