package app.ui

import androidx.compose.animation.core.AnimationSpec

/** Returns a coroutine block that animates the holder's value to [targetValue]. */
fun animateFloatTo(
    holder: AnimatedFloatHolder,
    targetValue: Float,
    animationSpec: AnimationSpec<Float>
): suspend CoroutineScope3.() -> Unit = {
    holder.animatable.animateTo(targetValue, animationSpec)
}
