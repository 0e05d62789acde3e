/*
 * Builds a display string for a Probe by joining a decoded prefix, the probe's value, text built
 * by a character-shifting loop, and the probe's suffix for the held Density. The class is used as
 * a plain function from Probe to CharSequence.
 */
package app.ui

@Marker4
class DocumentTextFormatter(
    private val density: Density
): Function1<Probe, CharSequence> {
    override fun invoke(data: Probe): CharSequence {
        return StringBuilder(
            DigestHelper.decode(
                "?",
                (SeedSource.get() xor 0xffffa6ec.toInt()).toShort(),
                (SeedSource.get() xor 0xffffb849.toInt()).toShort()
            )
        )
            .append(data.value())
            .append(run {
                val key = ((Seeds.get() xor 0xffff9552.toInt()).toShort())
                IntArray("".length).let { codes ->
                    val cursor = StringCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val code = cursor.nextCode()
                        val decoder = CharDecoder.of(code)
                        // Each character is shifted down by the key plus its position, so the
                        // shift grows by one per character.
                        val value = decoder.decode(code) - ((key + index))
                        codes[index] = decoder.encode(value)
                        index++
                    }
                    String(codes, 0, index)
                }
            })
            .append(data.suffix(density))
            .toString()
    }
}
