/*
 * Calls block with the first five entries of vars and emits the result through receiver.
 */
package app.ui

suspend fun shaderSuspendLambda(
    receiver: Handler4,
    vars: Array<Any?>,
    block: SixArgFunction<Any?, Any?, Any?, Any?, Any?, Any?>,
) {
    val result = block.apply(
        vars[0],
        vars[1],
        vars[2],
        vars[3],
        vars[4],
    )

    receiver.emit(result)
}
