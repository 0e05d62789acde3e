/*
 * One-argument callback that casts its input to Event3 and updates KeySet2 with the fixed index.
 */
package app.ui

class IndexedStoreAction(val index: Int) : ArityLambda(1), UnaryFunction {
    override fun invoke(o: Any?): Any? {
        handle(o as Event3)
        return Unit
    }

    fun handle(event: Event3) {
        KeySet2.update(event, index)
    }
}
