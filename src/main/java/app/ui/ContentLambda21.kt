/*
 * Adapts a suspending content block to a composer callback, setting the lowest bit of the captured
 * change flags before calling SuspendContent.
 */
package app.ui

internal class ContentLambda21(
        private val content: Function1<Continuation<Unit>,Any>,
        private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, outerChanged: Int) {
        SuspendContent(content, composer, flagsOn(changed or 1))
    }
}
