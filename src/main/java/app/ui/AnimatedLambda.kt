/*
 * Adapts an untyped two-argument call into a traced composable render. invoke casts its inputs and
 * hands them to invokeComposer, which records a trace event and skips the render when the composer
 * allows it. Otherwise it passes the captured values to Launcher.render, bracketed by a trace
 * group only while tracing is active.
 */
package app.ui

/** Lambda adapter: traced composable invocation of [Launcher.render]. */
class AnimatedLambda(
    val trailingContent: BinaryFunction2<Composer, Int, Unit>,
    val visibilityMonitor: LineBreaker,
    val downloadText: Long,
    val leadingContent: BinaryFunction2<Composer, Int, Unit>,
    val onLocaleChange: BinaryFunction2<Composer, Int, Unit>,
    val maxTextLines: ColorGroup,
    val onToggle: Boolean,
    val wheelScrollBehavior: Float,
    val onItemClickListener: Density2
) : LambdaBase(2), BinaryFunction2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        // Any first argument that is not a Composer, or second that is not a Number, throws
        // ClassCastException.
        invokeComposer(p1 as Composer, (p2 as Number).toInt())
        return
    }

    fun invokeComposer(composer: Composer, changed: Int) {
        Logger2.traceEvent(composer, KeyTable.decodeLegacy("", (SeedSource.nextSeed() xor -0x1eab).toShort()))
        val changedMask = 3
        // For example, changed = 6 gives 6 and 3 = 2, so a skipping composer jumps to the group
        // end without rendering.
        if ((changed and changedMask) == 2 && composer.skipping()) {
            composer.skipToGroupEnd()
        } else {
            if (Logger2.isTraceInProgress()) {
                Logger2.traceGroup(
                    -1985962652, changed, -1, Tracer.format("", (SeedSource.nextSeed() xor -0x4c1c).toShort(), (SeedSource.nextSeed() xor -0xd47).toShort()))
            }
            // maxTextLines supplies two arguments, both derived from onToggle, and null fills the
            // fifth parameter.
            Launcher.render(
                trailingContent, visibilityMonitor, downloadText, leadingContent, null, onLocaleChange,
                maxTextLines.enabledFlag(onToggle), maxTextLines.valueFor(onToggle), wheelScrollBehavior,
                onItemClickListener, composer, 24576
            )
            // This check keeps endTraceGroup paired with the traceGroup opened above.
            if (Logger2.isTraceInProgress()) {
                Logger2.endTraceGroup()
            }
        }
    }
}
