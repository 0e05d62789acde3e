package app.ui

import androidx.window.sidecar.SidecarDisplayFeature

@Metadata2
object FeatureRectOriginFilter : LambdaBase<Boolean>(1), Function1<SidecarDisplayFeature, Boolean> {
    // Accepts features whose bounds start at the left or the top edge.
    override fun invoke(feature: SidecarDisplayFeature): Boolean =
        feature.rect.left == 0 || feature.rect.top == 0
}
