/*
 * Declares an IllegalArgumentException subtype built from a message alone, with no cause.
 */
package app.ui

class InvalidStepException(message: String) : IllegalArgumentException(message)
