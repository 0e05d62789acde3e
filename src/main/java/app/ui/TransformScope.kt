/*
 * Draw source that acts only when the host's enabled state is true. It translates the draw scope
 * by the host layer's offset and renders the wrapper there, inside the transform built by the
 * host's transformFn when that function returns a node. Bounds and scale are taken from the host.
 */
package app.ui

internal class TransformScope(
    private val host: LayerStyle,
    private val wrapper: CanvasWrapper
) : StyleSource {
    override fun draw(scope: DrawScope) {
        if (host.enabledState().invoke() as Boolean) {
            val hostRef = host
            val packed = hostRef.wrapper().layer().offsetFor(
                SeedGenerator.pointOf(hostRef),
                Offset.Zero.pack()
            )
            // The packed long stores x as float bits in its upper 32 bits and y in its lower 32
            // bits.
            val x = java.lang.Float.intBitsToFloat((packed shr 32).toInt())
            val y = java.lang.Float.intBitsToFloat((packed and 4294967295L).toInt())
            val node = hostRef.transformFn().invoke(
                scope.size(),
                SeedGenerator.sizeOf(hostRef)
            ) as Canvas2?
            if (node != null) {
                val flags = InlineInt.scope.computeFlags()
                val state = scope.state()
                val saved = state.snapshot()
                state.recorder().startTransform()
                // Restoring the saved snapshot in finally undoes the node transform even when
                // rendering throws.
                try {
                    state.transform().applyNode(node, flags)
                    scope.state().transform().apply(x, y)
                    try {
                        CoroutineStarters.render(scope, wrapper)
                        // Returning here skips the plain path below, while both finally blocks
                        // still run.
                        return
                    } finally {
                        // The inverse translation runs before the snapshot is restored, which
                        // unwinds the steps in reverse order.
                        scope.state().transform().apply(-x, -y)
                    }
                } finally {
                    BitMath.restore(state, saved)
                }
            }
            // Reached only when transformFn yields null: translate, render, then translate back.
            scope.state().transform().apply(x, y)
            try {
                CoroutineStarters.render(scope, wrapper)
            } finally {
                scope.state().transform().apply(-x, -y)
            }
        }
    }

    override fun bounds(): Frame2 {
        return host.bounds()
    }

    fun scopeHandle(): CanvasWrapper {
        return wrapper
    }

    override fun scale(): Float {
        return host.scale()
    }
}
