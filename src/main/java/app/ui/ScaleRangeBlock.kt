/*
 * Single-argument callback that sets a label on an animation target and appends a scale step that
 * starts at startScale. It then stores endScale on the new node under a second key. invoke casts
 * its argument to AnimationTarget and returns the shared VoidResult.
 */
package app.ui

class ScaleRangeBlock(
    @JvmField val startScale: Float,
    @JvmField val endScale: Float
) : LambdaBase(1), SingleArgFunction<Any?, Any?> {
    fun animateScale(target: AnimationTarget) {
        target.setLabel(
            ShortKeyDecoder.decode(
                "",
                (PageSource.seed() xor 0xffffc803.toInt()).toShort()
            )
        )
        val root = target.root()
        val name = SingleKeyDecoder.decode(
            "",
            (SaltSource.seed() xor 0xffff9264.toInt()).toShort()
        )
        // The node that ChainBuilder.append returns is the one that receives the boxed end value
        // below.
        val node = ChainBuilder.append(startScale, root, name, target)
        val endValue = FloatBox.of(endScale)
        node.put(
            StringDecoderB.decode(
                "",
                (SeedSource.seed() xor 0xffff942f.toInt()).toShort(),
                (SeedSource.seed() xor 0xffffb19b.toInt()).toShort()
            ),
            endValue
        )
    }

    override fun invoke(p1: Any?): Any? {
        animateScale(p1 as AnimationTarget)
        return VoidResult.INSTANCE
    }

}
