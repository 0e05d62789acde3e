package app.ui

import java.util.NoSuchElementException

/**
 * Iterator over a trie, walking down a path of [ArrayMapIterator]s.
 */
internal abstract class NodeIterator2<K, V, T>(root: TrieNode<K, V>, protected val nodes: Array<ArrayMapIterator<K, V, T>>) :
    Iterator<T> {

    protected var index = 0
    private var hasMore = true

    init {
        nodes[0].reset(root.keys(), root.size() * 2)
        index = 0
        advance() // advance to a first element
    }

    private fun advance() {
        if (nodes[index].hasNextItem()) {
            // current node
            return
        }
        // iterate over the current stack in reverse order to find the next one
        for (i in index downTo 0) {
            var next = findNext(i)
            if (next != -1) {
                index = next
                return
            }
            if (nodes[i].hasChildNode()) {
                // nothing found below this level, so move on to its next child node and retry
                nodes[i].moveToChild()
                next = findNext(i)
                if (next != -1) {
                    index = next
                    return
                }
            }
            if (i > 0) {
                nodes[i - 1].moveToChild() // advance the one above
            }
            nodes[i].reset(TrieNode.EMPTY.keys(), 0)
        }
        hasMore = false
    }

    private fun findNext(i: Int): Int {
        if (nodes[i].hasNextItem()) {
            return i
        }
        return if (nodes[i].hasChildNode()) {
            val childNode = nodes[i].childNode()
            if (i == 6) {
                // at this depth the whole key array is handed to the next iterator
                nodes[i + 1].reset(childNode.keys(), childNode.keys().size)
            } else {
                nodes[i + 1].reset(childNode.keys(), childNode.size() * 2)
            }
            findNext(i + 1)
        } else {
            -1
        }
    }

    private fun checkHasNext() {
        if (!hasNext())
            throw NoSuchElementException()
    }

    override fun hasNext(): Boolean {
        return hasMore
    }

    override fun next(): T {
        checkHasNext()
        val value = nodes[index].next()
        advance()
        return value
    }

    fun key(): K {
        checkHasNext()
        return nodes[index].key()
    }
}
