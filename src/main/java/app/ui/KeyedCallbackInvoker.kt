package app.ui

class KeyedCallbackInvoker(
    val key: Long?,
    val callback: SingleArgFunction<Long, Unit>,
    val dateFormatter: DateFormatterBase,
    val range: IntProgressionRange,
    val localeFormatter: LocaleFormatter,
    val filter: ValueFilter,
    val handler: ChangeListener2,
    val flags: Int,
) : LambdaBase<Unit>(2), BinaryFunction2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        render(composer, changed)
    }

    fun render(composer: Composer, changed: Int) {
        val i = FlagUtils2.of(flags or 1)
        ComposeUpdater.update(key, callback, dateFormatter, range, localeFormatter, filter, handler, composer, i)
    }
}
