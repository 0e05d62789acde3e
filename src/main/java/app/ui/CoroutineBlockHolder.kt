package app.ui

/**
 * Holds a suspending block that runs with a [BlockScope] receiver.
 */
class CoroutineBlockHolder<T, R>(
    val block: suspend BlockScope<T, R>.(T) -> R
)
