/*
 * Takes items from a channel and animates between two slots, writing each new item into the slot
 * that was not written last. With counter at 1 the item goes into endValue, and at 0 it goes into
 * startValue. The animator then runs to the counter's value, after which the counter flips and
 * onFinished runs.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel

public class SuspendingFlowAnimator(
    private val source: ReceiveChannel<Item>,
    private val counter: MutableIntState,
    private val animator: Animatable<Float, AnimationVector1D>,
    private val spec: AnimationSpec<Float>,
    private val onFinished: (() -> Unit)?,
    private val startValue: MutableState<Item>,
    private val endValue: MutableState<Item>
) {
    public suspend operator fun invoke(scope: CoroutineScope) {
        for (incoming in source) {
            // Prefer the newest pending item, if one is already queued
            val resolved = source.tryReceive().getOrNull() ?: incoming
            // The item is compared with the slot written last, so repeats are skipped. For
            // example, with counter 1 and startValue A, receiving A does nothing, while receiving
            // B sets endValue and animates to 1.
            if (resolved != (if (counter.intValue == 1) startValue.value else endValue.value)) {
                if (counter.intValue == 1) {
                    endValue.value = resolved
                } else {
                    startValue.value = resolved
                }

                animator.animateTo(counter.intValue.toFloat(), spec)

                // The counter flips only after animateTo returns normally.
                counter.intValue = if (counter.intValue == 1) 0 else 1
                onFinished?.invoke()
            }
        }
    }
}
