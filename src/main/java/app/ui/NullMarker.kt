/*
 * A singleton SerialBase whose constructor argument is null; every reference shares this one
 * instance.
 */
package app.ui

object NullMarker : SerialBase(null) {
}
