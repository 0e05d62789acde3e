/*
 * Holds every argument of one RangeContent call so the call can be replayed later with a new
 * composer.
 */
package app.ui

class TextLayoutInvoker(
    private val lineLimit: Long?,
    private val offset: Long,
    private val flags: Int,
    private val onStart: (Long) -> Unit,
    private val onFinish: (Long) -> Unit,
    private val cache: DateFormatterBase,
    private val text: IntProgressionRange,
    private val color: LocaleFormatter,
    private val layout: ValueFilter,
    private val style: ChangeListener2,
    private val spanStyles: Int
) : Lambda<Unit>(2), BinaryFunction2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is ignored. Flags come from spanStyles with the lowest bit set, so
        // 4 becomes 5 and 5 stays 5.
        RangeContent(lineLimit, offset, flags, onStart, onFinish,

            cache, text, color, layout, style,


        composer,
            updateChangedFlags(spanStyles or 1))
    }
}
