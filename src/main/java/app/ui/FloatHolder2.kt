/*
 * Lays out items with a fixed measured size of zero dp and places them through Preset.instance. It
 * places right-to-left only when the direction is Rtl, and the direction-free layout places
 * left-to-right.
 */
package app.ui

internal class FloatHolder2 : ItemLayout{

    override fun measure(): Float {
        return value
    }

    override fun layout(
        density: Density,
        height: Int,
        availableWidths: IntArray,
        direction: Direction2,
        ourWidths: IntArray
    ) {
        // The two branches pass the same height and arrays; only the isRtl flag differs.
        when (direction) {
            Direction2.Ltr -> {
                Preset.instance.place(
                        height, availableWidths, ourWidths,
                        isRtl = false
                )
            }

            Direction2.Rtl -> {
                Preset.instance.place(
                        height, availableWidths, ourWidths,
                        isRtl = true
                )
            }
        }
    }

    override fun layoutNoDirection(
        density: Density,
        height: Int,
        availableWidths: IntArray,
        ourWidths: IntArray
    ) {
        Preset.instance.place(
                height, availableWidths, ourWidths,
                isRtl = false
        )
    }

    /**
     * The text comes from KeyPairDecoder with two keys, each derived from KeyProvider.value() by
     * XOR.
     */
    override fun toString(): String = KeyPairDecoder.decode(
        "",
        (KeyProvider.value() xor 0xffff900a.toInt()).toShort(),
        (KeyProvider.value() xor 0xffffbd98.toInt()).toShort()
    )

    /**
     * Although declared below measure, this initializer runs at construction, so measure returns
     * the converted zero.
     */
    val value = 0f.dp
}
