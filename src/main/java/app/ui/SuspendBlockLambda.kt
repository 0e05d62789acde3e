package app.ui

/** Passes the first two entries of `args` to [owner] and hands its result to the collector. */
fun suspendBlockLambda(
    owner: suspend (Any?, Any?) -> Any?,
): suspend ValueCollector<Any?>.(Array<Any?>) -> Unit = { args ->
    val result = owner(args[0], args[1])
    collect(result)
}
