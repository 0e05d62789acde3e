package app.ui

class IntArrayTransform : ArrayTransform {
    override fun transform(
        density: Density,
        widthExpr: Int,
        entries: IntArray,
        index: Direction2,
        out: IntArray
    ) {
        Preset.default.arrange(
            toExpr = widthExpr,
            totalExpr = entries,
            subExpr = out,
            enable = false
        )
    }

    override fun toString(): String =
        StringCipher.decrypt("", (MaskSeed.value() xor 0xffffce69.toInt()).toShort())
}
