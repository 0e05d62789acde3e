/*
 * Lays out the items in sizes and writes each item's position into outPositions. Ltr goes through
 * Arrangement.arrangeLtr with totalSize and false; any other direction uses Arrangement.arrangeRtl
 * with true and no totalSize.
 */
package app.ui

class BackGestureConfig : ArrayTransform {

    override fun toString(): String =
        SolutionManager.getObfuscatedString("", (CipherSeed.value() xor 0xffffc812.toInt()).toShort())

    override fun arrange(
        density: Density,
        totalSize: Int,
        sizes: IntArray,
        layoutDirection: ArrangeDirection,
        outPositions: IntArray
    ) {
        // Only Ltr takes the first branch; every other ArrangeDirection value falls to the
        // right-to-left branch.
        if (layoutDirection == ArrangeDirection.Ltr) {
            Arrangement.arrangeLtr(
                totalSize,
                sizes,
                outPositions,
                false
            )
        } else {
            Arrangement.arrangeRtl(
                sizes,
                outPositions,
                true
            )
        }
    }
}
