package app.ui

internal class DisplayNameProvider : ArrayTransform {

    override fun transform(maxInlineSize: Density, n: Int, inlineContent: IntArray,
        encodedUrl: Direction2, usedValuesWeight: IntArray) {
        Preset.arrange(n, inlineContent, usedValuesWeight, false)
    }

    override fun toString(): String =
        StringDecoder.decode("", (StringKeySeed.value() xor 0xffffe612.toInt()).toShort())

}
