/*
 * Captures every argument of a DateRangeField.show call so the same call can be replayed later as
 * a (Composer, Int) function. The init block copies the constructor values into fields. invoke
 * hands the Composer on to render, which calls DateRangeField.show with the stored values, that
 * Composer, and two flag words derived from changed and changed1.
 */
package app.ui

class ComposableLambda12(
    dateRangeField: DateRangeField,
    min: Long? ,
    max: Long?,
    width: Int,
    dateFormat: LocaleFormatter,
    modifier: Modifier,
    highlightColor: String,
    textColor: String,
    borderColor: BinaryFunction2<Composer, Int, Unit>,
    fadeInColor: BinaryFunction2<Composer, Int, Unit>,
    fadeOutColor: BinaryFunction2<Composer, Int, Unit>,
    changed: Int,
    changed1: Int) : LambdaBase(2),
    BinaryFunction2<Composer, Int, Unit> {

    @JvmField val dateRangeField: DateRangeField
    @JvmField val min: Long?
    @JvmField val max: Long?
    @JvmField val width: Int
    @JvmField val dateFormat: LocaleFormatter
    @JvmField val modifier: Modifier
    @JvmField val highlightColor: String
    @JvmField val textColor: String
    @JvmField val borderColor: BinaryFunction2<Composer, Int, Unit>
    @JvmField val fadeInColor: BinaryFunction2<Composer, Int, Unit>
    @JvmField val fadeOutColor: BinaryFunction2<Composer, Int, Unit>
    @JvmField val changed: Int
    @JvmField val changed1: Int


    fun render(composable: Composer, i: Int) {
        // The Int argument is ignored. Bit 0 of changed is set with "or 1" before it goes to
        // FlagUtils2.update, while changed1 passes to FlagUtils2.update unaltered. For example,
        // changed = 6 is sent as 7.
        DateRangeField.show(dateRangeField, min, max, width, dateFormat, modifier, highlightColor, textColor, borderColor, fadeInColor, fadeOutColor, composable, FlagUtils2.update(changed or 1), FlagUtils2.update(changed1))
    }

    override fun invoke(p1: Composer, p2: Int) {
        render(p1, p2)
    }


    init {
        this.dateRangeField = dateRangeField
        this.min = min
        this.max = max
        this.width = width
        this.dateFormat = dateFormat
        this.modifier = modifier
        this.highlightColor = highlightColor
        this.textColor = textColor
        this.borderColor = borderColor
        this.fadeInColor = fadeInColor
        this.fadeOutColor = fadeOutColor
        this.changed = changed
        this.changed1 = changed1
    }
}
