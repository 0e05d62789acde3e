/*
 * Pending task that, when run, invalidates its stored property on its owner.
 */
package app.ui

class DeferredAction2(@JvmField val owner: Owner, @JvmField val property: PropertyCache) : PendingTask {

    override fun run() {
        owner.invalidateProperties(property)
    }
}
