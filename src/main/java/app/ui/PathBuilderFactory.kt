/*
 * Factory functions that create an InputSource backed by EventSource.
 */
@file:JvmName("PathBuilderFactory")

package app.ui

/**
 * At ERROR level, Kotlin callers of this overload fail to compile, so new code has to call
 * eventSource.
 */
@Deprecated(
    level = DeprecationLevel.ERROR,
    message = "Use the other overload with added parameters for focusability and onFocusChange"
)
fun legacyEventSource(): InputSource = EventSource(
    action = ActionWrapper(DefaultAction.INSTANCE)
)

/**
 * The default focusMode comes from FocusMode, and a null onFocusChange means no focus callback is
 * passed.
 */
fun eventSource(
    focusMode: Int = FocusMode.Companion.defaultMode(),
    onFocusChange: BinaryFunction2<FocusValue, FocusValue, Outcome>? = null
): InputSource = EventSource(focusMode, onFocusChange)
