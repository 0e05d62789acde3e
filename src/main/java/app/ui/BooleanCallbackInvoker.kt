/*
 * Re-invokes VisibilityAnimationKt.invoke with the captured callback and flags whenever it is
 * called with a Composer.
 */
package app.ui

internal class BooleanCallbackInvoker(
    private val callback: Function1<Boolean, Unit>,
    private val flags: Int
) : Function2<Composer?, Int, Unit> {

    override fun invoke(
        composer: Composer?,
        changedFlags: Int
    ) {
        // The incoming changedFlags is ignored; the stored flags, with bit 1 forced on, go through
        // updateChangedFlags instead.
        VisibilityAnimationKt.invoke(
            callback, composer,
            updateChangedFlags(flags or 1)
        )
    }
}
