/*
 * Lets a suspended frame expose its caller frame and an optional trace element.
 */
package app.ui

interface CoroutineStackFrame {
    val callerFrame: CoroutineStackFrame?
    val stackTraceElement: StackTraceElement?
}
