/*
 * An (Int) -> Unit function whose invoke ignores its argument and returns.
 */
package app.talvelor.bike.baseFactory

internal class RequestWrapperCodeClosure : (Int) -> Unit {
    override fun invoke(p1: Int) {
    }
}
