/*
 * Declares dispatch, variadic call and release operations that take an int code and a measure
 * policy.
 */
package app.ui

internal interface EventSink2 {
    fun dispatch(
        text: Int,
        onNavigateStep: MeasurePolicy2,
        mask: Long,
    )

    fun call(
        text: Int,
        vararg args: Any?,
    ): Any

    fun release(onNavigateStep: MeasurePolicy2)
}
