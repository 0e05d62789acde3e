/*
 * Wraps a single string and provides three shared instances. Their strings are decoded when the
 * companion initializes. Each decode key combines a constant with the next value from a generator,
 * so the resulting strings depend on that generator's state at load time.
 */
package app.ui

class DisplayMode2(val primary: String) {

    companion object {
        val Unspecified: DisplayMode2 = DisplayMode2(
            StringDecoder4.decode(
                "",
                (0xffff832a.toInt() xor PcgRandom.next()).toShort(),
                (0xffff866a.toInt() xor PcgRandom.next()).toShort()
            )
        )

        /**
         * Uses a single-key decoder, while the other two instances each pass two keys.
         */
        val Tertiary: DisplayMode2 = DisplayMode2(
            CacheUtils.decodeString(
                "",
                (0xffffdbdf.toInt() xor SeedSource2.next()).toShort()
            )
        )

        val Primary: DisplayMode2 = DisplayMode2(
            CryptoUtils.decodeString(
                "",
                (0x23b4 xor Shape3.next()).toShort(),
                (0x5b78 xor Shape3.next()).toShort()
            )
        )
    }
}
