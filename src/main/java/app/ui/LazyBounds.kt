/*
 * Each invoke builds a new PageHost from the stored width, height and shape.
 */
package app.ui

class LazyBounds(
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val shape: ViewCallbacks,
) : LambdaBase<PageHost>(0), ValueProducer<PageHost> {
    override operator fun invoke(): PageHost {
        return PageHost(width, height, shape)
    }
}
