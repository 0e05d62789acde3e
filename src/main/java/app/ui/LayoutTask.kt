/*
 * Captures every argument of one Layouter.apply call so that the layout runs later as a
 * no-argument function.
 */
package app.ui

class LayoutTask(
    val element: Layouter,
    val style: BaseFilter,
    val scrollState: FrameSink,
    val overlayParams: Long,
    val focusRequester: NameCollector,
    val key: Int,
    val alwaysVisible: Boolean,
    val progress: Float,
    val startScale: Boolean
) : () -> Unit {

    override operator fun invoke() {
        // The merge runs when the task is invoked, not when it is built, so the size comes from
        // scrollState at run time.
        Layouter.apply(
            element,
            style.merge(scrollState.size(), FlagSet.bit(2)),
            scrollState,
            overlayParams,
            focusRequester,
            key,
            alwaysVisible,
            progress,
            startScale
        )
    }
}
