/*
 * Empty class whose secondary constructor ignores its marker argument.
 */
package app.ui

class ConstructorMarker8() {
  constructor(marker: ConstructorMarker?) : this()
}
