/*
 * Builds a ScrollAnimator during composition and keeps it across recompositions. The private
 * defaults are created once with the object and exposed through getters, which also serve as
 * default arguments to rememberAnimator.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity

object AnimationDefaults4 {
    private val selector: Selector<Float> = createSelector()

    private val floatConverter: (Float) -> Float =
        HalveFloat

    private val defaultSpringSpec: ResultMapper<Float> =
        Policies.defaultSpec()

    @Composable
    fun <T> rememberAnimator(
        converter: Converter<T>,
        convertFn: (Float) -> Float =
            AnimationDefaults4.floatConverterValue,
        spec: ResultMapper<Float> =
            AnimationDefaults4.defaultSpringSpecValue
    ): ScrollAnimator {
        val density = LocalDensity.current
        // A new animator is created only when one of these four keys changes, so a change in
        // screen density also rebuilds it.
        return remember(converter, density, convertFn, spec) {
            createScrollAnimator(converter, density, convertFn, spec)
        }
    }

    val selectorValue: Selector<Float>
        get() = selector


    val floatConverterValue: (Float) -> Float
        get() = floatConverter

    val defaultSpringSpecValue: ResultMapper<Float>
        get() = defaultSpringSpec

}
