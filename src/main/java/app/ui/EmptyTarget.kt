package app.ui

/**
 * Creation extras that hold no values.
 */
internal object EmptyTarget : CreationExtras() {

    /** Always returns null — no extras are stored. */
    override fun <T> get(key: Key<T>): T? = null
}
