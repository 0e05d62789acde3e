/*
 * One-argument function that sets a derived label on an AnimationTarget and then sets its scale to
 * the stored float wrapped by FloatDp.of; invoke forwards to applyScale.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class ScaleAction2(@JvmField val scale: Float) : Lambda<Unit>(1), Function1<AnimationTarget, Unit> {

    override fun invoke(animationTarget: AnimationTarget) {
        applyScale(animationTarget)
    }

    fun applyScale(alpha: AnimationTarget) {
        alpha.setLabel(StringCrypt.decode("", (SlotStore.slot7() xor 0x7978).toShort()))
        alpha.setScale(FloatDp.of(scale))
    }
}
