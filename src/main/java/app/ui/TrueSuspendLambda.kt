package app.ui

/** Suspending predicate that accepts every value. */
val trueSuspendLambda: suspend (Any?) -> Boolean = { true }
