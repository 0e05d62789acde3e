/*
 * Handles a piece of styled text only while the page state is visible but not ready, returning
 * true when it acted and false otherwise. It either hands an edit list to a handler found through
 * the state's listener, or splices the text into the current value itself and passes the result to
 * the listener's content callback.
 */
package app.ui

class ConditionalSender(
    private val state: PageState,
    private val event: Event3,
) : Function1<StyledText, Boolean> {
    override fun invoke(text: StyledText): Boolean {
        if (!state.isReady && state.isVisible) {
            /* send if available */
            val handler = state.getListener().findHandler()
            handler?.let {
                LayoutApi.layoutNode.measureNode(
                    listOf(
                        SubmitEdit(),
                        IndentedSpan(text, 1),
                    ),
                    state.getListener().getRange(),
                    state.getListener().getContent(),
                    it,
                )
            } ?: run {
                // no handler: insert the text into the current value directly
                val formatted = HostChecker.formatText(
                    state.getCurrentValue().text,
                    LocationMath.start(state.getCurrentValue().range),
                    LocationMath.end(state.getCurrentValue().range),
                    text,
                ).toString()
                val start = LocationMath.start(state.getCurrentValue().range)
                val length = text.length
                // The packed value comes from the sum of the range start and the text length, so a
                // start of 4 and a 3-character text give 7.
                val packed = LongRanges.packRange(length + start)
                val annotated = AnnotatedSpan(formatted, packed)
                val annotatedVal = annotated
                state.getListener().getContent().invoke(annotatedVal)
            }
            return true
        }
        return false
    }
}
