/*
 * An Error that carries a message and a cause, which may be null.
 */
package app.ui

@ClassMarker
class ChainedError(message: String, cause: Throwable?) : Error(message, cause)
