package app.ui

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntSize

/** fadeIn/fadeOut and expandVertically/shrinkVertically, for written-out code: bit 1 of [defaults] keeps the spec's
 *  default, bit 2 the second argument's. */
object Transitions {
    @JvmStatic
    fun fadeEnter(spec: FiniteAnimationSpec<Float>?, initialAlpha: Float, defaults: Int, marker: Any?): EnterTransition {
        val alpha = if (defaults and 2 != 0) 0f else initialAlpha
        return if (defaults and 1 != 0) fadeIn(initialAlpha = alpha) else fadeIn(spec!!, alpha)
    }

    @JvmStatic
    fun fadeExit(spec: FiniteAnimationSpec<Float>?, targetAlpha: Float, defaults: Int, marker: Any?): ExitTransition {
        val alpha = if (defaults and 2 != 0) 0f else targetAlpha
        return if (defaults and 1 != 0) fadeOut(targetAlpha = alpha) else fadeOut(spec!!, alpha)
    }

    @JvmStatic
    fun expandEnter(spec: FiniteAnimationSpec<IntSize>?, from: Alignment.Vertical?, defaults: Int, marker: Any?): EnterTransition {
        val edge = if (defaults and 2 != 0) Alignment.Bottom else from!!
        return if (defaults and 1 != 0) expandVertically(expandFrom = edge) else expandVertically(spec!!, edge)
    }

    @JvmStatic
    fun shrinkExit(spec: FiniteAnimationSpec<IntSize>?, towards: Alignment.Vertical?, defaults: Int, marker: Any?): ExitTransition {
        val edge = if (defaults and 2 != 0) Alignment.Bottom else towards!!
        return if (defaults and 1 != 0) shrinkVertically(shrinkTowards = edge) else shrinkVertically(spec!!, edge)
    }
}
