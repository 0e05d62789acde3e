/*
 * Captures ten values at construction; each invoke passes them on together with the Composer it
 * receives, ignoring the Int argument p2.
 */
package app.ui

/**
 * Lambda that calls [ActivationRunner.run] again with the captured arguments.
 */
class CollectLambda8(
    val key: Long?,
    val id: Long,
    val onStart: SingleArgFunction<Long, Unit>,
    val onEnd: SingleArgFunction<Long, Unit>,
    val formatter: DateFormatterBase,
    val range: IntProgressionRange,
    val handler: LocaleFormatter,
    val scheduler: ValueFilter,
    val runner: ChangeListener2,
    val flags: Int,
) : LambdaBase(arity = 2),
    BinaryFunction2<Composer, Int, Unit> {
    /**
     * Bit 0 is forced on before normalizing, so flags 4 becomes 5 and flags 5 stays 5.
     */
    override operator fun invoke(p1: Composer, p2: Int): Unit = ActivationRunner.run(
        key,
        id,
        onStart,
        onEnd,
        formatter,
        range,
        handler,
        scheduler,
        runner,
        p1,
        FlagUtils2.normalize(flags or 0b1)
    )
}
