/*
 * Returns the lock counter's current count, read again on every call.
 */
package app.ui

class IntProvider3(@JvmField val lock: CountSource) : Function0<Int> {
    override fun invoke(): Int {
        return lock.counter.count()
    }
}
