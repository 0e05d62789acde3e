/*
 * Deprecated composable wrapper that brackets a call to splineDecay with Tracer start and end
 * markers. It passes 0 as the changed flags and returns that call's Selector<Float> unchanged.
 */
package app.ui

@Deprecated(message = "Replace with rememberSplineBasedDecay<Float>")
fun splineBasedDecay(composer: Composer, changed: Int): Selector<Float> {
    Tracer.start(composer, -1468328074, StringCrypt.decodeLegacy("", (Seed2Source.next() xor 0xffff83d4.toInt()).toShort()))
    if (Tracer.isTraced()) {
        Tracer.trace(-1468328074, changed, -1, StringDecoder3.decode("", (SeedSource.next() xor 0xffffbf15.toInt()).toShort(), (SeedSource.next() xor 0xffffce20.toInt()).toShort()))
    }
    val decay: Selector<Float> = splineDecay(composer, 0)
    if (Tracer.isTraced()) {
        Tracer.endGroup()
    }
    // Tracer.end must follow Tracer.start on every path; nothing between them returns early.
    Tracer.end(composer)
    return decay
}
