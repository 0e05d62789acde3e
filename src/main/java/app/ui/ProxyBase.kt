/*
 * Adds nothing of its own and inherits all behavior from CollectionReductions.
 */
package app.ui

@Marker4
internal class ProxyBase: CollectionReductions()
