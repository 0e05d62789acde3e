/*
 * Provides the deprecated lastVelocity, which forwards directly to ArrayTransform.velocity.
 */
package app.ui

@Deprecated("Use `.velocity` instead")
fun lastVelocity(animatable: ArrayTransform): Float = ArrayTransform.velocity(animatable)
