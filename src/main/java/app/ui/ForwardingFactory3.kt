/*
 * Gives Java callers a static entry point that passes its Modifier and four other arguments
 * unchanged to FlowOperatorsKt7.forward and returns its result.
 */
package app.ui

object ForwardingFactory3 {
    /**
     * Delegates to [FlowOperatorsKt7.forward] with the same arguments.
     */
    @JvmStatic
    fun forward(
        receiver: Modifier,
        state: ForwardState,
        factory: IconFactory17,
        bringIntoViewRequester: BringIntoViewRequester,
        focusSelector: Function0<TextLayout>,
    ): Modifier =
        FlowOperatorsKt7.forward(receiver, state, factory, bringIntoViewRequester, focusSelector)
}
