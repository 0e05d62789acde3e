/*
 * Shared two-argument function that writes the given float into a VectorGroup's translationX.
 */
package app.ui

import kotlin.jvm.internal.Lambda

object SetFloatLambda : Lambda<Unit>(2), Function2<VectorGroup, Float, Unit> {
    override fun invoke(`$this$Group`: VectorGroup, `$translationX`: Float) {
        `$this$Group`.setTranslationX(`$translationX`)
    }
}
