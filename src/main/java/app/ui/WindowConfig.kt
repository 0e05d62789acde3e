/*
 * Declares WindowConfig, an empty class whose private constructor blocks creation from outside it.
 */
package app.ui

class WindowConfig private constructor()
