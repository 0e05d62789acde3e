/*
 * Returns a suspend block that runs the animation block on target with Defaults.default.
 */
package app.ui

fun withBlock(
    target: Rideable,
    block: suspend AnimationController.() -> Unit,
): suspend RunScope.() -> Unit = {
    target.runWith(Defaults.default, block)
}
