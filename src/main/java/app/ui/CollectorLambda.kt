/*
 * Holds the arguments of one LayoutContentKt.ContentCard call and replays that call when invoked
 * with a composer and a flags value. The untyped invoke casts both arguments, the second through
 * Number, and returns Unit.
 */
package app.ui

class CollectorLambda(
    @JvmField val viewModel: Context2?,
    @JvmField val yearMonth: Int,
    @JvmField val year: Int,
    @JvmField val titleRes: String?,
    @JvmField val modifier: String?,
    @JvmField val contentDescription: String?,
    @JvmField val disabled: Boolean,
    onDateClick: Function1<in ClickTarget, Unit>?,
    @JvmField val changed: Int,
    @JvmField val defaultMask: Int
) : LambdaBase(2), Function2<Any?, Any?, Any?> {

    /**
     * Narrows the click callback's declared type with an unchecked cast, so no type check happens
     * here.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val onDateClick: Function1<ClickTarget, Unit>? = onDateClick as Function1<ClickTarget, Unit>?

    override fun invoke(o: Any?, o1: Any?): Any? {
        invoke(o as Composer?, (o1 as Number).toInt())
        return Unit.INSTANCE
    }

    fun invoke(composer: Composer?, changedFlags: Int) {
        LayoutContentKt.ContentCard(
            viewModel, yearMonth, year, titleRes, modifier, contentDescription, disabled, onDateClick,
            composer, FlagUtils2.combine(changed or 1), defaultMask
        )
    }
}
