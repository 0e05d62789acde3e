/*
 * Stores every argument of a ContentDefaults.render call so that the call can be re-run later as a
 * two-argument lambda that takes a composer and an int.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ContentRenderer13(
    val content: ValueProducer<Unit>,
    val header: BinaryFunction2<Composer, Int, Unit>?,
    val modifier: Modifier,
    val footer: BinaryFunction2<Composer, Int, Unit>?,
    val arrangement: ArrangementSpec,
    val padding: Float,
    val layoutDirection: ChangeListener2,
    val options: TransitionOptions,
    val renderFn: Function3<WeightScope, Composer, Int, Unit>,
    val flags: Int,
    val changed: Int,
) : LambdaBase<Unit>(2), BinaryFunction2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Passes the new composer with the stored arguments. Flags has its lowest bit set before
        // FlagUtils2.of wraps it, the stored changed value is reused, and p2 is ignored.
        ContentDefaults.render(content, header, modifier, footer, arrangement, padding, layoutDirection, options, renderFn, p1, FlagUtils2.of(flags or 1), changed)
    }
}
