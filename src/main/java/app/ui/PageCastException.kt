/*
 * ClassCastException subtype with an optional message, left open for subclasses.
 */
package app.ui

open class PageCastException : kotlin.ClassCastException {
     constructor() : super()
     constructor(s: String) : super(s)
}
