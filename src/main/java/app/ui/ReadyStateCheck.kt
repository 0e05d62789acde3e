/*
 * Exposes stateSource.isReady() as a Boolean producer with no arguments, read again on each call.
 */
package app.ui

class ReadyStateCheck(private val stateSource: StateHolder) : LambdaBase<Boolean>(0), Producer<Boolean> {
    override fun invoke(): Boolean = stateSource.isReady()
}
