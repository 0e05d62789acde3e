/*
 * An IllegalStateException subtype that takes only a message and adds no behavior.
 */
package app.ui

class IconStateException(message: String) : IllegalStateException(message)
