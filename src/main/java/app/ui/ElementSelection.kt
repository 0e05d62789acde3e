/*
 * Adapts an Attachable that holds a Document into a selection source and a progress source. Item
 * lookups and emptiness are passed to the attachable's document. getState instead walks the
 * document of the session's anchor with a node cursor. It searches depth first for a tag-206 node
 * whose handler belongs to that session. The cursor is always released afterwards.
 */
package app.ui

class ElementSelection(val attachable: Attachable) : SelectionSource, ProgressSource {

    override fun equals(other: Any?): Boolean {
        return other is ElementSelection && this.attachable == other.attachable
    }

    override fun hashCode(): Int {
        // Multiplying by 31 keeps the hash derived only from attachable, matching equals.
        val result = this.attachable.hashCode() * 31
        return result
    }

    override fun isEmpty(): Boolean {
        return document().isEmpty()
    }

    /**
     * Returns null when the attachable has no session, the session has no anchor, or the anchor
     * holds no document; otherwise searches the whole cursor range.
     */
    override fun getState(): SelectionItem? {
        val anchor = resolveAnchor(attachable) ?: return null
        val document = getDocument(anchor) ?: return null
        val session = sessionOf(attachable)
        val cursor = document.openCursor()
        try {
            return findItem(cursor, session, document, 0, cursor.size())
        } finally {
            cursor.release()
        }
    }

    override fun getItems(): Iterable<SelectionItem> {
        return document().getItems()
    }

    override fun snapshot(): ProgressSource? {
        val anchor = resolveAnchor(this.attachable) ?: return null
        // The copy wraps the anchor, not this attachable, so its lookups use the anchor's
        // document.
        return ElementSelection(anchor)
    }

    override fun find(value: Any?): SelectionItem? {
        val document = this.document()
        return document.find(value)
    }

    override fun toSource(): SelectionSource {
        return this
    }

    private fun document(): Document {
        // Unlike the companion helpers this is a hard cast, so an attachable that is not a
        // DocumentHolder throws ClassCastException here.
        return (this.attachable as DocumentHolder).getDocument()
    }

    companion object {

        const val LIMIT = 8

        private fun getDocument(a: Attachable): Document? {
            return (a as? DocumentHolder)?.getDocument()
        }

        private fun sessionOf(a: Attachable): AbstractSession? {
            return (a as? DocumentHolder)?.getSession()
        }

        /**
         * Null when the attachable is not a DocumentHolder or has no session.
         */
        private fun resolveAnchor(a: Attachable): Attachable? {
            return sessionOf(a)?.getAnchor()
        }

        // Walks the nodes in [start, end) depth-first and returns the first one tagged 206
        // whose handler belongs to the given session.
        fun findItem(cursor: NodeCursor, session: AbstractSession?, document: Document, start: Int, end: Int): SelectionItem? {
            var i = start

            while (i < end) {
                // next is the index just past this node's subtree; for i = 3 with span 4, next is
                // 7 and the children lie in 4 to 6.
                val next = cursor.spanAt(i) + i

                if (cursor.hasTag(i)) {
                    if (cursor.tagAt(i) == 206 && cursor.keyAt(i) == Tracer.value()) {
                        val maybeHandler = cursor.valueAt(i, 0)
                        val handler = maybeHandler as? ScopeHandler
                        // A handler of another type fails the safe cast and is skipped; a null
                        // session matches only a handler whose scope is null.
                        if (handler != null && handler.getScope() == session) {
                            return ResultFactory.create(document, i)
                        }
                    }
                }

                if (cursor.hasChildren(i)) {
                    // Children are searched in i + 1 until next, before any later sibling.
                    val derivedItem = findItem(cursor, session, document, i + 1, next)
                    if (derivedItem != null) {
                        return derivedItem
                    }
                }

                // Jumps over the subtree already searched, so no node is visited twice.
                i = next
            }

            return null
        }
    }
}
