/*
 * Holds every argument of one renderLazyList call and replays that call with the Composer it is
 * given. The changed argument is ignored: the captured values pass through unchanged, except that
 * start and end are run through flagMask. Each invocation therefore renders with the same state,
 * callbacks and index range that were captured at construction.
 */
package app.ui

import androidx.compose.runtime.Composer

class RenderLambda16(
    val state: ListState,
    val animation: AnimationRunner<Float, OptionSet>,
    val scope: CoroutineScope3,
    val onDispose: kotlin.jvm.functions.Function0<Unit>,
    val onScroll: kotlin.jvm.functions.Function1<Float, Unit>,
    val modifier: Modifier,
    val panelState: PanelState,
    val scrollFactor: Float,
    val flingBehavior: ArrangementSpec,
    val firstIndex: Long,
    val lastIndex: Long,
    val footerWeight: Float,
    val items: BinaryFunction2<in Composer, in Int, Unit>,
    val header: BinaryFunction2<in Composer, in Int, LayoutInfo>,
    val footer: Function3<ContentScope, Composer, in Int, Unit>,
    val start: Int,
    val end: Int,
    val flags: Int
) : LambdaBase(2), BinaryFunction2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // start has its low bit forced on before flagMask, end goes through flagMask as is, and
        // flags passes raw. All three come after composer in the argument order.
        app.ui.renderLazyList(
            state,
            animation,
            scope,
            onDispose,
            onScroll,
            modifier,
            panelState,
            scrollFactor,
            flingBehavior,
            firstIndex,
            lastIndex,
            footerWeight,
            items,
            header,
            footer,
            composer,
            FlagUtils2.flagMask(start or 0x1),
            FlagUtils2.flagMask(end),
            flags,
        )
    }
}
