/*
 * lazy overloads that pick a Lazy implementation: the lock and default forms build SafeLazy, and
 * the mode form maps each LazyThreadSafetyMode to SafeLazy, UnsafeLazy or PublicationLazy.
 */
package app.ui

fun <T> lazy(lock: Any?, initializer: () -> T): Lazy<T> = SafeLazy(initializer, lock)

fun <T> lazy(initializer: () -> T): Lazy<T> = SafeLazy(initializer)

fun <T> lazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> =
    when (mode) {
        LazyThreadSafetyMode.SYNCHRONIZED -> SafeLazy(initializer)
        LazyThreadSafetyMode.NONE -> UnsafeLazy(initializer)
        LazyThreadSafetyMode.PUBLICATION -> PublicationLazy(initializer)
    }
