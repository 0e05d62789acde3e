/*
 * Restart body that reruns ActivationRunner.run with the captured values and the composer it is
 * given.
 */
package app.ui

/**
 * Calls [ActivationRunner.run] again with the captured arguments and the
 * updated changed flags.
 */
class RenderAction(
    private val mods: Modifier,
    private val fillerFlags: Long,
    private val nextOnClick: SingleArgFunction<Int, Unit>,
    private val space: ValueFilter,
    private val small: DateFormatterBase,
    private val setTo: IntProgressionRange,
    private val cfId: ChangeListener2,
    private val dirty: Int
) : BinaryFunction2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is not forwarded; the last argument comes from the captured dirty
        // with bit 0 set, so 6 becomes 7 while 7 stays 7.
        ActivationRunner.run(
            mods,
            fillerFlags,
            nextOnClick,
            space,
            small,
            setTo,
            cfId,
            composer,
            Flag.of(dirty or 1)
        )
    }
}
