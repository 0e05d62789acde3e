/*
 * Adds a deprecated modifier that attaches a bring-into-view requester element, and a helper that
 * shifts a rectangle by scrollTo's local rect.
 */
@file:InternalApi

package app.ui

@Deprecated("Use BringIntoViewModifierNode instead")
internal fun Modifier3.bringIntoViewModifier(
    bringIntoViewRequester: BringIntoViewRequester
): Modifier3 =
    this.then(BringIntoViewRequesterElement(bringIntoViewRequester))

internal fun Context3.alignTo(contentContext: Context3, contentRect: LayoutInfo): LayoutInfo {
    val contentRectInRoot = scrollTo(contentContext, false).localRect()
    return contentRect + contentRectInRoot
}
