/*
 * Returns the stored callbacks when the predicate accepts the event, otherwise null.
 */
package app.ui

class ConditionalSelector(val predicate: (Event) -> Boolean, val value: LifecycleCallbacks2) : (Event) -> LifecycleCallbacks2? {
    override fun invoke(event: Event): LifecycleCallbacks2? {
        return if (predicate(event)) value else null
    }
}
