package app.ui

suspend fun <R> coroutineScope(block: suspend (WorkScope, WorkToken) -> R): R =
    CoroutineUtilsKt2.runScope { scope, token -> block(scope, token) }

const val SIZE: Int = 1000

/** Sentinel marker object. */
val UNDEFINED: Any = Any()

/** Sentinel marker object. */
val EMPTY: Any = Any()
