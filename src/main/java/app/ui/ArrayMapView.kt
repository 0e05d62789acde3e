package app.ui

internal class ArrayMapView(var table: PersistentHashMap) :
    TrieMap<StateProducer<Any?>, Resolver4<Any?>>(table), Repository {

    override fun persistentMap(): PersistentHashMap {
        // Reuse the current map when the trie still shares its root node.
        table = if (node === table.root) {
            table
        } else {
            ownership = OwnershipToken()
            PersistentHashMap(node, size)
        }
        return table
    }
}
