/*
 * Deprecated extension getters that pass their receiver to Repository2's static label, items and
 * state accessors.
 */
package app.ui

@Deprecated(message = "")
public fun Repository2.getLabel(): String {
   return Repository2.__getLabel(this)
}

@Deprecated(message = "")
public fun Repository2.getItems(): IterableSource<Item5> {
   return Repository2.__getItems(this)
}

@Deprecated(message = "")
public fun Repository2.getState(): Any? {
   return Repository2.__getState(this)
}
