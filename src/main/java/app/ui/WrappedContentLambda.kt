/*
 * Wraps a call to ExpandableBar.render as a composable lambda, capturing every argument except the
 * composer and passing them on.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class WrappedContentLambda(
    val content: BinaryFunction2<Composer, Int, Unit>,
    val enabled: Boolean,
    val onChanged: SingleArgFunction<Boolean, Unit>,
    val modifier: Modifier,
    val arrangement: ArrangementSpec,
    val colors: BarColors?,
    val elevation: Float,
    val listener: Float,
    val panel: TernaryFunction<WeightScope?, Composer?, Int, Unit>,
    val language: Int,
    val folder: Int
) : LambdaBase(2), BinaryFunction2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // Sets the low bit of language before ChangedFlags.update, so for example 4 becomes 5; the
        // changed argument of invoke is not passed on.
        ExpandableBar.render(content, enabled, onChanged, modifier, arrangement, colors, elevation, listener, panel, composer, ChangedFlags.update(language or 1), folder)
    }
}
