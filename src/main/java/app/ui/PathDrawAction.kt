/*
 * Captures every argument of a ReplayEngine.draw call so the call can be rerun later as a
 * two-argument function of a Composer and an Int.
 */
package app.ui

import app.ui.Composer
import app.ui.Unit2
import app.ui.Flag
import app.ui.Modifier3
import app.ui.Context2
import app.ui.Binding
import app.ui.ScrollAnimationBase
import app.ui.Transformer2
import app.ui.DrawOptions
import app.ui.SectionBuilder
import app.ui.Function1
import app.ui.Function2
import app.ui.LambdaBase

class PathDrawAction(
    val modifier: Modifier3,
    val context: Context2,
    val binding: Binding,
    val enabled: Boolean,
    val first: ScrollAnimationBase,
    val second: Transformer2,
    val third: DrawOptions,
    val content: Function1<in SectionBuilder, Unit2>,
    val firstFlag: Int,
    val secondFlag: Int,
) : LambdaBase<Unit2>(2), Function2<Composer, Int, Unit2> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ): Unit2 {
        drawPath(composer, changed)
        return Unit2.INSTANCE
    }

    fun drawPath(
        composer: Composer,
        changed: Int,
    ) {
        // Sets bit 0 of firstFlag before Flag.or, so a firstFlag of 4 becomes Flag.or(5).
        // SecondFlag and the captured values pass through as they are, and the changed argument is
        // not used.
        ReplayEngine.draw(
            modifier,
            context,
            binding,
            enabled,
            first,
            second,
            third,
            content,
            composer,
            Flag.or(firstFlag or 1),
            secondFlag,
        )
    }
}
