/*
 * Builds a new KeyedContentNode on every call. Each call reads the current values of both
 * providers and invokes key again, so nothing is cached between calls.
 */
package app.ui

class StateFactory(
    @JvmField val content: ValueProvider3<QuadFunction<AuthSignMarker, Int, Composer, Int, Unit>?>,
    @JvmField val factory: ValueProvider3<Function1<Int, Any?>?>,
    @JvmField val key: Function0<Int>
) : LambdaBase<KeyedContentNode>(0), Function0<KeyedContentNode> {

    override fun invoke(): KeyedContentNode = KeyedContentNode(
        content.value,
        factory.value,
        key.invoke()
    )
}
