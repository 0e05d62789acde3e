/*
 * Draws every item onto the canvas, and first starts a scroll animation toward minus the item size
 * whenever a flag is unset or the drawer's animation target differs.
 */
package app.ui

import kotlin.jvm.internal.Lambda

public class ProgressLambda2(
    private val drawer: DrawerState,
    private val itemSize: Int,
    private val items: List<Item4>,
    private val scrollTopDelegate: MutableValue<Boolean>,
    private val scrollTopState: ComposeFunction2,
    private val velocity: Float,
) : Lambda<Unit>(1), (Canvas2) -> Unit {

    override fun invoke(withTransform: Canvas2) {
        draw(withTransform)
    }

    public fun draw(withTransform: Canvas2) {
        val current = drawer.getScope().getAnimationState().getValue(Animation.TARGET)
        // Compared with exact float equality, so itemSize 48 gives -48f and a target of -47.9f
        // still triggers a restart.
        val target = -itemSize.toFloat()
        // Re-animate when the scroll position was never set or has drifted from the target
        if (!MathUtil.isSet(scrollTopDelegate) || current != target) {
            if (!MathUtil.isSet(scrollTopDelegate)) {
                // Set only once, so later draws restart the animation solely when the target
                // drifts.
                MathUtil.update(scrollTopDelegate, true)
            }
            MathUtil.assign(scrollTopState, target)
            // Each pass through this branch launches another animation built from the velocity and
            // the just-assigned state.
            drawer.getScope().launch(AsyncUtilsKt.toFlow(StyleBlock(velocity, scrollTopState)))
        }
        val list = items
        val size = list.size
        for (i in 0 until size) {
            withTransform.drawItem(list[i], 0, 0, 0.0f)
        }
    }
}
