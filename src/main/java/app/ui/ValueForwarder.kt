package app.ui

/**
 * Passes every value it is invoked with to [updateState] together with
 * [callback].
 */
internal class ValueForwarder(
    val callback: Callback3<Range2>
) : Function1<Range2, Unit> {

    override fun invoke(value: Range2) {
        // Invoking this object and calling emit directly have the same effect.
        emit(value)
    }

    /**
     * Hands [callback] and [value] to [updateState].
     */
    fun emit(value: Range2) {
        updateState(callback, value)
    }
}
