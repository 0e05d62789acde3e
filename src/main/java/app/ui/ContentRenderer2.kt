/*
 * Captures every argument of one ContentRenderer5.render call, so the same call can be run again
 * as a (Composer, Int) function.
 */
package app.ui

import androidx.compose.runtime.Composer

/** Calls [ContentRenderer5.render] again with the captured arguments. */
class ContentRenderer2(
    val action: () -> Unit,
    val modifier: ElementModifier,
    val arrangement: ArrangementSpec,
    val firstValue: Long,
    val secondValue: Long,
    val shape: ShapeSpec,
    val spec: ContentSpec,
    val content: Function3<RenderScope, Composer, Int, Unit>,
    val changed: Int,
    val defaults: Int
) :
    Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        this.renderInner(p1,p2,)
    }

    fun renderInner(
        composer: Composer,
        flags: Int,
    ) {
        // The composer comes from the caller. The changed flags are the captured ones with bit 0
        // set, passed through FlagUtils2.mark, and defaults is passed on as captured.
        ContentRenderer5.render(
            this.action,
            this.modifier,
            this.arrangement,
            this.firstValue,
            this.secondValue,
            this.shape,
            this.spec,
            this.content,
            composer,
            FlagUtils2.mark(this.changed or 1,),
            this.defaults,
        )
    }
}
