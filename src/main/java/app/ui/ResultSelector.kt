/*
 * Ignores the Matcher2 argument and returns data.toState(); INSTANCE is one shared selector.
 */
package app.ui

class ResultSelector : Function2<Matcher2, PropertyHolder, AnimatedState> {
    override fun invoke(breadcrumb: Matcher2, data: PropertyHolder): AnimatedState {
        return data.toState()
    }

    companion object {
        val INSTANCE = ResultSelector()
    }
}
