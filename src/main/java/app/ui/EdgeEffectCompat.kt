/*
 * Wraps EdgeEffect construction and pull calls so each falls back when the newer call throws.
 * Construction falls back to dropping the attributes, onPullDistance falls back to the older
 * onPull, and getDistance falls back to zero.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.EdgeEffect

@Suppress("DEPRECATION")
object EdgeEffectCompat {
    fun createEdgeEffect(context: Context, attrs: AttributeSet): EdgeEffect =
        try {
            EdgeEffect(context, attrs)
        } catch (t: Throwable) {
            EdgeEffect(context)
        }

    /**
     * After the fallback, this returns zero because the older onPull reports no consumed distance.
     */
    fun onPullDistanceCompat(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float =
        try {
            edgeEffect.onPullDistance(deltaDistance, displacement)
        } catch (t: Throwable) {
            edgeEffect.onPull(deltaDistance, displacement)
            0f
        }

    fun getDistanceCompat(edgeEffect: EdgeEffect): Float =
        try {
            edgeEffect.getDistance()
        } catch (t: Throwable) {
            0f
        }
}
