/*
 * Empty class whose secondary constructor ignores its marker argument.
 */
package app.ui

class ConstructorMarkerB() {
  constructor(marker: ConstructorMarker?) : this()
}
