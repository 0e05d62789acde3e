/*
 * Modifier extensions and a factory that forward bring-into-view requesters and targets to
 * BringIntoViewResponders and BringIntoViewTargets.
 */
package app.ui

@Deprecated("Use BringIntoViewModifierNode instead")
fun Modifier.bringIntoView(
    bringIntoViewRequester: BringIntoViewRequester
): Modifier {
    return BringIntoViewResponders.bringIntoView(this, bringIntoViewRequester)
}

fun createBringIntoViewTarget(): BringIntoViewTarget {
    return BringIntoViewTargets.create()
}

fun Modifier.bringIntoViewTarget(
    target: BringIntoViewTarget
): Modifier {
    return BringIntoViewTargets.attach(this, target)
}
