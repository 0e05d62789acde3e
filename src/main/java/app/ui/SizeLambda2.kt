/*
 * Draw callback that draws a frame of the stored size, reading alpha from the producer afresh on
 * every call.
 */
package app.ui

internal class SizeLambda2(
    val posterButtonSize: Long,
    val durationMillis: ValueProducer<Float>,
) : Lambda(1),
    SingleArgFunction<ContentPosition, Unit> {
    override fun invoke(p1: ContentPosition) {
        p1.drawFrame(
            posterButtonSize,
            alpha = durationMillis.invoke(),
        )
    }
}
