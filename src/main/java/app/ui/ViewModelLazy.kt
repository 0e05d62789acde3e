/*
 * Obtains a view model of the given class from ViewModelProvider on the first read of value and
 * caches it. Later reads return the cached instance without running the three producers again.
 */
package app.ui

internal class ViewModelLazy<VM : CloseableScope> @JvmOverloads constructor(
    private val viewModelClass: ReflectedClass<VM>,
    private val storeProducer: () -> NamedRegistry,
    private val factoryProducer: () -> ComponentFactory2,
    private val extrasProducer: () -> CreationExtras = { defaultTarget() },
) : ValueHolder20<VM> {
    // Stays null until a read of value succeeds; isSet reports this.
    private var cached: VM? = null

    companion object {
        fun defaultTarget(): EmptyTarget = EmptyTarget

        fun defaultTargetAlias(): EmptyTarget = defaultTarget()
    }

    override fun isSet(): Boolean = cached != null

    override val value: VM
        get() {
            val current = cached
            if (current == null) {
                val store = storeProducer.invoke()
                val factory = factoryProducer.invoke()
                val extras = extrasProducer.invoke()
                // If creation throws, cached stays null, and the next read runs every producer
                // again.
                val created = ViewModelProvider.create(store, factory, extras).get(viewModelClass)
                cached = created
                return created
            }
            return current
        }
}
