/*
 * A one-argument function reference bound to an AndroidComposeView: invoke casts its argument to a
 * ValueProducer and hands it to that view's invokeOnView.
 */
package app.ui

import androidx.compose.ui.platform.AndroidComposeView

class ComposeViewFunctionRef(
    receiver: Any?
) : FunctionReferenceImpl(1, receiver, AndroidComposeView::class.java, "", "", 0), SingleArgFunction<Any?, Unit> {
    override fun invoke(p1: Any?): Unit {
		return this.invokeOnComposeView(p1 as ValueProducer<Unit>)
	}
    fun invokeOnComposeView(view: ValueProducer<Unit>) {
        (this.receiver as AndroidComposeView).invokeOnView(view)
    }

}
