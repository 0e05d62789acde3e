/*
 * Wraps the arguments of one ActivationRunner.render call so that it can be passed around and run
 * again as a (Composer, Int) function. Each invoke forwards to render, which replays the stored
 * values against the composer it is given.
 */
package app.ui

class ComposeLambdaWrapper2(
    val composer: ValueHolder19,
    val scope: Modifier,
    val formatter: LocaleFormatter,
    val content: (Composer, Int) -> Unit,
    val fallback: (Composer, Int) -> Unit,
    val force: Boolean,
    val state: ChangeListener2,
    val changed: Int,
    val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        render(p1, p2)
    }

    fun render(c: Composer, i: Int) {
        // The low bit is set on changed before FlagUtils2 adjusts it.
        ActivationRunner.render(
            composer = composer,
            scope = scope,
            formatter = formatter,
            content = content,
            fallback = fallback,
            force = force,
            state = state,
            c = c,
            changed = FlagUtils2.updateChangedFlags(changed or 1),
            changedFlags = changedFlags
        )
    }
}
