package app.ui

class IntArrayCopier : ArrayTransform {

    override fun copyInts(
        density: Density,
        scaleType: Int,
        srcArr: IntArray,
        pixelFormat: Direction2,
        dstArr: IntArray
    ) {
        Preset.copyArray(scaleType, srcArr, dstArr, false)
    }

    override fun toString() =
        TextDecoder.decode(
            "",
            (TextMask.value() xor 0xfffffa66.toInt()).toShort(),
            (TextMask.value() xor 0xffffeaba.toInt()).toShort()
        )
}
