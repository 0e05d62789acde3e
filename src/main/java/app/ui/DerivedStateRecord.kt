/*
 * Stores a composable lambda under an id and remembers which invalidation scopes read it, so that
 * replacing the lambda can invalidate them. invoke finds the composer among its arguments and
 * records the child scope as a dependency. It then merges change bits, calls the stored lambda
 * with the other arguments and registers a deferred call on the host.
 */
package app.ui

class DerivedStateRecord(val id: Int, val tracked: Boolean, override val arity: Int) : VarargFunction {
    var lastDependency: Invalidatable? = null
    var dependencies: MutableList<Invalidatable>? = null
    var lastValue: Any? = null

    private fun recordDependency(composer: Composer) {
        if (!tracked) return
        val dependency = composer.takeDependency() ?: return
        composer.registerDependency(dependency)
        // A scope that matches the last one by identity replaces it in place instead of being
        // added to the list.
        if (lastDependency.sameObject(dependency)) {
            lastDependency = dependency
            return
        }
        val list = dependencies
        if (list == null) {
            dependencies = arrayListOf(dependency)
            return
        }
        val size = list.size
        for (index in 0 until size) {
            if (list[index].sameObject(dependency)) {
                list[index] = dependency
                return
            }
        }
        list.add(dependency)
    }

    companion object {
        const val ZERO = 0
    }

    // Index of the composer argument for the given argument count.
    private fun adjustIndex(i: Int): Int {
        // Example: 5 arguments give index 3; 14 give 12, which the loop lowers once to 11.
        var index = i - 2
        var slots = 1
        while (slots * 10 < index) {
            index--
            slots++
        }
        return index
    }

    fun setValue(value: Any?) {
        if (value != lastValue) {
            val wasNull = lastValue == null
            lastValue = value as ComposableFunction
            // The first assignment from null invalidates nothing; each later different value
            // invalidates every recorded scope.
            if (!wasNull) invalidateAll()
        }
    }

    private fun invalidateAll() {
        if (!tracked) return
        lastDependency?.let {
            it.invalidate()
            lastDependency = null
        }
        dependencies?.also {
            val count = it.size
            for (i in 0 until count) {
                it[i].invalidate()
            }
            // Cleared so each scope is invalidated at most once per value change.
            it.clear()
        }
    }

    override fun invoke(vararg i: Any?): Any? {
        val size = adjustIndex(i.size)
        val composer = i[size] as Composer
        // Drops the last element, which holds the change flags.
        val args = i.slice(0 until i.size - 1).toTypedArray()
        var changed = i[i.size - 1] as Int
        val child = composer.childFor(id)
        recordDependency(child)
        changed = changed or if (child.isChanged(this)) size.sameBits else size.changedBits
        val result = lastValue as ComposableFunction
        return result(*args, changed).also { child.host()?.addDeferred(DeferredCall(i, size, this)) }
    }
}
