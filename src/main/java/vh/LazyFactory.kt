package vh

/** A value made on first use. */
object LazyFactory {
    @JvmStatic
    fun <T> create(initializer: () -> T): kotlin.Lazy<T> = lazy(initializer)

    /** [initializer]'s value, made on first [Lazy.getValue]. */
    @JvmStatic
    fun createLazy(initializer: () -> Any?): Lazy {
        val value = lazy(initializer)
        return Lazy { value.value }
    }
}
