/*
 * Stateless class; the EmptyHolder32 constructor ignores its argument and delegates to the empty
 * one.
 */
package app.ui

class PlaceholderHolder() {
    constructor(placeholderHolder: EmptyHolder32) : this()
}
