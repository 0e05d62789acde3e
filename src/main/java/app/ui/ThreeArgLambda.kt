package app.ui

/**
 * Three-argument lambda that ignores its scope argument and runs [block] with the
 * context and no change flags, wrapped in trace events while tracing is active.
 */
class ThreeArgLambda(private val block: (RenderContext, Int) -> Unit) : LambdaBase(3),
    Function3<RenderScope, RenderContext, Int, Unit> {
    override fun invoke(p1: RenderScope, p2: RenderContext, p3: Int) {
        Logger2.check(p2, "")
        if (Logger2.isTraceActive()) {
            Logger2.traceStart(-750750819, p3, -1, "")
        }
        block(p2, 0)
        if (Logger2.isTraceActive()) {
            Logger2.traceEnd()
        }
    }
}
