/*
 * Keeps a mediator fed from whichever LiveData the factory maps each new value to, removing the
 * previous source before adding the new one.
 */
package app.ui

import androidx.lifecycle.LiveData

class LiveDataObserver : Keyed {
    var source: LiveData<out Any?>? = null

    val factory: ContextFactory
    val target: MediatorData

    constructor(factory: ContextFactory, target: MediatorData) {
        this.factory = factory
        this.target = target
    }

    override fun onChanged(value: Any?) {
        val next = factory.apply(value) as LiveData<out Any?>?
        val old = this.source
        // The same instance keeps its registration; a null result only detaches the old source.
        if (old === next) return
        if (old != null) target.removeSource(old)
        this.source = next
        if (next != null)
            target.addSource(next, ObserverWrapper(KindedFunction(target, 2)))
    }

    companion object {
        @JvmStatic
        fun assign(target: MediatorData, value: Any?) {
            target.setValue(value)
        }
    }
}
