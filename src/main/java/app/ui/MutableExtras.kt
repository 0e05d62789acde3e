package app.ui

/**
 * A [ManualLayoutConstraints] implementation that can be externally mutated.
 */
class MutableExtras(
    initialExtras: Map<ManualLayoutConstraints.Key<*>, Any?>
) : ManualLayoutConstraints() {

    @JvmOverloads
    constructor(
        initialExtras: ManualLayoutConstraints = ManualLayoutConstraints.Empty
    ) : this(initialExtras.asMap())

    init {
        asMap().putAll(initialExtras)
    }

    /**
     * Associates the given [key] with a new [value], replacing any old value for the given key.
     */
    operator fun <T> set(key: ManualLayoutConstraints.Key<T>, value: T?) {
        asMap()[key] = value
    }

    override fun <T> get(key: ManualLayoutConstraints.Key<T>) = asMap()[key] as T?
}
