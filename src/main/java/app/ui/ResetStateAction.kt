/*
 * Stores Unit under the root registry key in the given value store.
 */
package app.ui

object ResetStateAction : Function1<ValueStore, Unit> {
    override fun invoke(store: ValueStore) {
        store.set(KeyRegistry.ROOT.key(), Unit)
    }
}
