/*
 * Shared spring spec with stiffness 400 and the PackedInts visibility threshold.
 */
package app.ui

import androidx.compose.animation.core.spring

val defaultSpring = spring(
    stiffness = 400.0f,
    visibilityThreshold = PackedInts.VisibilityThreshold
)
