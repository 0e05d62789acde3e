/*
 * A one-argument lambda that configures a TransitionHolder2. It sets a label decoded by
 * StringDecoder4 from two seeds, then sets the captured progress boxed as a float, and returns
 * Unit2.INSTANCE.
 */
package app.ui

import app.pelrevex.StringDecoder4

@ClassMarker
class StrokeWidthLambda(@JvmField val progress: Float): LambdaBase(1), SingleArgFunction {
    override fun invoke(p1: Any?): Any? {
        applyStroke(p1 as TransitionHolder2)
        return Unit2.INSTANCE
    }

    fun applyStroke(animate: TransitionHolder2) {
        animate.setLabel(StringDecoder4.decode("", (SeedSource3.slot1() xor 0x1b5c).toShort(), (SeedSource3.slot1() xor 0xe33).toShort()))
        animate.setProgress(FloatValue.box(progress))
    }
}
