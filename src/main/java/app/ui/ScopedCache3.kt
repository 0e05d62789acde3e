/*
 * Supplies a flow built once at construction from the wrapped provider's flow and this object
 * through TransformedFlow2. provide() returns that same instance on every call.
 */
package app.ui

internal class ScopedCache3(
    provider: PageProvider,
    private val seed: Long
) : PageProvider {

    private val entries: MutableMap<LongWrapper2, LongWrapper2> = LinkedHashMap()
    private val flow: CollectableFlow<Marker9> = TransformedFlow2(provider.provide(), this)

    override fun provide(): CollectableFlow<Marker9> = flow

    private fun wrap(key: LongWrapper2): LongWrapper2 =
        LongWrapper2(Offset.offsetBy(key.value(), seed))
}
