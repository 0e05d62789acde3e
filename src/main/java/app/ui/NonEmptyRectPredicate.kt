package app.ui

import androidx.window.sidecar.SidecarDisplayFeature

/**
 * A lambda from [SidecarDisplayFeature] to [Boolean].
 *
 * Returns `true` when the feature's rect has a non-zero width or height.
 */
private object NonEmptyRectPredicate : Function1<SidecarDisplayFeature, Boolean>, Lambda<Boolean>(1) {
    override fun invoke(feature: SidecarDisplayFeature): Boolean = feature.rect.width() != 0 || feature.rect.height() != 0
}
