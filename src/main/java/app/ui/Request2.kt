/*
 * Request contract: capture a target context, or dispatch a coded call with arguments.
 */
package app.ui

interface Request2 {
    fun captureTarget(): KeyedContext

    fun dispatch(
        code: Int,
        vararg args: Any?,
    ): Any?

}
