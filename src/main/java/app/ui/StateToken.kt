/*
 * Stateless class whose second constructor ignores its marker and delegates.
 */
package app.ui

class StateToken() {
    constructor(marker: ConstructorMarker?) : this()
}
