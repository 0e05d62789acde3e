/*
 * Picks a fast or slow CacheBuilder<FloatDp> spec from AnimationKt by the Setting's runtime type.
 * All four recognised types share the same slow spec. Only DefaultConstants takes getFastSpec in
 * the fast case. Any other Setting yields null.
 */
package app.ui

object TypeResolver {
    fun resolveFast(dispatcher: Setting): CacheBuilder<FloatDp>? {
        return when (dispatcher) {
            is VibrationSettings -> AnimationKt.fastFloatSpec()
            is Constants13 -> AnimationKt.fastFloatSpec()
            is DefaultConstants -> AnimationKt.getFastSpec()
            is ListItem2 -> AnimationKt.fastFloatSpec()
            else -> null
        }
    }

    fun resolveSlow(dispatcher: Setting): CacheBuilder<FloatDp>? {
        return when (dispatcher) {
            is VibrationSettings -> AnimationKt.slowFloatSpec()
            is Constants13 -> AnimationKt.slowFloatSpec()
            is DefaultConstants -> AnimationKt.slowFloatSpec()
            is ListItem2 -> AnimationKt.slowFloatSpec()
            else -> null
        }
    }
}
