package app.ui

internal class RefCountListener(private val counter: RefCounter) : Listener {

    override fun onAdded(state: TypedState<*>) {
        RefCounter.setCount(counter, RefCounter.getCount(counter) + 1)
    }

    override fun onRemoved(state: TypedState<*>) {
        RefCounter.setCount(counter, RefCounter.getCount(counter) - 1)
    }

}
