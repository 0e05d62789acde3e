/*
 * Empty holder whose marker constructor ignores its argument and delegates.
 */
package app.ui

class DefaultHolder() {

    constructor(marker: ConstructorMarker?) : this()
}
