/*
 * Builds a NodeIterator2 over rootNode with an array of eight ArrayMapValueIterator instances.
 */
package app.ui

internal class BucketedMap<out K, out V>(rootNode: TrieNode<K, V>) : NodeIterator2<K, V, V>(rootNode, Array(8) { ArrayMapValueIterator<K, V>() })
