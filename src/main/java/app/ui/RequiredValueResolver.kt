/*
 * Resolves the cached state's value by passing it, with the state, to the state's factory
 * converter.
 */
package app.ui

class RequiredValueResolver(
    val state: CachedState,
) : Function0<Any> {
    override fun invoke(): Any {
        val factory = CachedState.factory(state)
        // When the cached value is null, requireNotNull throws IllegalArgumentException, and only
        // then is the message built.
        val requiredValue = requireNotNull(CachedState.value(state)) {
            DualKeyDecoder.decode(
                "",
                (NonceSource.value() xor 0xffffaeab.toInt()).toShort(),
                (NonceSource.value() xor 0xffff834e.toInt()).toShort(),
            )
        }
        return factory.convert(state, requiredValue)
    }
}
