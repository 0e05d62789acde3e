/*
 * Stores every argument of one PathBuilderOwner.renderStroke call so that call can be replayed
 * through a (Composer, Int) callback.
 */
package app.ui

// Recomposition callback that re-invokes the stroke content with the captured arguments.
class PathStrokeAction(val onStart: BinaryFunction2<Composer, Int, Unit>,
                       val pathSource: Modifier3,
                       val onEnd: BinaryFunction2<Composer, Int, Unit>,
                       val onBind: Function3<BindingHolder, Composer, Int, Unit>,
                       val target: TextMetrics,
                       val nodeHolder: LayoutNode2,
                       val styleProvider: StyleProvider,
                       val flags: Int,
                       val changed: Int) : BinaryFunction2<Composer, Int, Unit> {
    /**
     * Rebuilds the call from the stored fields. flags gets its lowest bit set and passes through
     * FlagUtils2.updateChangedFlags, while changed is forwarded as stored.
     */
    override fun invoke(composer: Composer, invocationFlags: Int) {
        PathBuilderOwner.renderStroke(onStart,
            pathSource, onEnd, onBind, target, nodeHolder, styleProvider,
            composer, FlagUtils2.updateChangedFlags(flags or 1), changed)
    }
}
