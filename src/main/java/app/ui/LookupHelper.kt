/*
 * Resolves key against target, which must implement Resolver; any other LocationList2 raises
 * UnsupportedOperationException.
 */
package app.ui

object LookupHelper {
    @JvmStatic
    fun lookup(target: LocationList2, key: String): KeyedValue3 =
        ((target as? Resolver)
            ?: throw UnsupportedOperationException(
                LookupTextDecoder.decode("", (LookupCipherKey.value() xor 0x1d4d).toShort())
            )).resolveKey(key)
}
