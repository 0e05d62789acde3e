/*
 * Declares an abstract provider whose subclasses supply a CoroutineScope2 typed by T.
 */
package app.ui

abstract class Provider4<T> {
    abstract fun scope(): CoroutineScope2<T>
}
