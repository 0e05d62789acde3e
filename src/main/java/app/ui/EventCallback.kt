/*
 * Invoking this callback casts the argument to AnnotatedSpan and dispatches it with flags and the
 * holder's value through ActionDispatcher4.
 */
package app.ui

// Lambda wrapper for applying event callback
class EventCallback(
    @JvmField val flags: WindowFlags,
    @JvmField val holder: MutableValueHolder<AnnotatedSpan>
) : LambdaBase(1), SingleArgFunction {
    fun applyEvent(state: AnnotatedSpan) {
        // Passes 0x17 when flags are locked, otherwise 12.
        ActionDispatcher4.dispatch(Tick.ONE.next(), flags, state, ActionDispatcher4.holderValue(holder), if (flags.isLocked()) 0x17 else 12, CallbackLambda(holder))
    }
    override fun invoke(p1: Any?) = applyEvent(p1 as AnnotatedSpan)
}
