/*
 * When invoked with an event, it calls two PopupLayout methods in order, passing content,
 * descriptor, text and direction to the second, then returns a PopupLayoutDismissAction bound to
 * that layout.
 */
package app.ui

import androidx.compose.ui.window.PopupLayout

class PopupContentAction(
    private val layout: PopupLayout,
    private val content: ValueProducer<Unit>,
    private val descriptor: DescriptorFlags,
    private val text: String,
    private val direction: LayoutDirection
) : LambdaBase<Callback9?>(1),
    Function1<Event?, Callback9?> {
    override fun invoke(event: Event?): Callback9? {
        layout.`_᫃_6`()
        layout.`_᫑᫃`(content, descriptor, text, direction)
        return PopupLayoutDismissAction(layout)
    }
}
