/*
 * Restart lambda that calls layout again with its captured arguments and the composer passed in at
 * invoke time.
 */
package app.ui

import java.util.Locale

internal class LayoutInvoker4 (
    private val modifier: Modifier,
    private val dateMillis: Long?,
    private val onDateChange: SingleArgFunction<Long, Unit>,
    private val dateFormatter: DateFormatterBase,
    private val firstContent: BinaryFunction2<Composer, Int, Unit>,
    private val secondContent: BinaryFunction2<Composer, Int, Unit>,
    private val mode: Int,
    private val textInfo: FormattedTextInfo,
    private val delimiter: Delimiter,
    private val locale: Locale,
    private val changeListener: ChangeListener2,
    private val changed: Int,
    private val changed1: Int
) : LambdaBase(2), BinaryFunction2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The first changed mask is ORed with 1 before updateChangedFlags, which forces that bit
        // on for the repeated call; the second mask goes through updateChangedFlags as is.
        layout(modifier, dateMillis, onDateChange, dateFormatter, firstContent, secondContent, mode,textInfo,delimiter,locale,changeListener, p1, updateChangedFlags(changed or 1), updateChangedFlags(changed1))
    }
}
