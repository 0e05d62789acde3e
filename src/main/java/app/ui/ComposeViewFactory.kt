/*
 * Creates a composition for an AbstractComposeView immediately when it is already attached, or
 * defers creation to the first attach through a one-shot attach listener. Both paths look up the
 * view tree owner and build the composition from that owner's lifecycle. The returned function is
 * built from a Holder2 whose contents change over time: it first holds a remover for the pending
 * listener, and after the attach it holds the composition's disposer.
 */
package app.ui

import android.view.View
import androidx.compose.ui.platform.AbstractComposeView

public object ComposeViewFactory : ComposeViewFactory2 {
    /**
     * Creates a composition for [view] once it is attached to a window.
     *
     * @return a [Function0] that disposes the composition, or removes the pending attach listener
     * if the view was never attached.
     */
    public override fun createComposition(view: AbstractComposeView): Function0<Unit> {
        // For an attached view the owner lookup and composition happen right away, and that
        // composition's disposer is returned directly.
        if (view.isAttachedToWindow) {
            val lco =
                view.findViewTreeOwner()
                    ?: run {
                        // When no view tree owner is found, an error text is built from a decoded
                        // prefix, the view's string form and a decoded suffix, and it is passed to
                        // ErrorReporter.report, whose result stands in for the owner.
                        val text = "${MessageDecoder.decode("", (SaltSeed.value() xor 0x18c2).toShort())}$view${
                            LabelDecoder.decodeMessage("", (KeySeed.value() xor 0xffff8287.toInt()).toShort())
                        }"
                        ErrorReporter.report(text = text)
                    }
            return createComposition(
                view = view,
                lifecycle = lco.lifecycle,
            )
        } else {
            // The disposer is held in a mutable Holder2 rather than a local value, so that
            // replacing it at attach time changes what the invoker created below receives.
            val disposer = Holder2<Function0<Unit>>()
            val onAttachListener =
                object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(attachedView: View) {
                        val lco =
                            view.findViewTreeOwner()
                                ?: run {
                                    // Decodes the message prefix character by character with the shared key.
                                    val first = (KeySeed.value() xor 0xffff8bc6.toInt()).toShort()
                                    // Each output code is key[count mod key size] xor (2 × first +
                                    // count × step), added to the mapped value of the input
                                    // character, and then mapped back to a code.
                                    val step = (KeySeed.value() xor 0xfffff7f5.toInt()).toShort()
                                    val codes = IntArray("".length)
                                    val cursor = CharCursor("")
                                    var count = 0
                                    while (cursor.hasNext()) {
                                        val code = cursor.next()
                                        val mapper = CharMapper.forCode(code)
                                        val value = mapper.toValue(code)
                                        codes[count] = mapper.fromValue(
                                            (KeyedDecoder.key[count % KeyedDecoder.key.size] xor (first + first + count * step)) + value
                                        )
                                        count++
                                    }
                                    val prefix = String(codes, 0, count)
                                    val text = "$prefix$view${
                                        KeyedDecoder.decode("", (ShiftSeed.value() xor 0x21d2).toShort())
                                    }"
                                    ErrorReporter.report(text = text)
                                }
                        disposer.value =
                            createComposition(
                                view = view,
                                lifecycle = lco.lifecycle,
                            )
                        // Removing the listener after the first attach keeps a later detach and
                        // reattach from creating a second composition.
                        view.removeOnAttachStateChangeListener(this)
                    }

                    // Detaching does nothing here, and this parameter shadows the outer view.
                    override fun onViewDetachedFromWindow(view: View) {}
                }
            // The listener is registered before the holder is filled with its remover, so the
            // remover always refers to a listener that is already registered.
            view.addOnAttachStateChangeListener(onAttachListener)
            disposer.value =
                DetachListenerRemover(
                    view = view,
                    onAttachListener = onAttachListener,
                )
            return ActionInvoker10(disposer)
        }
    }
}
