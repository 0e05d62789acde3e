/*
 * Empty class. The secondary constructor ignores its marker and delegates to the primary.
 */
package app.ui

class ConstructorMarker6() {
    constructor(marker: ConstructorMarker?) : this()
}
