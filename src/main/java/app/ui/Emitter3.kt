/*
 * On each emission, calls owner.update(true) unless the owner's current value is a Deferred2.
 */
package app.ui

internal class Emitter3<T>(private val owner: ComposeOwner<T>) : ValueCollector<Unit> {
    override suspend fun emit(value: Unit) {
        var shouldSkip = false
        val state = owner.find().value()
        if (state is Deferred2<*>) {
            shouldSkip = true
        }
        if (!shouldSkip) {
            owner.update(true)
        }
    }
}
