/*
 * Positions content horizontally by a bias, mirrored whenever the direction is not Ltr.
 */
package app.ui

data class HorizontalBias(val bias: Float) : Transformer2 {
    override fun align(size: Int, space: Int, direction: Direction2): Int {
        val bound = (space - size) / 2.0f
        val sign = if (direction == Direction2.Ltr) bias else -1 * bias

        // With size 20, space 100 and bias 0.5, bound is 40, so Ltr gives round(40*1.5)=60 and
        // other directions give 20. A bias of -1 gives 0 and a bias of 1 gives 80.
        return Math.round(bound * (1 + sign))
    }

    override fun toOffset(combiner: IntCombiner): MrtdSessionState =
        if (combiner is FloatValue5) {
            Offset4(bias, combiner.value())
        } else {
            super.toOffset(combiner)
        }

    override fun toString(): String =
        buildString {
            append(NameDecoder.decode("", (SeedGenerator.seedA() xor 46969).toShort(), (SeedGenerator.seedA() xor 52104).toShort()))
            append(bias)
            append(')')
        }.toString()
}
