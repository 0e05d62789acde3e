/*
 * Holds two handler lambdas. Each is built once, when the object initializes, by LambdaFactory
 * from a content object and a fixed numeric key, and the getters return those same instances on
 * every call.
 */
package app.ui

object ServiceRegistry {
    /**
     * Because of erasure, the cast checks only that the result is a Function3; wrong parameter
     * types fail only when the handler is invoked.
     */
    private val primaryHandler: Function3<HandlerScope, HandlerHost, Int, Unit> =
        LambdaFactory.create(1425358052, false, PrimaryHandlerContent) as Function3<HandlerScope, HandlerHost, Int, Unit>

    private val fallbackHandler: Function3<HandlerScope, HandlerHost, Int, Unit> =
        LambdaFactory.create(-1179219109, false, FallbackHandlerContent) as Function3<HandlerScope, HandlerHost, Int, Unit>

    fun getFallbackHandler(): Function3<HandlerScope, HandlerHost, Int, Unit> = fallbackHandler

    fun getPrimaryHandler(): Function3<HandlerScope, HandlerHost, Int, Unit> = primaryHandler
}
