/*
 * Inline helpers. One chains a HeaderBlock wrapping the block onto a Modifier. The other two wrap
 * a focus-requester factory in a FocusChangeAdapter.
 */
package app.ui

inline fun Modifier.transformFlow(noinline block: (HeaderContext) -> Unit): Modifier = then(StateHolder10(HeaderBlock(block)))

inline fun adaptFocusHandler(noinline block: (Level2) -> FocusRequester): (FocusChangeHandler) -> Unit = FocusChangeAdapter(block)

inline fun asFocusHandler(noinline block: (Level2) -> FocusRequester): (FocusChangeHandler) -> Unit = adaptFocusHandler(block)
