/*
 * Adapts a three-argument content function to a two-argument one by supplying the stored items as
 * its first argument.
 */
package app.ui

internal class ContentLambda26(
    val content: Function3<in TransitionRunner, in Composer, in Int, Unit>,
    val items: ItemsStore
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) : Unit = compose(p1, p2)
    fun compose(composer: Composer, changed: Int) {
        // The changed argument is ignored and 6 is always passed.
        content.invoke(items, composer, 6)
    }
}
