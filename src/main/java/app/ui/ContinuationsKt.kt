package app.ui

// No-op hooks around a continuation; intercept hands back its argument unchanged.
fun Continuation2<*>.startCoroutine() {}

@Suppress("UNCHECKED_CAST")
fun <T> Continuation2<in T>.intercept(): Continuation2<T> = this as Continuation2<T>

fun Continuation2<*>.release() {}
