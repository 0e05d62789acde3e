/*
 * Holds the arguments of one shadow draw and replays them as a composable callback. Each invoke
 * passes the stored values and the given composer to Easings.drawShadow, with the lowest bit of
 * flags forced on before FlagUtils2.normalize.
 */
package app.ui

private class DrawScopeLambda
    (
    radius: Float,
    selected: Modifier,
    position: Long,
    color: Long,
    flags: Int,
    shadowFlags: Int
) : Function2<Composer?, Int, Unit> {
    private val radius = radius
    private val selected = selected
    private val position = position
    private val color = color
    private val flags = flags
    private val shadowFlags = shadowFlags
    override fun invoke(p1: Composer?, p2: Int) {
        Easings.drawShadow(
            radius = radius,
            selected = selected,
            position = position,
            color = color,
            composer = p1,
            flags = FlagUtils2.normalize(flagsStored = 1 or flags),
            shadowFlags = shadowFlags
        )
    }
}
