/*
 * Contract for an action run on an Element5, either directly or with a Continuation2.
 */
package app.ui

interface SuspendAction16 {
    fun action(element: Element5): Any?
    fun value(): Any?
    fun run(element: Element5, cont: Continuation2<Any?>): Any?
}
