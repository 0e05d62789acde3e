/*
 * Animator callback that accepts an Animator and does nothing with it.
 */
package ek

import android.animation.Animator

object _u1abfu861_2 : Function1<Animator, Unit> {
    override fun invoke(p1: Animator) {
        // No-op
    }
}
