/*
 * Has no state; the secondary constructor ignores its marker argument.
 */
package app.ui

class ConstructorMarker4() {
    constructor(marker: SyntheticMarker?) : this()
}
