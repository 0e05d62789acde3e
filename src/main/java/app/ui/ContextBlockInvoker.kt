/*
 * Wraps a receiver block so it can be called as a plain two-argument function, running it on the
 * stored scope or skipping the group when the composer allows.
 */
package app.ui

class ContextBlockInvoker(
    val content: Dismissable.(Composer, Int) -> Unit,
    val scope: Dismissable,
) : Function2<Composer, Int, Unit>, LambdaBase(2) {

    override fun invoke(composer: Composer, infoFlags: Int) {
        Logger2.startLabel(composer, "")
        // The content runs unless the low two flag bits equal 2 while skipping; for example, flags
        // 6 with skipping set jumps to the group end.
        if (infoFlags and 3 != 2 || !composer.skipping) {
            if (Logger2.isTracing()) {
                Logger2.traceEvent(-1135367807, infoFlags, -1, "")
            }
            Objects2.requireScope(scope)
            scope.content(composer, 0)
            if (Logger2.isTracing()) {
                Logger2.endTrace()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
