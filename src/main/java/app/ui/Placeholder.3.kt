/*
 * Declares a Placeholder class that holds no state or methods.
 */
package app.ui

class Placeholder
