package app.ui

import java.util.NoSuchElementException

object ItemFilter : MeasurePolicy2 {

    override fun measure(
        scope: LayoutScope,
        measurables: List<Anchor3>,
        constraints: Long
    ): MeasureResult {
        var i = 0
        for (measurable in measurables) {
            val key = ValueWrapperKt.unwrap(measurable)
            val seed = (CipherSeed.value() xor 0x576).toShort()
            val bias = (CipherSeed.value() xor 0x6545).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var n = 0
            while (reader.hasNext()) {
                val cp = reader.next()
                val codec = GlyphCodec.of(cp)
                codes[n] = codec.charOf(seed + n + codec.codeOf(cp) - bias)
                n++
            }
            val targetId = String(codes, 0, n)
            if (key == targetId) {
                val anchor = measurable.toAnchor(
                    SpacingUtils.constraintsFor(
                        constraints,
                        0,
                        0,
                        0,
                        scope.toPx(AnchorSize.DEFAULT.maxHeight()),
                        3,
                        null
                    )
                )

                val others = measurables
                    .filter {
                        ValueWrapperKt.unwrap(it) != targetId
                    }

                // measureAt adds the measured item and returns the next index
                val placeables = ArrayList<MeasuredItem>(others.size)
                val count = others.size
                while (i < count) {
                    i = MeasureLoop.measureAt(
                        others[i],
                        SpacingUtils.constraintsFor(
                            constraints,
                            0,
                            0,
                            0,
                            SpacingUtils.width(constraints) / 2,
                            3,
                            null
                        ),
                        placeables,
                        i,
                        1
                    )
                }

                return LayoutScope.layout(
                    scope,
                    SpacingUtils.height(constraints),
                    SpacingUtils.width(constraints),
                    null,
                    {
                        placeables.forEach { it.place(0, 0) }
                        anchor.place(
                            SpacingUtils.width(constraints) / 2 - anchor.width2 / 2,
                            SpacingUtils.height(constraints) / 2 - anchor.height2 / 2
                        )
                    },
                    4,
                    null
                )
            }
        }

        val seed = (CipherSalt.value() xor 0xffffd37d.toInt()).toShort()
        val step = (CipherSalt.value() xor 0xffffccc8.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var n = 0
        while (reader.hasNext()) {
            val cp = reader.next()
            val codec = GlyphCodec.of(cp)
            val code = codec.codeOf(cp)
            codes[n] = codec.charOf((CipherTable.KEYS[n % CipherTable.KEYS.size] xor (seed + seed + n * step)) + code)
            n++
        }
        throw NoSuchElementException(String(codes, 0, n))
    }
}
