/*
 * Cancellation exception that carries a numeric code and a float animation state.
 */
package app.ui

import java.util.concurrent.CancellationException

class AnimationCancelledException(
    val code: Int,
    val state: AnimationState<Float, OptionSet>
): CancellationException()
