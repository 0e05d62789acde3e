/*
 * Adapts a PathBuilder3 to Element by forwarding each query to it; content() returns null for an
 * empty source or a missing context and reports that to the owner's host.
 */
package app.ui

class DelegatingSource(
    val source: PathBuilder3
) : Element() {
    override fun direction(): DirectionMode {
        return source.direction()
    }

    override fun size(): Int {
        return source.sizeOf()
    }

    override fun content(): Context3? {
        val result = if (source.isEmpty()) null else source.currentContext()
        if (result == null) {
            source.owner().requireHost().reportMissing()
        }
        return result
    }

    override fun scale(density: ScreenDensity, f: Float): Float {
        return source.scaleOf(density, f)
    }
}
