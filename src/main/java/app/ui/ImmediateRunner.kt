package app.ui

/**
 * ImmediateRunner - runs lambda immediately.
 */
class ImmediateRunner : Runner {
    override fun <T> run(ref: AbstractRef<T>): T {
        return ref.factory().invoke()
    }
}
