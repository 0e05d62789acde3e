/*
 * Adapts a section's stored settings into a two-argument composable callback that renders the
 * section through SectionLayout.
 */
package app.ui

class SectionRenderer(
val levelIndex: Int,
val modifier: Modifier,
val background: Long,
val foreground: Long,
val elevation: Float,
val header: Function3<List<Vec3>, Composer, Int, Unit>,
val content: BinaryFunction2<Composer, Int, Unit>,
val footer: BinaryFunction2<Composer, Int, Unit>,
val flags: Int,
val extraFlags: Int,
) : BinaryFunction2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Bit 0 is set in flags before it goes to BitUtils2.toggle.
        SectionLayout.render(levelIndex, modifier, background, foreground, elevation, header, content, footer, p1, BitUtils2.toggle(flags or 1), extraFlags)
    }
}
