/*
 * Identifies a route node by its context, route, seed and transition. Equality and a matching hash
 * are based on those four values, so equal keys can be treated as the same node. createNode builds
 * a RouteNodeImpl from the same four values.
 */
package app.ui

import android.content.Context

class ContextRouteKey(
    val context: Context,
    val route: Density,
    val seed: Long = defaultSeed(),
    val transition: Density2 = defaultTransition()
) : LayoutInfoSource {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Requires an exact class match, so a subclass instance never compares equal.
        if (ContextRouteKey::class.java != other?.javaClass) {
            return false
        }
        other as ContextRouteKey
        if (context != other.context) {
            return false
        }
        if (route != other.route) {
            return false
        }
        // Seeds are compared through SeedEquality instead of plain equality.
        if (!SeedEquality.check(seed, other.seed)) {
            return false
        }
        if (transition != other.transition) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = context.hashCode() * 31
        result = (route.hashCode() + result) * 31
        // HashMixer folds the seed into the running hash, using the same multiplier of 31 as the
        // other fields.
        result = HashMixer.mix(seed, result, 31)
        return transition.hashCode() + result
    }

    override fun createNode(): ScrollEffect {
        return RouteNodeImpl(context, route, seed, transition)
    }
}
