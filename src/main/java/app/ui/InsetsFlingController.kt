/*
 * Moves window insets along with nested scrolling and flinging of the view. Control is requested
 * through controlAnimation: onReady stores the granted controller and wakes a suspended fling,
 * while onFinished and onCancelled reset all state. Scroll steps write the inset value directly
 * and carry rounding leftovers to the next step. Flings animate the value to one limit and then
 * finish the controller. Each new scroll or fling first cancels the running animation job.
 */
package app.ui

import android.os.CancellationSignal
import android.view.View
import android.view.WindowInsetsAnimationControlListener
import android.view.WindowInsetsAnimationController
import androidx.compose.animation.core.animate
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class InsetsFlingController(
    val scrollState: ScrollState,
    val view: View,
    val insetsConverter: InsetsAdjuster,
    val density: Density,
) : NestedScrollConnection, WindowInsetsAnimationControlListener {
    val cancellationSignal = CancellationSignal()
    /**
     * Held while getAnimationController suspends; onReady resumes it with the controller, while
     * animationEnded and dispose resume it with null.
     */
    var animationContinuation: CancellableContinuation<WindowInsetsAnimationController?>? = null
    /**
     * The running fling animation, cancelled by every new scroll or fling.
     */
    var animationJob: Job? = null
    /**
     * The fractional part lost when rounding a scroll target, added to the next step.
     */
    var scrollRemainder = 0f

    /**
     * Blocks repeat controlAnimation calls while one is outstanding; onReady and animationEnded
     * clear it.
     */
    var requestPending = false
    var animationController: WindowInsetsAnimationController? = null

    private fun adjustInsets(delta: Float) {
        val controller = animationController
        if (controller != null) {
            val insets = InsetsControllerHelper.currentInsets(controller)
            InsetsControllerHelper.setInsets(
                controller,
                insetsConverter.adjustInsets(
                    insets,
                    Math.round(delta),
                ),
            )
        }
    }

    /**
     * Resets all state so the next gesture requests control anew. A ready controller is finished
     * as shown or hidden according to scrollState, and a caller still waiting in
     * getAnimationController gets null.
     */
    private fun animationEnded() {
        val controller = animationController
        if (controller != null && InsetsControllerHelper.isReady(controller)) {
            InsetsControllerHelper.finish(controller, scrollState.isVisible())
        }
        animationController = null
        animationContinuation?.resume(null) { }
        animationContinuation = null
        animationJob?.cancel(QuietCancellationException())
        animationJob = null
        scrollRemainder = 0f
        requestPending = false
    }

    private suspend fun getAnimationController(): WindowInsetsAnimationController? =
        animationController ?: suspendCancellableCoroutine<WindowInsetsAnimationController?> { cont ->
            animationContinuation = cont
            requestAnimationController()
        }

    private fun requestAnimationController() {
        if (!requestPending) {
            requestPending = true
            InsetsControllerHelper.insetsController(view)?.let { controller ->
                InsetsControllerHelper.controlAnimation(
                    controller,
                    scrollState.type(),
                    cancellationSignal,
                    InsetsControllerHelper.asListener(this),
                )
            }
        }
    }

    private fun scroll(
        consumed: Offset,
        available: Float,
        ): Offset {
        animationJob?.cancel(QuietCancellationException())
        animationJob = null

        val controller = animationController
        // There is nothing to move for zero motion, or when no controller is held and the insets
        // are already visible for positive motion or hidden for negative motion.
        if (available == 0f || (scrollState.isVisible() == available > 0f && controller == null)) return Offset.Zero
        if (controller == null) {
            // The first step only requests control but still reports its motion as consumed; the
            // insets start moving on later steps, after onReady.
            scrollRemainder = 0f
            requestAnimationController()
            return insetsConverter.consumedOffsets(consumed)
        }

        val min = insetsConverter.valueOf(InsetsControllerHelper.hiddenInsets(controller))
        val max = insetsConverter.valueOf(InsetsControllerHelper.shownInsets(controller))
        val insets = InsetsControllerHelper.currentInsets(controller)
        val current = insetsConverter.valueOf(insets)
        // At the limit the motion points to, consume nothing.
        if (current == if (available > 0f) max else min) {
            scrollRemainder = 0f
            return Offset.Zero
        }
        // Carry the fractional part over to the next scroll step
        val target = current + available + scrollRemainder
        // Example: current 100, available 3.4 and remainder 0.3 give target 103.7 and desired 104
        // within the limits, leaving remainder 103.7 - 104 = -0.3 for the next step.
        val desired = ArrayUtils.clamp(Math.round(target), min, max)
        scrollRemainder = target - Math.round(target)

        if (desired != current) {
            InsetsControllerHelper.setInsets(controller, insetsConverter.adjustInsets(insets, desired))
        }
        return insetsConverter.consumedOffsets(consumed)
    }

    /**
     * A held controller is finished as shown unless its current insets equal the hidden insets.
     */
    fun dispose() {
        animationContinuation?.resume(null) { }
        animationJob?.let { job ->
            job.cancel()
        }
        animationController?.let {
            InsetsControllerHelper.finish(
                it,
                InsetsControllerHelper.currentInsets(it) != InsetsControllerHelper.hiddenInsets(it)
            )
        }
    }

    override fun onCancelled(controller: WindowInsetsAnimationController?) {
        animationEnded()
    }

    override fun onFinished(controller: WindowInsetsAnimationController?) {
        animationEnded()
    }

    override fun onReady(controller: WindowInsetsAnimationController?, types: Int) {
        animationController = controller
        requestPending = false
        animationContinuation?.resume(controller) { }
        animationContinuation = null
    }

    /**
     * Post-fling passes adjust = true and pre-fling passes false; fling uses it when no controller
     * is held.
     */
    override suspend fun onPostFling(
        consumed: Offset2,
        available: Offset2,
    ): Offset2 = fling(available, insetsConverter.postMotion(available.x,
        available.y), true)

    override suspend fun onPreFling(available: Offset2): Offset2 =
        fling(available, insetsConverter.preMotion(available.x, available.y), false)

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: Int,
    ): Offset = scroll(available, insetsConverter.postMotion(available.x, available.y))

    override fun onPreScroll(available: Offset, source: Int): Offset =
            scroll(
                available,
                insetsConverter.preMotion(
                    available.x,
                    available.y,
                )
            )

    /**
     * Suspends until the animation it starts ends, since coroutineScope waits for the launched
     * job; returns Offset2.Zero when it starts none.
     */
    private suspend fun fling(
        velocity: Offset2,
        available: Float,
        adjust: Boolean,
    ): Offset2 {
        animationJob?.cancel(QuietCancellationException())
        animationJob = null
        scrollRemainder = 0f

        // A pre-fling with zero velocity does nothing, and without a controller a post-fling while
        // visible or a pre-fling while hidden does nothing.
        if ((available == 0f && !adjust) || (animationController == null && scrollState.isVisible() == adjust)) {
            return Offset2.Zero
        }
        val controller = getAnimationController() ?: return Offset2.Zero

        val min = insetsConverter.valueOf(InsetsControllerHelper.hiddenInsets(controller))
        val max = insetsConverter.valueOf(InsetsControllerHelper.shownInsets(controller))

        val current = insetsConverter.valueOf(InsetsControllerHelper.currentInsets(controller))
        // Already at the limit the velocity points to, or at either limit for zero velocity:
        // finish there and drop the controller.
        if ((available <= 0f && current == min) || (available >= 0f && current == max)) {
            InsetsControllerHelper.finish(controller, current == max)
            animationController = null
            return Offset2.Zero
        }

        val flinger = Flinger(density)

        val target = current + flinger.flingDistance(available)
        // Settle on whichever end the fling would pass the middle towards
        val shown = (target - min) / (max - min) > 0.5f
        // Example: min 0, max 200 and target 120 give 0.6, so the insets end shown at 200.
        val end = if (shown) max else min
        // An overshooting fling animates to the clamped limit and returns animate's last reported
        // speed as leftover velocity; otherwise it animates to the chosen end and reports none.
        if (target > max || target < min) {
            var endVelocity = 0f
            coroutineScope {
                animationJob = launch {
                    val stop = (current + flinger.flingDistance(available)).coerceIn(min.toFloat(), max.toFloat())
                    animate(current.toFloat(), stop, available) { value, speed ->
                        adjustInsets(value)
                        endVelocity = speed
                    }
                    InsetsControllerHelper.finish(controller, shown)
                }
            }
            return insetsConverter.consumedVelocity(velocity, endVelocity)
        } else {
            coroutineScope {
                animationJob = launch {
                    animate(current.toFloat(), end.toFloat(), available) { value, _ ->
                        adjustInsets(value)
                    }
                    InsetsControllerHelper.finish(controller, shown)
                }
            }
        }
        return insetsConverter.consumedVelocity(velocity, 0f)
    }
}
