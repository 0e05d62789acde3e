/*
 * Returns a callback that calls element.draw(0, 0) with the anchor as receiver.
 */
package app.ui

internal fun AnimatorStarter(element: Element): (Anchor2) -> Unit = { anchor ->
    with(anchor) { element.draw(0, 0) }
}
