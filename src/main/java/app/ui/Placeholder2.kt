/*
 * Empty class whose marker constructor ignores its argument and delegates to the default
 * constructor.
 */
package app.ui

class Placeholder2() {
    constructor(marker: ConstructorMarker?) : this()
}
