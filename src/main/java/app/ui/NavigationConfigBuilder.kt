/*
 * Fluent builder that gathers navigation flags, an optional host and a map of route tags to screen
 * classes, then passes them to a NavigationConfig. Each with-method and setHost returns the same
 * builder, so calls can be chained in any order before build.
 */
package app.ui

import androidx.fragment.app.Fragment

public class NavigationConfigBuilder() {
    /**
     * Flags are kept in a set, so enabling the same flag twice has no extra effect.
     */
    private val flags: MutableSet<NavigationFlag> = mutableSetOf()

    private var host: NavigationHost? = null

    /**
     * Each route tag maps to a set of screen classes, and that set may contain null.
     */
    private val routes: MutableMap<String, MutableSet<Class<out FragmentException>?>> =
        mutableMapOf()

    public fun withFlagOne(): NavigationConfigBuilder = apply {
        flags.add(NavigationFlag.FLAG_ONE)
    }

    public fun withFlagTwo(): NavigationConfigBuilder = apply {
        flags.add(NavigationFlag.FLAG_TWO)
    }

    public fun withFlagThree(): NavigationConfigBuilder = apply {
        flags.add(NavigationFlag.FLAG_THREE)
    }

    public fun withFlagFour(): NavigationConfigBuilder = apply {
        flags.add(NavigationFlag.FLAG_FOUR)
    }

    public fun withFlagFive(): NavigationConfigBuilder = apply {
        flags.add(NavigationFlag.FLAG_FIVE)
    }

    public fun withFlagSix(): NavigationConfigBuilder = apply {
        flags.add(NavigationFlag.FLAG_SIX)
    }

    public fun withFlagSeven(): NavigationConfigBuilder = apply {
        flags.add(NavigationFlag.FLAG_SEVEN)
    }

    public fun withFlagEight(): NavigationConfigBuilder = apply {
        flags.add(NavigationFlag.FLAG_EIGHT)
    }

    public fun withFlagNine(): NavigationConfigBuilder = apply {
        flags.add(NavigationFlag.FLAG_NINE)
    }

    public fun setHost(host: NavigationHost): NavigationConfigBuilder = apply {
        this.host = host
    }

    /**
     * Uses the fragment class name as the tag. Adding a route by class and by that same name
     * string therefore adds to one entry.
     */
    public fun addRoute(fragmentClass: Class<out Fragment>, screenClass: Class<out FragmentException>?):
            NavigationConfigBuilder = addRoute(fragmentClass.name, screenClass)

    public fun addRoute(tag: String, screenClass: Class<out FragmentException>?): NavigationConfigBuilder = apply {
        // A missing tag gets a new empty set, and the set is stored back under the tag. A repeated
        // screen class for the same tag is kept once.
        routes.getOrElse(tag) { mutableSetOf() }.also {
            it.add(screenClass)
        }.also {
            routes[tag] = it
        }
    }

    public fun build(): NavigationConfig {
        // Without a host, FLAG_ONE is added unless FLAG_FOUR is set. For example, flags {FLAG_TWO}
        // and no host build as {FLAG_TWO, FLAG_ONE}. This step changes the builder's own flag set.
        if (host == null && !flags.contains(NavigationFlag.FLAG_FOUR)) {
            withFlagOne()
        }

        return NavigationConfig(flags, host, routes)
    }
}
