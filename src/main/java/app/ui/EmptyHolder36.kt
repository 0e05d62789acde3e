/*
 * An empty class whose marker constructor just calls the no-argument one.
 */
package app.ui

class EmptyHolder36() {
    constructor(marker: ConstructorMarker?) : this()
}
