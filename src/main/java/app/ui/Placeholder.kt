/*
 * Empty class whose secondary constructor ignores its marker and delegates to the primary
 * constructor.
 */
package app.ui

class Placeholder() {
    constructor(marker: ConstructorMarker?) : this()
}
