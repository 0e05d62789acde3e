/*
 * Lays out one child so it can be taller than the parent's height limit. It measures the child
 * with no height cap and reports a height clamped back to the parent's maximum. Placement goes to
 * a ScrollStepLambda built from the scope, this modifier, the placeable and that clamped height.
 */
package app.ui

private data class Segment(
    val state: _u1ac6u1ac0u1acf,
    val offset: Int,
    val content: _u1acau860u861,
    val provider: _u1ac1u1ace<u868u86au1acf>
) : LayoutModifier {
    override fun toString(): String {
        val builder = StringBuilder(
            ReflectionUtils2.decodeString(
                "",
                (SeedBank.value() xor 0x497b).toShort(),
                (SeedBank.value() xor 0x625d).toShort()
            )
        )
            .append(state)
            .append(StringCrypt.decodeKey("", (SeedStore.value() xor 0xffffa190.toInt()).toShort()))
            .append(offset)
            .append(PartDecoder.decode("", (SeedBox.value() xor 0xffffd099.toInt()).toShort()))
            .append(content)
        val key = (SeedBank.value() xor 0x6dd3).toShort().toInt()
        val codes = IntArray("".length)
        val cursor = CodePointCursor("")
        var count = 0
        // Each code point is shifted forward by a position-dependent key.
        while (cursor.hasNext()) {
            val code = cursor.next()
            val shifter = CharShifter.of(code)
            codes[count] = shifter.write(key + key + count + shifter.read(code))
            count++
        }
        return builder.append(String(codes, 0, count)).append(provider).append(')').toString()
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // Lifting only maxHeight lets the child report its full height, e.g. 1200 px inside an 800
        // px limit, while the width bounds stay as given.
        val placeable = measurable.measure(
            constraints.copy(maxHeight = Int.MAX_VALUE)
        )
        // For 1200 against 800 the layout is 800 tall while the placeable keeps 1200, and with an
        // unbounded maximum the child height passes through unchanged.
        val height = minOf(placeable.height, constraints.maxHeight)
        return layout(
            placeable.width,
            height,
            placementBlock = ScrollStepLambda(this, this@Segment, placeable, height)
        )
    }
}
