package app.ui

import androidx.compose.runtime.Composer

// Uses a delayed spec when moving from false to true and a shorter one otherwise.
object DragSourcePreviewColor : Function3<FocusStateScope<Boolean>, Composer, Int, Deferred<AnimatedValue>> {
    override fun invoke(
        pressed: FocusStateScope<Boolean>,
        composer: Composer,
        changed: Int,
    ): Deferred<AnimatedValue> {
        val accentColor = ThemeColors.getAccentColor()
        return if (pressed.select(false, true)) {
            Policies.create(150, 100, accentColor)
        } else {
            Policies.create(100, easing = accentColor)
        }
    }
}
