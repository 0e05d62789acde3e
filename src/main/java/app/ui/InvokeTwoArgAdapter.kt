/*
 * Casts its two arguments to a composer and change flags and renders ConfirmToggle with the
 * captured value.
 */
package app.ui

class InvokeTwoArgAdapter(
    private val value: ValueProducer<Boolean>,
    private val flags: Int,
) : LambdaBase<Any?>(2), BinaryFunction2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?) = changed(p1 as ComposeContext?, (p2 as Number).toInt())

    fun changed(
        composer: ComposeContext?,
        change: Int,
    ) {
        // Bit 0 is always set on flags before they are passed on.
        BankIdScreenKt.ConfirmToggle(value, composer, FlagUtils2.changed(flags or 0x1))
    }
}
