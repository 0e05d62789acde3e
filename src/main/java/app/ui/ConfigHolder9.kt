/*
 * Declares ConfigHolder9, a memberless class whose private constructor keeps code outside it from
 * creating instances.
 */
package app.ui

class ConfigHolder9 private constructor()
