/*
 * Removal callback for one observer: deletes that observer from the session's list and fires the
 * session's empty handler once the list is empty.
 */
package app.ui

@Metadata2
class ObserverRemovalLambda2(val session: InputSession2) : Lambda(1), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        invoke(o as WeakHolder)
        return Unit
    }

    fun invoke(observer: WeakHolder) {
        observer.unused()
        val mutableVector2 = InputSession2.getObservers(session)
        val array = mutableVector2.array
        val size = mutableVector2.size()
        var i = 0
        // Linear search for the first equal entry; i becomes -1 when none matches.
        while (true) {
            if (i >= size) {
                i = -1
                break
            } else {
                if (Objects2.equals(array[i], observer)) {
                    break
                }
                i++
            }
        }
        if (i >= 0) {
            InputSession2.getObservers(session).removeAt(i)
        }
        // Checked even when nothing was removed, so an already empty list still fires the handler.
        if (InputSession2.getObservers(session).size() == 0) {
            InputSession2.getOnEmpty(session).invoke()
        }
    }
}
