/*
 * Empty class with a no-argument constructor and a secondary constructor that ignores its marker
 * argument.
 */
package app.ui

class Defaults11() {
    constructor(marker: DefaultConstructorMarker?) : this()
}
