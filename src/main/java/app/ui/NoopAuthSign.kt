package app.ui

/**
 * A stateless singleton whose only role is to be an AuthSignMarker.
 */
object NoopAuthSign : AuthSignMarker
