/*
 * Declares a class whose private constructor stops any code outside it from creating instances.
 */
package app.ui

class PrivateMarker private constructor()
