/*
 * A suspending operator invoke lets an implementation be called like a function with a factory and
 * Params.
 */
package app.ui

interface Invoker2 {
    suspend operator fun invoke(tag: InputConnectionFactory, makeMessage: Params): Any?
}
