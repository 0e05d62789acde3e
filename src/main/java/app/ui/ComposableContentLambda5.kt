/*
 * Adapts the four-argument untyped function `block` into grid-item content. `invoke` casts its
 * arguments and hands them to `render`. `render` records whether `scope` and `index` changed. It
 * then either calls `block` with the scope and `args[index]`, or skips the group. A wrong argument
 * type throws `ClassCastException` in `invoke`.
 */
package app.ui

class ComposableContentLambda5(
val block: QuadFunction<Any?, Any?, Any?, Any?, Any?>,
val args: Array<Any?>
) : LambdaBase<Any?>(4), QuadFunction<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(
p1: Any?,
p2: Any?,
p3: Any?,
p4: Any?
): Any? =
        render(
(p1 as StaggeredGridItemScope),
(p2 as Int),
(p3 as Composer),
(p4 as Int)
)
fun render(
scope: StaggeredGridItemScope,
index: Int,
composer: Composer,
changed: Int
) {
    sourceInformation(composer, "")
    var dirty = if ((changed and 6) == 0) (changed or (if (composer.changed(scope)) 4 else 2)) else changed
    if ((changed and 48) == 0) {
        dirty =
                dirty or (if (composer.changed(index)) 32 else 16)
    }
    if (composer.shouldExecute((dirty and 147) != 146, dirty and 1)) {
        if (isTraceInProgress()) {
            traceEventStart(2101296000, dirty, -1, "")
        }
        // `args[index]` throws if `index` is outside `args`; only the scope bits of `dirty` (mask
        // 14) are passed on.
        block.invoke(
(scope),
args[index],
composer,
    (dirty) and 14
)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        return
    }
    composer.skipToGroupEnd()
}
}
