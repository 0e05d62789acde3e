/*
 * Produces text for a long: a decoded prefix followed by its formatted value.
 */
package app.ui

class LongToStringSupplier(private val value: Long) : () -> String {
    override fun invoke(): String {
        // Prefix and formatting are recomputed on every invoke; nothing is cached.
        return StringBuilder(
            ZipEntryVerifier.decodeString(
                "",
                (PcgRandom.nextInt() xor -497).toShort(),
                (PcgRandom.nextInt() xor -392).toShort()
            )
        ).append(
            Offset.format(value)
        ).toString()
    }
}
