/*
 * Wraps a three-argument content function as a two-argument callable that runs it with
 * ModifierDelegate as its scope only when the composer reports the group must execute, and skips
 * the group otherwise.
 */
package app.ui

class ContentLambda(
    val content: (FlexScope, Composer, Int) -> Unit,
) : FunctionBase(2), BinaryFunction2<Composer,Int,Unit> {
    override fun invoke(match: Composer, flags: Int) {
        Tracer.sourceInformation(match, "")
        // The first test holds for every low two-bit value except 2: flags 2 gives false, while
        // flags 0, 1 or 3 give true.
        if(match.shouldExecute(flags and 3 != 2, flags and 1)) {
            if(Tracer.isTraceInProgress())
                Tracer.traceEventStart(702094978, flags, -1, ProcessUtils.trim("", (TraceNameKey.value() xor 0xffffce61.toInt()).toShort()))
            content.invoke(ModifierDelegate, match, 6)
            if(Tracer.isTraceInProgress())
                Tracer.traceEventEnd()
        } else {
            match.skipToGroupEnd()
        }
    }
}
