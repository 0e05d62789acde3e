/*
 * Empty class whose secondary constructor discards its nullable marker and delegates to the
 * primary one.
 */
package app.ui

class Helpers3() {
    constructor(@Suppress("UNUSED_PARAMETER") marker: EmptyHolder32?) : this()
}
