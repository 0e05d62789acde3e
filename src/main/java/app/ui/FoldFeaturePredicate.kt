package app.ui

import androidx.window.sidecar.SidecarDisplayFeature

/**
 * Accepts display features whose type is 1 or 2.
 */
object FoldFeaturePredicate : LambdaBase<Boolean>(1), Function1<SidecarDisplayFeature, Boolean> {
    override fun invoke(feature: SidecarDisplayFeature): Boolean =
        feature.type == 1 || feature.type == 2
}
