/*
 * Wraps ContextHolder8.run for one holder and index as a no-argument function that returns true
 * once the call completes.
 */
package app.ui

class BooleanThunk(
    private val holder: ContextHolder8,
    private val index: Int
) : LambdaBase<Boolean>(0), ValueProducer<Boolean> {

    override fun invoke(): Boolean {
        ContextHolder8.run(holder, index)
        return true
    }
}
