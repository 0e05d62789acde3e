/*
 * Returns the default predicate supplied by DecorationNode, adding no logic of its own.
 */
package app.ui

class PredicateFactory {
    fun defaultPredicate(): SingleArgFunction<PropertyInfo, Boolean> {
        return DecorationNode.defaultPredicate()
    }
}
