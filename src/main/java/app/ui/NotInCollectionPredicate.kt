/*
 * Tests whether a value is absent, using the collection's contains.
 */
package app.ui

class NotInCollectionPredicate(val collection: Collection<*>) : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean {
        return collection.contains(p1).not()
    }
}
