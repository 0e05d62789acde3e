/*
 * Produces a SerializerHolder wrapping the serializer that the cached provider's factory gives for
 * the reflected class.
 */
package app.ui

class ProviderFactory4(
    val cached: CachedProvider,
    val reflected: ReflectedClass<*>,
) : () -> Any? {
    override fun invoke(): Any? = dispatch(0x30F42)

    fun dispatchArgs(args: Int, vararg params: Any?): Any? = dispatch(args, *params)

    /**
     * Only remainder 0x4C8 builds the holder; any other remainder yields null.
     */
    private fun dispatch(args: Int, vararg params: Any?): Any? = when (args % (0x866613CD.toInt() xor SlotStore.seed())) {
        0x4C8 -> SerializerHolder(cached.serializerFactory().invoke(reflected) as KSerializer<out Any?>)
        else -> null
    }
}
