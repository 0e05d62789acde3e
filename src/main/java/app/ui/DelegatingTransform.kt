/*
 * Implements Transformer4 by forwarding every ContentTreeCollector member to the supplied
 * delegate.
 */
package app.ui

class DelegatingTransform(delegate: ContentTreeCollector) : Transformer4, ContentTreeCollector by delegate
