/*
 * Invoking it replays ContentCard with the captured arguments, ignoring the incoming changed value
 * and passing flags with its lowest bit set through Flag.setFlag.
 */
package app.ui

class ComposableContent6(
    val id: Int,
    val text: String,
    val hasFlag: Boolean,
    val content: (Composer, Int) -> Unit,
    val flags: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        LayoutContentKt.ContentCard(id, text, hasFlag, content, composer, Flag.setFlag(flags or 1))
    }
}
