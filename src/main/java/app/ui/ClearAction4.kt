/*
 * A zero-argument callback that clears both parts of its target, in a fixed order, and then
 * reports true.
 */
package app.ui

class ClearAction4(
    private val target: ClearTarget,
) : LambdaBase(0),
    ValueProducer<Boolean> {
    override fun invoke(): Boolean {
        target.clearFirst()
        target.clearSecond()
        return true
    }
}
