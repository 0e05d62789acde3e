/*
 * Screen spec carrying a route that defaults to ActivityRoute.DEFAULT. It passes fixed values to
 * ScreenSpec: flag false, a title decoded with two keys, a message decoded with one key, and the
 * default style. As a data class, its equality and hash depend only on route.
 */
package app.ui

data class StateHolder23(
    override val route: ActivityRoute? = ActivityRoute.DEFAULT
) : ScreenSpec(
    flag = false,
    title = TextRef.of(
        DualKeyText.decode(
            "",
            (BaseSeed.seedA() xor 0x4494).toShort(),
            (BaseSeed.seedA() xor 0x603a).toShort(),
        ),
    ),
    message = TextRef.of(SingleKeyText.decode("", (OffsetSeed.seedA() xor 0xffffde72.toInt()).toShort())),
    style = ScreenStyle.Default,
) {
    /**
     * Wraps the route between a rebuilt prefix and a decoded suffix.
     */
    override fun toString(): String {
        val mask = (ShiftSeed.seedA() xor 0xffffdfeb.toInt()).toShort()
        // Rebuilds the prefix from its shifted code points.
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val code = reader.nextCode()
            val shifter = CharShifter.forCode(code)
            // Each code point is lowered by 3 * mask + index, so index 0 subtracts 3 * mask and
            // index 1 subtracts 3 * mask + 1.
            codes[index] = shifter.fromValue(shifter.toValue(code) - (3 * mask + index))
            index++
        }
        return StringBuilder(String(codes, 0, index))
            .append(route)
            .append(
                DualKeyText2.decode(
                    "",
                    (BaseSeed.seedA() xor 0x54d0).toShort(),
                    (BaseSeed.seedA() xor 0x4317).toShort(),
                )
            )
            .toString()
    }
}
